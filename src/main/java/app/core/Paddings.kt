package app.core

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Compose's padding in dp: symmetric (mask bit 1 leaves the horizontal and bit 2 the vertical one
 * at 0), on all sides, or per side. An instance is PaddingValues(start, top, end, bottom) in dp, as
 * the plan card's defaults build one.
 */
open class Paddings(start: Float, top: Float, end: Float, bottom: Float) : EdgeInsets(start, top, end, bottom) { companion object {
    @JvmStatic
    fun paddingSymmetricDefaults(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        modifier.padding(
            horizontal = if (mask and 1 != 0) 0.dp else horizontal.dp,
            vertical = if (mask and 2 != 0) 0.dp else vertical.dp,
        )

    /** padding(horizontal dp, vertical dp). */
    @JvmStatic
    fun padding(modifier: Modifier, horizontal: Float, vertical: Float): ComposedModifier =
        ComposedModifier.of(modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp))

    /** The update notice cards' name for [padding]. */
    @JvmStatic
    fun symmetric(modifier: Modifier, horizontal: Float, vertical: Float): ComposedModifier = padding(modifier, horizontal, vertical)

    /** padding(all dp). */
    @JvmStatic
    fun all(modifier: Modifier, all: Float): rv2 = ComposedModifier.of(modifier.padding(all.dp))

    /** padding(start, top, end, bottom) in dp; mask bits 0 to 3 leave that side at 0. */
    @JvmStatic
    fun only(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): rv2 = ComposedModifier.of(
        modifier.padding(
            start = if (mask and 1 != 0) 0.dp else start.dp,
            top = if (mask and 2 != 0) 0.dp else top.dp,
            end = if (mask and 4 != 0) 0.dp else end.dp,
            bottom = if (mask and 8 != 0) 0.dp else bottom.dp,
        )
    )

    /** The editor forms' name for [only]. */
    @JvmStatic
    fun paddingEdgesDefaults(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        only(modifier, start, top, end, bottom, mask)
} }
