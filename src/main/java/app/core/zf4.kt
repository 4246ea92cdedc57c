package app.core

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Compose's size modifiers (SizeKt) under their short names; sizes are in dp. */
object zf4 {
    /** Modifier.fillMaxHeight(). */
    @JvmField
    val b: bg1 = bg1(Modifier.fillMaxHeight())

    /** Modifier.fillMaxSize(). */
    @JvmField
    val c: bg1 = bg1(Modifier.fillMaxSize())

    /** fillMaxWidth(fraction). */
    @JvmStatic
    fun d(modifier: Modifier, fraction: Float): rv2 = ComposedModifier.of(modifier.fillMaxWidth(fraction))

    /** height(dp). */
    @JvmStatic
    fun e(modifier: Modifier, height: Float): rv2 = ComposedModifier.of(modifier.height(height.dp))

    /** heightIn(min, max); mask bits 1 and 2 leave min and max unspecified. */
    @JvmStatic
    fun f(modifier: Modifier, min: Float, max: Float, mask: Int): rv2 = ComposedModifier.of(
        modifier.heightIn(if (mask and 1 != 0) Dp.Unspecified else min.dp, if (mask and 2 != 0) Dp.Unspecified else max.dp)
    )

    /** size(dp). */
    @JvmStatic
    fun j(modifier: Modifier, size: Float): rv2 = ComposedModifier.of(modifier.size(size.dp))

    /** size(width, height). */
    @JvmStatic
    fun k(modifier: Modifier, width: Float, height: Float): rv2 = ComposedModifier.of(modifier.size(width.dp, height.dp))

    /** width(dp). */
    @JvmStatic
    fun n(modifier: Modifier, width: Float): rv2 = ComposedModifier.of(modifier.width(width.dp))
}
