package app.core

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButtonColors
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/**
 * Compose's padding modifiers (PaddingKt) and IconButton under their short names; sizes are in dp.
 * A trailing mask is Kotlin's default-argument mask: a set bit leaves that side at 0.
 */
object mc0 {
    /** padding(paddingValues). */
    @JvmStatic
    fun H(modifier: Modifier, padding: PaddingValues): rv2 = ComposedModifier.of(modifier.padding(padding))

    /** padding(all). */
    @JvmStatic
    fun I(modifier: Modifier, all: Float): rv2 = ComposedModifier.of(modifier.padding(all.dp))

    /** padding(horizontal, vertical). */
    @JvmStatic
    fun J(modifier: Modifier, horizontal: Float, vertical: Float): rv2 =
        ComposedModifier.of(modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp))

    /** padding(horizontal, vertical) with the default mask. */
    @JvmStatic
    fun K(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): rv2 =
        J(modifier, if (mask and 1 != 0) 0f else horizontal, if (mask and 2 != 0) 0f else vertical)

    /** padding(start, top, end, bottom). */
    @JvmStatic
    fun L(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): rv2 =
        ComposedModifier.of(modifier.padding(start.dp, top.dp, end.dp, bottom.dp))

    /** padding(start, top, end, bottom) with the default mask. */
    @JvmStatic
    fun M(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): rv2 = L(
        modifier, if (mask and 1 != 0) 0f else start, if (mask and 2 != 0) 0f else top,
        if (mask and 4 != 0) 0f else end, if (mask and 8 != 0) 0f else bottom
    )

    /** PaddingValues.calculateStartPadding(direction), in dp. */
    @JvmStatic
    fun p(padding: PaddingValues, direction: LayoutDirection): Float = padding.calculateStartPadding(direction).value

    /** PaddingValues.calculateEndPadding(direction), in dp. */
    @JvmStatic
    fun o(padding: PaddingValues, direction: LayoutDirection): Float = padding.calculateEndPadding(direction).value

    /** material3 IconButton (see UiHelpers2.iconButton). */
    @JvmStatic
    fun c(
        onClick: Function0<Any?>, modifier: Modifier?, enabled: Boolean, colors: IconButtonColors?,
        interactionSource: MutableInteractionSource?, content: Function2<*, *, *>, composer: Composer, changed: Int, defaults: Int
    ) = UiHelpers2.iconButton(onClick, modifier ?: Modifier, enabled, colors, interactionSource, content, composer, changed, defaults)
}
