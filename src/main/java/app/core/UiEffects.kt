package app.core

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import com.quietstorm.ng.R

/**
 * Compose's effects and graphics layers under the dialogs' and flags' names ([vu0] holds the
 * effects), and two fixed dialog slots: the delete icon and an empty confirm button.
 */
@Suppress("UNCHECKED_CAST")
object UiEffects {
    private fun slot(key: Int, content: @Composable () -> Unit): Content =
        Content(key, { composer: Any?, _: Any? -> (content as (Composer, Int) -> Unit)(composer as Composer, 0); Unit }, false)

    /** The delete-confirm dialog's icon. */
    @JvmField
    val DELETE_ICON: Content = slot(-1507321585) { Image(painterResource(R.drawable.ic_delete_24dp), null) }

    /** A dialog slot with no button. */
    @JvmField
    val NO_CONFIRM_BUTTON: Content = slot(-1138212846) { }

    /** DisposableEffect(key) { effect }. */
    @JvmStatic
    fun disposableEffect(key: Any?, effect: Function1<*, *>, composer: Composer) = vu0.m(key, effect, composer)

    /** LaunchedEffect(key) { block }. */
    @JvmStatic
    fun launchedEffect(key: Any?, block: Function2<*, *, *>, composer: Composer) = vu0.s(key, block, composer)

    /** Modifier.graphicsLayer(block). */
    @JvmStatic
    fun graphicsLayer(modifier: Modifier, block: Function1<*, *>): rv2 = vu0.V(modifier, block)

    /**
     * Modifier.graphicsLayer(scaleX, scaleY, alpha, translationX, shape, clip) with Compose's own
     * default mask: a set bit leaves that argument at its default (bit 0 scaleX, 1 scaleY, 2 alpha,
     * 3 translationX, 11 shape, 12 clip; a clear clip bit means clip = true, as alpha and clip set it).
     */
    @JvmStatic
    fun graphicsLayerWith(modifier: Modifier, scaleX: Float, scaleY: Float, alpha: Float, translationX: Float, shape: Shape?, mask: Int): rv2 {
        fun given(bit: Int) = mask and (1 shl bit) == 0
        return ComposedModifier.of(
            modifier.graphicsLayer(
                scaleX = if (given(0)) scaleX else 1f,
                scaleY = if (given(1)) scaleY else 1f,
                alpha = if (given(2)) alpha else 1f,
                translationX = if (given(3)) translationX else 0f,
                shape = if (given(11) && shape != null) shape else RectangleShape,
                clip = given(12),
            )
        )
    }
}
