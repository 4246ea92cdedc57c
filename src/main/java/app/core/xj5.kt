package app.core

import androidx.compose.foundation.layout.imePadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue
import androidx.compose.ui.Modifier

/** Compose helpers under their short name: J is Modifier.imePadding(), f is CompositionLocalProvider. */
object xj5 {
    /** The packed Compose colour of an ARGB value. */
    @JvmStatic
    fun d(argb: Long): Long = androidx.compose.ui.graphics.Color(argb).value.toLong()

    /** The packed Compose colour of an ARGB int. */
    @JvmStatic
    fun c(argb: Int): Long = androidx.compose.ui.graphics.Color(argb).value.toLong()

    @JvmStatic
    fun J(modifier: Modifier): rv2 = ComposedModifier.of(modifier.imePadding())

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun f(value: ProvidedValue<*>, content: Function2<*, *, *>, composer: Composer, changed: Int) {
        (@Composable {
            CompositionLocalProvider(value, content = content as @Composable () -> Unit)
        } as (Composer, Int) -> Unit)(composer, 0)
    }

    /** The plans screen under its short name (the activation gate's plan list). */
    @JvmStatic
    fun k(plans: List<*>, loading: Boolean, onReload: Function0<*>, onClose: Function0<*>, composer: Composer, changed: Int) =
        ServerListRenderer.render(plans, loading, onReload, onClose, composer, changed)
}
