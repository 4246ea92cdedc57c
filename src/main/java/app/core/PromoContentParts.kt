package app.core

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.RulerScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.offset
import androidx.compose.ui.unit.sp
import app.core.measure.Measurable

/*
 * The names PromoContentLambda (which nothing of the first commit builds) declares and no file
 * holds: Compose's layout, scope, progress and local names as thin adapters, and the promo's and
 * message box's palette (Material 3's baseline, as PromoColors).
 */

/** Compose's MeasureScope under the layout cases' name: dp to px and layout(width, height, lines, [rulers,] place). */
class Density2(scope: androidx.compose.ui.layout.MeasureScope) : androidx.compose.ui.layout.MeasureScope by scope {
    fun dpToPx(dp: Float): Int = dp.dp.roundToPx()

    fun layoutSized(width: Int, height: Int, lines: Map<AlignmentLine, Int>, place: PlaceChild): MeasureResult =
        layout(width, height, lines, place)

    fun layoutCustom(width: Int, height: Int, lines: Map<AlignmentLine, Int>, rulers: HexEncoder, place: PlaceMeasured): MeasureResult =
        layout(width, height, lines, rulers, place)
}

/** The child (Compose's Measurable) a layout case measures with packed constraints. */
class MeasureScope(@JvmField val measurable: androidx.compose.ui.layout.Measurable) {
    @JvmName("measure")
    fun measure(constraints: Constraints): Measurable = Measurable(measurable.measure(constraints))
}

/** Constraints.offset(horizontal, vertical): the child may grow by the given px. */
object ConstraintUtils {
    @JvmStatic
    @JvmName("makeConstraints")
    fun makeConstraints(horizontal: Int, vertical: Int, constraints: Constraints): Constraints = constraints.offset(horizontal, vertical)
}

/**
 * Places the child reaching out by [padding] on both sides of the axis it grew on (kind 1 the
 * horizontal one, 0 the vertical one): the layout reports its size less twice the padding.
 */
class PlaceChild(private val padding: Int, private val kind: Int, private val child: Measurable) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) = with(scope) {
        if (kind == 1) child.placeable.place(-padding, 0) else child.placeable.place(0, -padding)
    }
}

/** Places the child where the layout starts (the layout reports the child's own size). */
class PlaceMeasured(private val child: Measurable, private val kind: Int) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) = with(scope) { child.placeable.place(0, 0) }
}

/** The receiver scopes the composable cases declare (a Row's, a Box's, a Column's). */
class ProgressContent(scope: RowScope) : RowScope by scope

class ItemState(@JvmField val content: BoxScope) : BoxScope by content

class PromoState(scope: ColumnScope) : ColumnScope by scope

/** A string resource's id (the two string cases read it). */
class StringResId(@JvmField val resId: Int)

/** A status message (its text) for the message box (case 25). */
class ItemHolder(@JvmField val source: Message) {
    class Message(private val text: String) {
        fun text(): String = text
    }
}

/** The promo sheet's and the message box's colours (Material 3 baseline). */
object NovaColors {
    @JvmField val colorTitle: Long = ColorTokens.SURFACE
    @JvmField val colorSubtle: Long = ColorTokens.MUTED
    @JvmField val colorHeading: Long = ColorTokens.TEXT
    @JvmField val colorBody: Long = ColorTokens.GOOD
    @JvmField val colorInfo: Long = ColorTokens.INFO
    @JvmField val colorAccentSoft: Long = ColorTokens.HIGH
    @JvmField val colorNeutral: Long = ColorTokens.OUTLINE
    @JvmField val colorDivider: Long = ColorTokens.OUTLINE
    @JvmField val colorError: Long = Providers.color(0x33C62828L)
    @JvmField val colorWarning: Long = Providers.color(0x33F9A825L)
}

/** Color.copy(alpha) ([ColorUtils.withAlpha]) under the promo features' name. */
object ColorAlpha {
    @JvmStatic
    fun withAlpha(alpha: Float, color: Long): Long = ColorUtils.withAlpha(alpha, color)
}

/** Modifier.weight (in a Row, filling) and Modifier.size. */
object ModifierOps {
    @JvmStatic
    fun weight(modifier: Modifier, weight: Float): ModifierChain = ComposedModifier.of(RowWeights.INSTANCE.weight(modifier, weight))

    @JvmStatic
    fun size(modifier: Modifier, size: Float): ModifierChain = ComposedModifier.of(SizeKt.size(modifier, size))
}

/** The step row's spacings (dp). */
object Dimen {
    @JvmField val tinyPadding: Float = 2f
    @JvmField val smallSpacing: Float = 8f
}

/** The message box: the text on its background inside its border. */
class TitleContent(private val border: Long, private val text: String, private val background: Long) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        composeIn(composer) {
            val shape = RoundedCornerShape(10.dp)
            Text(text, Modifier.fillMaxWidth().background(Color(background.toULong()), shape)
                .border(BorderStroke(1.dp, Color(border.toULong())), shape).padding(12.dp, 8.dp), fontSize = 13.sp)
        }
    }
}

/** The update sheet's download icon: a placeholder glyph. */
object IconSet {
    @JvmField val download: Function3<ColumnScope, Composer, Int, Any?> = { _: ColumnScope, composer: Composer, _: Int ->
        composeIn(composer) { Text("\u2B07", Modifier.padding(8.dp)) }
    }
}

/** Compose's layout directions under the message box's name. */
object LayoutDirectionEnum {
    @JvmField val Rtl: LayoutDirection = LayoutDirection.Rtl
    @JvmField val Ltr: LayoutDirection = LayoutDirection.Ltr
}

/** material3's CircularProgressIndicator; a colour of 0 keeps the theme's. */
object ProgressKt {
    @JvmStatic
    fun CircularProgress(modifier: Modifier, color: Long, trackColor: Long, strokeCap: Int, strokeWidth: Float, composer: Composer, changed: Int, defaults: Int) =
        composeIn(composer) { CircularProgressIndicator(modifier, if (color == 0L) MaterialTheme.colorScheme.primary else Color(color.toULong())) }
}

/** The theme's colours as the progress case reads them (its primary). */
object ColorLocals {
    private val colors: @androidx.compose.runtime.Composable () -> ThemeColors = {
        ThemeColors(OutlinedTextFieldDefaults.colors(), MaterialTheme.colorScheme.surfaceContainer.value.toLong())
            .also { it.primary = MaterialTheme.colorScheme.primary.value.toLong() }
    }

    @Suppress("UNCHECKED_CAST")
    @JvmField val LocalColors = LocalKey { composer -> (colors as (Composer, Int) -> ThemeColors)(composer, 0) }
}

/** Compose's Spacer (a modifier alone) under the step row's name. */
object ActionButtonKt {
    @JvmStatic
    fun ActionButton(modifier: Modifier, composer: Composer, changed: Int) = composeIn(composer) { Spacer(modifier) }
}

/** Compose's Constraints, boxed, as the layout cases receive them: [value] is the packed form. */
class ConstraintOps(@JvmField val value: Long)
