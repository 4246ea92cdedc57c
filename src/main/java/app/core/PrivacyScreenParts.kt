package app.core

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.union
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import java.util.WeakHashMap

// The names PrivacyScreenContent (the servers screen's scaffold: top bar, bottom bar, and
// SelectableItemList as its content) and PlansScreenLambda (its top bar) declare.

/** The scaffold's coroutine scope (the one SelectableItemList scrolls its pager in). */
interface PrivacyScreenViewModel : or0

/** The top bar's state holder, which CloseAwareTask launches its action on. */
open class Listener(value: Any?) : StateHolder(value)

/** The [Listener] under the scaffold's name. */
class PrivacyTheme(value: Any?) : Listener(value)

/** A read-only screen state (Compose's State) under the scaffold's name. */
interface BaseStyle<T> : FontResolveState<T>

/** A screen's mutable state (Compose's MutableState) under the scaffold's name: its switch, text and selection states. */
class StyleSpec(private val state: MutableState<Any?>) : State(state), oy2<Any?>, BaseStyle<Any?> {
    override var value: Any?
        get() = state.value
        set(value) { state.value = value }

    override fun component1(): Any? = state.component1()

    override fun component2(): (Any?) -> Unit = state.component2()
}

/** The group pager's state ([qw0]) under the scaffold's name. */
class ActionState(initialPage: Int, pages: () -> Int) : qw0(initialPage, pages)

/** A snapshot map ([oi4]) under the scaffold's name (the list's and grid's scroll states). */
class SizeValue<K, V> : oi4<K, V>()

/** Compose's WindowInsets under the scaffold's name. */
class InsetsSpec(insets: WindowInsets) : WindowInsets by insets

/** Compose's union of two insets (the scaffold's content insets: system bars and display cutout). */
class CombinedInsets(first: InsetsSpec, second: InsetsSpec) : WindowInsets by first.union(second)

/** The insets a screen reads (Compose's WindowInsetsHolder): the system bars and the display cutout. */
class ScreenInsets(@JvmField val systemInsets: InsetsSpec, @JvmField val extraInsets: InsetsSpec) {
    companion object {
        @Suppress("UNCHECKED_CAST")
        fun current(composer: androidx.compose.runtime.Composer): ScreenInsets = (@Composable {
            ScreenInsets(InsetsSpec(WindowInsets.systemBars), InsetsSpec(WindowInsets.displayCutout))
        } as (androidx.compose.runtime.Composer, Int) -> ScreenInsets)(composer, 0)
    }
}

/**
 * Compose keeps its per-view insets holders in a private map; the scaffold reads this one only as
 * the holder's class is set up, and nothing is put in it.
 */
object InsetsRegistry {
    @JvmField
    val viewInsets = WeakHashMap<Any, Any>()
}

/** Compose's material3 Scaffold under the scaffold body's name; its content gets the padding as a [ya3]. */
object ScaffoldLayout {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun scaffold(
        modifier: Modifier?, topBar: Any?, bottomBar: Any?, snackbarHost: Any?, floatingActionButton: Any?, fabPosition: Int,
        containerColor: Long, contentColor: Long, insets: WindowInsets, content: Any, composer: androidx.compose.runtime.Composer,
        changed: Int, defaults: Int,
    ) = (@Composable {
        val slot = { block: Any? -> (block ?: PrivacyComposables.emptySlot) as @Composable () -> Unit }
        Scaffold(
            modifier = modifier ?: Modifier, topBar = slot(topBar), bottomBar = slot(bottomBar), snackbarHost = slot(snackbarHost),
            floatingActionButton = slot(floatingActionButton), contentWindowInsets = insets,
        ) { padding ->
            (content as Function3<Any?, androidx.compose.runtime.Composer, Int, Any?>)
                .invoke(padding as? ya3 ?: ScaffoldPadding(padding), currentComposer, 0)
        }
    } as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, changed)
}

private class ScaffoldPadding(padding: PaddingValues) : ya3, PaddingValues by padding

/** The servers screen's bottom bar (PrivacyScreenContent's second slot): its body is in no file. */
class StatusLambda(
    val productId: String?, val isEnabled: Boolean, val isLoading: Boolean, val navigator: ConsumerAction?, val footer: StyleSpec?,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? = throw UnsupportedOperationException("StatusLambda is in no file")
}

/** The plans list's state (PlansScreenLambda's other case, BuildersKt.renderPlans); nothing makes one. */
interface PlansState

/** The top bar's selection callback (PlansScreenLambda case 0): its body is in no file. */
class SelectedLambda(val onSelect: Function1<*, *>, val selected: State, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = throw UnsupportedOperationException("SelectedLambda is in no file")
}

/** The top bar's label callback (PlansScreenLambda case 0): its body is in no file. */
class LabelLambda(val onSelect: Function1<*, *>, val selected: State, val label: State, val kind: Int) : ValueSupplier {
    override fun invoke(): Any? = throw UnsupportedOperationException("LabelLambda is in no file")
}

/** The top bar's filter callback (PlansScreenLambda case 0): its body is in no file. */
class FilterLambda(val label: State, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = throw UnsupportedOperationException("FilterLambda is in no file")
}

/** The top bar's search callback (PlansScreenLambda case 0): its body is in no file. */
class SearchLambda(val onSelect: Function1<*, *>, val filter: State, val sort: State, val search: State) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = throw UnsupportedOperationException("SearchLambda is in no file")
}

/** CloseAwareTask's launched action on its holder (kinds 1 and 3): its body is in no file. */
class StateAction(val state: StateHolder, val continuation: Any?, val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? = throw UnsupportedOperationException("StateAction is in no file")
}
