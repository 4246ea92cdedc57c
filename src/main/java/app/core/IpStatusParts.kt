package app.core

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.util.WeakHashMap

/*
 * The Compose names IpStatusKt (the best-IP scan card) declares, joined to the real Compose API:
 * its node setters, alignments, animations, theme locals and modifiers, and its callbacks.
 */

/** A layout node's setter (node, value) under the IP card's name. */
interface SetBlock : Function2<Any?, Any?, Any?>

/** A layout node's init step (node) under the IP card's name. */
interface InitBlock : NodeInit

/** A vertical alignment under the IP card's name. */
interface VerticalAlign : Alignment.Vertical

/** A box alignment under the IP card's name. */
class BoxAlign(@JvmField val alignment: Alignment) : Alignment by alignment

/** A vertical arrangement under the IP card's name (it lays out a column). */
class RowMeasurePolicy(@JvmField val arrangement: Arrangement.Vertical) : Arrangement.Vertical by arrangement

/** [AlignmentSpec] under the IP card's name. */
class ArrangementAlign(kind: Int) : AlignmentSpec(kind)

/** Compose's Updater.set and init ([Updater]), and the window's system bar insets, under the IP card's names. */
object ComposerUpdater {
    @JvmStatic
    fun set(value: Any?, setter: Function2<*, *, *>, composer: Composer) = Updater.set(value, setter, composer)

    @JvmStatic
    fun init(composer: Composer, block: Function1<*, *>) = Updater.init(composer, block)

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun currentInsets(composer: Composer): WindowInsetsHolder {
        var insets: WindowInsets? = null
        (@Composable { insets = WindowInsets.systemBars } as (Composer, Int) -> Unit)(composer, 0)
        return WindowInsetsHolder(insets!!)
    }
}

/** The window's insets as the IP card reads them: its system bars. */
class WindowInsetsHolder(@JvmField val systemBars: WindowInsets) {
    companion object {
        /** Compose's per-view insets cache, which the card reads and does not use. */
        @JvmField
        val cache = WeakHashMap<Any, WindowInsetsHolder>()
    }
}

/** The layout-node factory's owner (ComposeUiNode.Companion), as the IP card null-checks it. */
object ComposerHelper {
    @JvmField
    val INSTANCE: Any = NodeSetters.companion
}

/** The IP card's top spacer (8 dp). */
object HeaderSpacer {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun render(modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) =
        (@Composable { Spacer((modifier ?: Modifier).height(8.dp)) } as (Composer, Int) -> Unit)(composer, 0)
}

/** Modifier.background, windowInsetsPadding, semantics, offset and a modifier passed on, under the IP card's names. */
object ParagraphKt {
    @JvmStatic
    fun background(modifier: Modifier, color: Long, shape: Shape): ModifierChain = ComposedModifier.of(modifier.background(Color(color.toULong()), shape))
}

object RowKt {
    @JvmStatic
    fun padding(modifier: Modifier, insets: WindowInsets): ModifierChain = ComposedModifier.of(modifier.windowInsetsPadding(insets))

    /** Kotlin's listOf(vararg) under the point cloud's name (ParticleDrawer's glow colours). */
    @JvmStatic
    fun listOf(items: Array<Any?>): List<Any?> = items.toList()
}

object TextFieldKt {
    @JvmStatic
    fun semantics(modifier: Modifier, mergeDescendants: Boolean, properties: Function1<SemanticsPropertyReceiver, Unit>): ModifierChain =
        ComposedModifier.of(modifier.semantics(mergeDescendants, properties))
}

object ComposeModifiers {
    @JvmStatic
    fun offsetVertical(modifier: Modifier, y: Float): ModifierChain = ComposedModifier.of(modifier.offset(y = y.dp))
}

/** The card's theme colours: its background. */
class ThemeValues(@JvmField val cardBackground: Long)


/** The card's text styles: its body style. */
class Typography(@JvmField val bodyStyle: TextStyle)

object TypographyLocals {
    @JvmField
    val LocalTypography = staticCompositionLocalOf { Typography(TextStyle(fontSize = 15.sp)) }
}

/** The scope a box's content runs in, as the IP card aligns its corner buttons. */
class BoxScopeImpl private constructor(private val scope: BoxScope) : BoxScope by scope {
    companion object {
        @JvmField
        val INSTANCE = BoxScopeImpl(
            Class.forName("androidx.compose.foundation.layout.BoxScopeInstance").getField("INSTANCE").get(null) as BoxScope
        )
    }
}

/** The pulse and label easings. */
object StandardEasing {
    @JvmField
    val INSTANCE = FastOutSlowInEasing
}

object SmoothEasing {
    @JvmField
    val INSTANCE = LinearOutSlowInEasing
}

/**
 * An animated value under the IP card's name: [valueState] is Compose's State, whose value it reads
 * (the servers top bar, PlansScreenLambda case 0, reads its switch and text states as States).
 */
