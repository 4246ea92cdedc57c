package app.core

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.dp

/*
 * The Compose names ComposableLambda (the home's merged label and card lambdas) declares, joined
 * to the real Compose API: its inlined Row, Box and Column nodes, their measure policies and
 * setters, modifiers, shapes and images.
 */

/** The layout-node factory's owner (ComposeUiNode.Companion), as the promo card null-checks it. */
object Appliers {
    @JvmField
    val Instance: Any = NodeSetters.companion
}

/** A Row's measure policy (Compose's own) under the promo card's name. */
class BoxMeasure(val policy: MeasurePolicy) : MeasurePolicy by policy

/** A Column's measure policy (Compose's own) under the promo card's name. */
class ColumnMeasure(val policy: MeasurePolicy) : MeasurePolicy by policy

/** A Box's measure policy (Compose's own) under the promo card's and the IP card's names. */
class DefaultSpec(val policy: MeasurePolicy) : LayoutPolicy, MeasurePolicy by policy {
    companion object {
        @JvmStatic
        fun boxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): DefaultSpec =
            DefaultSpec(BoxLayout.policy(alignment, propagateMinConstraints))

        @JvmStatic
        fun box(modifier: Modifier, composer: Composer, changed: Int) = BoxLayout.box(modifier, composer, changed)
    }
}

/** [SpacedArrangement] (Arrangement.spacedBy) under the promo card's name; [alignment] as its [BoxInsets]. */
class BoxSpec(space: Float, rtlMirror: Boolean, alignment: BoxInsets) : SpacedArrangement(space, rtlMirror, alignment)

/** [AlignmentSpec] under the promo card's name. */
class BoxInsets(kind: Int) : AlignmentSpec(kind)

/** The Row measure policy ([RowLayout.policy]) under the promo card's name. */
object BoxKt {
    @JvmStatic
    fun box(arrangement: BoxSpec, alignment: Alignment.Vertical, composer: Composer, changed: Int): BoxMeasure =
        BoxMeasure(RowLayout.policy(arrangement, alignment, composer, changed))
}

/** [DefaultSpec]'s Box measure policy and empty Box under the promo card's and stop label's names. */
object RowColumnKt {
    @JvmStatic
    fun measureBox(alignment: Alignment, propagateMinConstraints: Boolean): DefaultSpec =
        DefaultSpec.boxMeasurePolicy(alignment, propagateMinConstraints)

    @JvmStatic
    fun box(modifier: Modifier, composer: Composer, changed: Int) = DefaultSpec.box(modifier, composer, changed)
}

/** The default shape of a background (RectangleShape) under the stop label's name. */
object CenterAlignment {
    @JvmField
    val Center: Shape = RectangleShape
}

/** RoundedCornerShape(dp) under the label cards' name. */
object Dimens {
    @JvmStatic
    fun dp(radius: Float): Shape = RoundedCornerShape(radius.dp)

    /** Compose's sp sizes ([Units.sp]) under the promo lambdas' name. */
    @JvmStatic
    @JvmName("sp")
    fun sp(value: Int): androidx.compose.ui.unit.TextUnit = Units.sp(value)

    @JvmStatic
    @JvmName("sp")
    fun sp(value: Double): androidx.compose.ui.unit.TextUnit = Units.sp(value)
}

/** The layout node's factory, setters and init step ([NodeSetters]) under the promo card's names. */
object ComposeNodeFields {
    @JvmField
    val Constructor: NodeFactory = NodeFactory

    @JvmField
    val SetMeasurePolicy = Setter(NodeSetters.measurePolicy)

    @JvmField
    val SetLocalMap = Setter(NodeSetters.locals)

    @JvmField
    val SetCompositeKey = Setter(NodeSetters.keyHash)

    @JvmField
    val SetDefaults = DefaultSetter(NodeSetters.attach)

    @JvmField
    val SetModifier = Setter(NodeSetters.modifier)
}

/** A layout node's init step (node) under the promo card's name. */
class DefaultSetter(private val block: Function1<Any?, Any?>) : Function1<Any?, Any?> by block

/** materializeModifier, HorizontalDivider and Modifier.border under the label cards' names. */
object Materialize {
    /** Modifier.border(width dp, color, shape) (ArrayUtils.border). */
    @JvmStatic
    fun border(modifier: Modifier, width: Float, color: Long, shape: Shape): ModifierChain =
        ComposedModifier.of(modifier.border(width.dp, androidx.compose.ui.graphics.Color(color.toULong()), shape))

    @JvmStatic
    fun materialize(composer: Composer, modifier: Modifier): ModifierChain = ComposedModifier.of(SharedUtils.materialize(composer, modifier))

    @JvmStatic
    fun divider(modifier: Modifier, thickness: Float, color: Long, composer: Composer, changed: Int, defaults: Int) =
        BuildersKt.divider(modifier, thickness, color, composer, changed, defaults)
}

/** Compose's Image and Int.sp under the label cards' names. */
object Images {
    @JvmStatic
    fun fontSize(value: Int): Long = TextSizes.sp(value)

    /** Image(painter, description, modifier, alignment, contentScale, alpha, colorFilter); null arguments keep Compose's defaults. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun drawImage(
        painter: Painter, description: String?, modifier: Modifier?, alignment: Alignment?, contentScale: ContentScale?, alpha: Float,
        colorFilter: ColorFilter?, composer: Composer, changed: Int, defaults: Int
    ) = (@Composable {
        Image(
            painter, description, modifier ?: Modifier, alignment ?: Alignment.Center, contentScale ?: ContentScale.Fit,
            if (defaults and 32 != 0) 1f else alpha, colorFilter
        )
    } as (Composer, Int) -> Unit)(composer, 0)
}

/**
 * The three cards' contents (ComposableLambda 0, 6 and 9 draw them): the open-source credits (5),
 * the promo hero (8) and the activation gate's features (22).
 */
object ContainerStyles {
    @JvmField
    val Outlined = ComposableLambda(5)

    @JvmField
    val Filled = ComposableLambda(8)

    @JvmField
    val Plain = ComposableLambda(22)
}
