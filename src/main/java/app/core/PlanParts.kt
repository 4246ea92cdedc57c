package app.core

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The plan card's chips: [infoChip] draws one, [colorOf] makes a packed colour of an ARGB value. */
object PlanWidgets {
    /** A small rounded chip: [text] in [color] over a light tint of it, with a thin border. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun infoChip(changed: Int, color: Long, text: String, composer: Composer) {
        val tint = Color(color.toULong())
        (@Composable {
            Surface(shape = RoundedCornerShape(8.dp), color = tint.copy(alpha = 0.1f), border = BorderStroke(1.dp, tint.copy(alpha = 0.35f))) {
                Text(text, Modifier.padding(horizontal = 8.dp, vertical = 3.dp), color = tint, fontSize = 11.sp, fontWeight = FontWeight.Medium)
            }
        } as (Composer, Int) -> Unit)(composer, 0)
    }

    @JvmStatic
    fun colorOf(argb: Long): Long = xj5.d(argb)
}

/**
 * A button's label, one of [ComposableLambda]'s cases, as the row content a button takes: the label
 * lambda reads nothing of its receiver, so it gets the empty modifier in place of the row scope.
 */
private fun buttonLabel(case: Int): Function3<RowScope, Composer, Int, Unit> = object : Function3<RowScope, Composer, Int, Unit> {
    private val lambda = ComposableLambda(case)
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        lambda.invoke(Modifier, app.core.Composer.of(composer), 0)
    }
}

/** The plan card's button label: ComposableLambda case 7 (the plans button's string, semi-bold). */
object ButtonContents {
    @JvmField
    val planButtonContent: Function3<RowScope, Composer, Int, Unit> = buttonLabel(7)
}

/** The plans contact section's button labels: ComposableLambda cases 1 (Telegram) and 3 (join the channel). */
object ContactSingletons {
    @JvmField
    val primaryButtonLabel: Function3<RowScope, Composer, Int, Unit> = buttonLabel(1)

    @JvmField
    val secondaryButtonLabel: Function3<RowScope, Composer, Int, Unit> = buttonLabel(3)
}

/** A lazy list item's scope under the name the plans contact section casts its receiver to. */
interface BoxContentScope : LazyItemScope

/** A card's column scope under the name the plans contact section's content casts its receiver to. */
interface ColumnContentScope : ColumnScope

/** material3's Text ([Texts]) under the plans contact section's name. */
object TextElements {
    @JvmStatic
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: TypefaceOptions?, fontFamily: Any?,
        letterSpacing: Long, textDecoration: androidx.compose.ui.text.style.TextDecoration?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, style: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = Texts.text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, lineHeight, overflow,
        softWrap, maxLines, minLines, style, composer, changed, changed1, defaults)
}

/** Int.sp as the packed TextUnit ([TextUnits]) under the plans contact section's name. */
object UnitFactory {
    @JvmStatic
    fun sp(value: Int): Long = TextUnits.sp(value)
}

/** RoundedCornerShape(radius dp) ([Shapes]) under the plans contact section's name. */
object RoundedShapes {
    @JvmStatic
    fun rounded(radius: Float): RoundedShape = Shapes.rounded(radius)
}
