package app.core

import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import sh.calvin.reorderable.rememberReorderableLazyListState

/**
 * Short-named helpers of the server list (C for config types, I for its drag-to-reorder state) and
 * of the activation ring (H rememberInfiniteTransition, j its animateFloat).
 */
object dy1 {
    /** The config types whose row summary is their name alone: custom configs and the two group kinds. */
    @JvmStatic
    fun C(type: ConfigType): Boolean =
        type == ConfigType.CUSTOM || type == ConfigType.POLICYGROUP || type == ConfigType.PROXYCHAIN

    /** rememberReorderableLazyListState(listState, onMove), kept as [ix3] while it stays the same. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun I(listState: lf2, onMove: Function4<*, *, *, *, *>, composer: Composer): ix3 {
        var result: ix3? = null
        val content = @Composable {
            val state = rememberReorderableLazyListState(
                listState.state, onMove = onMove as suspend CoroutineScope.(LazyListItemInfo, LazyListItemInfo) -> Unit
            )
            result = remember(state) { ix3(state) }
        }
        (content as (Composer, Int) -> Unit)(composer, 0)
        return result!!
    }

    /** rememberInfiniteTransition(label). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun H(label: String, composer: Composer, changed: Int): InfiniteTransition =
        (@Composable { rememberInfiniteTransition(label) } as (Composer, Int) -> InfiniteTransition)(composer, 0)

    /** transition.animateFloat(initial, target, spec, label); its state is [FloatAnimation.Y]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun j(
        transition: InfiniteTransition, initial: Float, target: Float, spec: InfiniteRepeatableSpec<*>, label: String,
        composer: Composer, changed: Int, mask: Int
    ): FloatAnimation = FloatAnimation(
        (@Composable { transition.animateFloat(initial, target, spec as InfiniteRepeatableSpec<Float>, label) } as (Composer, Int) -> State<Float>)(composer, 0)
    )

    /** An infinite transition's float animation, read through its state Y. */
    class FloatAnimation(@JvmField val Y: State<Float>)

    /** kotlinx.coroutines.delay (the failover loop's sleeps). */
    suspend fun t(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)

    /** The reorderable library's ReorderableItem on [ix3]'s state ([ReorderableItems.reorderableItem]). */
    @JvmStatic
    fun d(scope: LazyItemScope, state: ix3, key: Any, modifier: Modifier?, enabled: Boolean, animateModifier: Modifier?, content: Any, composer: Composer, changed: Int) =
        ReorderableItems.reorderableItem(scope, ReorderState(state.state), key, modifier, enabled, animateModifier, content, composer, changed)
}
