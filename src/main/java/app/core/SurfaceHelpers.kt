package app.core

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/**
 * material3's Surface (through [drawBackground]) under the name the plan card calls it by.
 * SurfaceHelper.java, a renamed copy of material3's SurfaceKt, stays out of the build.
 */
object SurfaceHelper {
    /** Surface(modifier, shape, color, contentColor (0: the one that goes with color), elevation, border) { content }. */
    @JvmStatic
    fun drawBackground(
        modifier: Modifier?, shape: Shape, color: Long, contentColor: Long, tonalElevation: Float, border: BorderStroke?,
        content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int, defaults: Int,
    ) { app.core.drawBackground(modifier, shape, color, contentColor, tonalElevation, border, content, composer, changed, defaults) }
}
