package app.core

import android.view.View
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * What a composition keeps for its host view ([AppUtils.rememberViewHolder]): the view, an
 * optional injector, and the factory of the value made for it on first use.
 */
class ViewHolder(@JvmField val view: View, @JvmField val injector: Any?, @JvmField val factory: Function0<*>) {
    private var made: Any? = null

    /** The factory's value, made once. */
    fun value(): Any? = made ?: factory.invoke().also { made = it }

    /** Drops the made value; the next use makes a new one. */
    fun dispose() {
        made = null
    }
}

/** The view holder's disposable effect: disposing it drops the holder's value. The kind only tells the callers apart. */
class ViewHolderRefresher(@JvmField val holder: ViewHolder, @JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(scope: Any?): Any? = object : DisposableEffectResult {
        override fun dispose() = holder.dispose()
    }
}

/** The embedded view's factory: the value it makes is the view state it was given. The kind only tells the callers apart. */
class ViewFactory(@JvmField val state: Any?, @JvmField val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = state
}

/** The composition local that hands the current [ViewHolder] down (none by default). */
object ViewLocals {
    @JvmField
    val LOCAL_HOLDER: ProvidableCompositionLocal<ViewHolder?> = staticCompositionLocalOf { null }
}