open class State(@JvmField val valueState: androidx.compose.runtime.State<*>) : androidx.compose.runtime.State<Any?> {
    override val value: Any? get() = valueState.value
}

/** The status button's colours: found (green), scanning (amber), idle (outline). */
object StateColors {
    @JvmField
    val successColor: Long = ColorTokens.GOOD

    @JvmField
    val scanningColor: Long = QuotaColors.warning

    @JvmField
    val idleColor: Long = ColorTokens.OUTLINE
}

/** An animated colour under the IP card's name: its value as a [ColorValue]. */
class ColorAnimationResult(private val state: androidx.compose.runtime.State<Color>) {
    fun getValue(): Any = ColorValue(state.value.value.toLong())
}

/** Compose's infinite transition, its float animation and animateColorAsState under the IP card's names. */
object IpAnimations {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun rememberInfiniteTransition(label: String, composer: Composer, changed: Int): InfiniteTransition {
        var transition: InfiniteTransition? = null
        (@Composable { transition = rememberInfiniteTransition(label) } as (Composer, Int) -> Unit)(composer, 0)
        return transition!!
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun animateFloat(
        transition: InfiniteTransition, initial: Float, target: Float, spec: InfiniteRepeatableSpec<Float>, label: String, composer: Composer,
        changed: Int, defaults: Int
    ): State {
        var state: androidx.compose.runtime.State<Float>? = null
        (@Composable { state = transition.animateFloat(initial, target, spec, label) } as (Composer, Int) -> Unit)(composer, 0)
        return State(state!!)
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun animateColor(target: Long, spec: AnimationSpec<Color>, label: String, composer: Composer, changed: Int, defaults: Int): ColorAnimationResult {
        var state: androidx.compose.runtime.State<Color>? = null
        (@Composable { state = animateColorAsState(Color(target.toULong()), spec, label) } as (Composer, Int) -> Unit)(composer, 0)
        return ColorAnimationResult(state!!)
    }
}

/**
 * The IP card's taps, each handing onApply its action: 1 the scan button (only while no scan runs),
 * 2 the IP row, 3 the status button. The actions' meaning is the home's (HomeTabs.home).
 */
class ApplyCallback(@JvmField val kind: Int, @JvmField val onApply: Function1<Any?, Any?>) : Function0<Unit> {
    override fun invoke() {
        onApply.invoke(kind)
    }
}

class ScanClickCallback(@JvmField val onApply: Function1<Any?, Any?>, @JvmField val isLoading: Boolean) : Function0<Unit> {
    override fun invoke() {
        if (!isLoading) onApply.invoke(1)
    }
}

/** The IP text's semantics (kind 8): its content description is the IP. */
class TextSemanticsCallback(@JvmField val text: String, @JvmField val kind: Int) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = text
    }
}

/** The corner buttons' faces: the scan button's (kind 1: a magnifier, or a dot while scanning) and the status button's (kind 2: a tick when found). */
class IconContent(@JvmField val flag: Boolean, @JvmField val kind: Int, marker: Byte) : ComposeFunction2 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, flags: Any?): Any? {
        val face = if (kind == 1) (if (flag) "\u2022" else "\u2315") else (if (flag) "\u2713" else "\u2022")
        (@Composable { Text(face, fontSize = 18.sp) } as (Composer, Int) -> Unit)(composer as Composer, 0)
        return Unit
    }
}

/** The IP card's restart: IpStatusCard again with the same arguments. */
class IpStatusCardRestart(
    val ip: String, val success: Boolean, val scanning: Boolean, val isLoading: Boolean, val currentStep: Int, val totalSteps: Int,
    val onApply: Function1<*, *>, val changed: Int
) : ComposeFunction2 {
    override fun invoke(composer: Any?, flags: Any?): Any? {
        IpStatusKt.IpStatusCard(ip, success, scanning, isLoading, currentStep, totalSteps, onApply, composer as app.core.Composer,
            ChangedFlags.update(changed or 1))
        return Unit
    }
}

/** The step bars' restart: StepDots again with the same arguments. */
class StepDotsRestart(val currentStep: Int, val totalSteps: Int, val changed: Int) : ComposeFunction2 {
    override fun invoke(composer: Any?, flags: Any?): Any? {
        IpStatusKt.StepDots(currentStep, totalSteps, composer as app.core.Composer, ChangedFlags.update(changed or 1))
        return Unit
    }
}

/** Modifier.clickable under the IP card's name (BuildersKt.clickable). */
object IpCardModifiers {
    @JvmStatic
    fun clickable(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: Function0<*>): ModifierChain =
        ComposedModifier.of(modifier.clickable(enabled, onClickLabel) { onClick.invoke() })
}

/** A font style (0 normal, 1 italic) and a text alignment under the IP card's names; Text.render reads neither. */
class FontStyleValue(@JvmField val value: Int)

class TextAlignValue(@JvmField val value: Int)
