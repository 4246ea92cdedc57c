package app.core

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/*
 * The names CloudFrontBannerContent (the ranges tab's discovery and CloudFront sync banner) declares,
 * joined to Compose: its palette, button colours, stroke, clip, progress bar and text style.
 */

/** The banner's colours (ColorTokens' values: the app's own are not in its sources). */
object AppPalette {
    @JvmField val primaryColor = ColorTokens.BASE
    @JvmField val activeColor = ColorTokens.HIGH
    @JvmField val borderColor = ColorTokens.OUTLINE
    @JvmField val trackColor = ColorMath.withAlpha(0.24f, ColorTokens.BASE)
    @JvmField val secondaryText = ColorTokens.MUTED
}

/** A colour's alpha copy and the content colour on the active palette. */
object ColorTools {
    @JvmField val contentColor = Color.White.value.toLong()

    @JvmStatic
    fun withAlpha(alpha: Float, color: Long): Long = ColorMath.withAlpha(alpha, color)
}

/** Compose's Color(argb) as a packed colour. */
object ColorFactory {
    @JvmStatic
    fun fromArgb(argb: Long): Long = Color(argb.toInt()).value.toLong()
}

/** Material3's button colours (the banner reads its defaults holder, then asks for its colours). */
class ButtonSpec

object ButtonColorsFactory {
    @JvmField val DEFAULT = ButtonSpec()

    @JvmStatic
    fun colors(container: Long, content: Long, disabledContainer: Long, disabledContent: Long, composer: androidx.compose.runtime.Composer, mask: Int): ButtonColorSet =
        ButtonStyles.buttonColors(container, content, disabledContainer, disabledContent, composer, mask)
}

/** A button's border (Compose's BorderStroke). */
class StrokeSpec(@JvmField val stroke: BorderStroke)

/** The banner's stroke and clip. */
object DrawModifiers {
    @JvmStatic
    fun stroke(width: Float, color: Long) = StrokeSpec(HomeWidgets.border(width, color))

    @JvmStatic
    fun clip(modifier: Modifier, shape: Shape): UiModifier = ComposedModifier.of(modifier.clip(shape))
}

/** coerceIn for the banner's progress fraction. */
object RangeMath {
    @JvmStatic
    fun clamp(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)
}

/** Material3's LinearProgressIndicator with a progress supplier. */
object ProgressIndicators {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun linear(
        progress: ValueSupplier, modifier: Modifier, color: Long, trackColor: Long, strokeCap: Int, gapSize: Float, drawStopIndicator: Any?,
        composer: androidx.compose.runtime.Composer, changed: Int
    ) {
        (@Composable {
            LinearProgressIndicator({ progress.invoke() as Float }, modifier, Color(color.toULong()), Color(trackColor.toULong()))
        } as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 0)
    }
}

/** The banner's body text style. */
object AppFonts {
    @JvmField val bodyStyle = TextStyleSpec(TextStyle(fontSize = 12.sp))
}

/** Compose's TextStyle as Texts.text takes it ([f05]) from the style the cards hold (TextStyleSpec, or f05 already). */
fun textStyleOf(style: Any?): f05? = if (style is TextStyleSpec) f05(style.style) else style as f05?

/** A remembered composable lambda ([qj0] is one) under the name the banner declares. */
interface RememberedLambda : ComposableLambda

/**
 * The banner's primary button: while a discovery runs it stops it (onStop), else it starts one on
 * the chosen provider (onStart).
 */
class PrimaryClickAction(
    @JvmField val state: MainUiState2, @JvmField val onStop: ValueSupplier, @JvmField val onStart: ConsumerAction, @JvmField val provider: CdnProvider
) : ValueSupplier {
    override fun invoke(): Any? = if (state.inProgress) onStop.invoke() else onStart.invoke(provider)
}
