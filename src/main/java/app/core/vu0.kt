package app.core

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Compose's effects and a few modifiers and flows under one short name: s LaunchedEffect, m and l
 * DisposableEffect, B SideEffect, K the composition's coroutine scope, V graphicsLayer, G
 * asStateFlow, p the row divider (HorizontalDivider).
 */
@Suppress("UNCHECKED_CAST")
object vu0 {
    private fun run(composer: Composer, content: @Composable () -> Unit) =
        (content as (Composer, Int) -> Unit)(composer, 0)

    /** LaunchedEffect(key) { block }. */
    @JvmStatic
    fun s(key: Any?, block: Function2<*, *, *>, composer: Composer) =
        run(composer) { LaunchedEffect(key, block as suspend CoroutineScope.() -> Unit) }

    /** DisposableEffect(key) { effect }. */
    @JvmStatic
    fun m(key: Any?, effect: Function1<*, *>, composer: Composer) =
        run(composer) { DisposableEffect(key, effect as DisposableEffectScope.() -> DisposableEffectResult) }

    /** DisposableEffect(key1, key2) { effect }. */
    @JvmStatic
    fun l(key1: Any?, key2: Any?, effect: Function1<*, *>, composer: Composer) =
        run(composer) { DisposableEffect(key1, key2, effect as DisposableEffectScope.() -> DisposableEffectResult) }

    /** SideEffect { effect }. */
    @JvmStatic
    fun B(effect: Function0<*>, composer: Composer) = run(composer) { SideEffect { effect() } }

    /** The scope rememberCoroutineScope keeps: on the composition's context, cancelled by [CompositionScopeCanceller]. */
    @JvmStatic
    fun K(composer: Composer): CoroutineScope = CompositionScopeCanceller.scopeOf(composer)

    /** Modifier.graphicsLayer(block). */
    @JvmStatic
    fun V(modifier: Modifier, block: Function1<*, *>): rv2 =
        ComposedModifier.of(modifier.graphicsLayer(block as GraphicsLayerScope.() -> Unit))

    /** MutableStateFlow.asStateFlow(). */
    @JvmStatic
    fun G(flow: MutableStateFlow<*>): StateFlow<Any?> = flow.asStateFlow()

    /** The space a scrolling column ends with: a spacer the height of the navigation bars. */
    @JvmStatic
    fun u(modifier: Modifier?, composer: Composer, changed: Int) =
        run(composer) { androidx.compose.foundation.layout.Spacer((modifier ?: Modifier).navigationBarsPadding()) }

    /** The compact row's divider: HorizontalDivider() with its defaults. */
    @JvmStatic
    fun p(changed: Int, composer: Composer) = run(composer) { HorizontalDivider() }
}
