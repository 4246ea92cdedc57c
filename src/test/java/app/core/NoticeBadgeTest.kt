/*
 * Draws the INFO emblem onto a 68 by 68 bitmap at density 2 with native graphics, then counts the
 * pixels that match the primary colour at full alpha.
 */
package app.core

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The notice badge's emblem as BeaconBadge builds it (BeaconDrawer, drawn by ShapeDrawer kind 1):
 * the shield and the kind's mark are stroked in the kind's primary colour, opaque.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NoticeBadgeTest {
    @Test
    fun emblemStrokesTheShieldInThePrimaryColour() {
        val colors = UpdateNoticeKt.colorsFor(NoticeKind.INFO)
        val image = ImageBitmap(68, 68)
        CanvasDrawScope().draw(Density(2f), LayoutDirection.Ltr, Canvas(image), Size(68f, 68f)) {
            BeaconDrawer(30f, colors, NoticeKind.INFO, 1).invoke(this)
        }
        val bitmap = image.asAndroidBitmap()
        // For an sRGB Compose colour, the packed long keeps the ARGB int in its upper 32 bits, so
        // shifting right by 32 gives the Android pixel value to compare against.
        val primary = (colors.primary ushr 32).toInt()
        var strokes = 0
        for (x in 0 until 68) for (y in 0 until 68) {
            val p = bitmap.getPixel(x, y)
            // Each of the four bytes, alpha included, must lie within 6 of the primary's;
            // anti-aliased edges fail, for example alpha 0xF0 differs from 0xFF by 15.
            if ((0..3).all { Math.abs((p shr (8 * it) and 0xff) - (primary shr (8 * it) and 0xff)) <= 6 }) strokes++
        }
        assertTrue("opaque primary pixels: $strokes", strokes > 40)
    }
}
