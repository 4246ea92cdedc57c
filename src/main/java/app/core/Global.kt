/*
 * Draws a material3 linear progress bar into the caller's Composer. It does this by casting a
 * composable lambda to its (Composer, Int) form and calling it with changed flags 0.
 */
package app.core

import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** material3's LinearProgressIndicator(progress, modifier, color, trackColor) under the scan summary's name. */
object Global {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun linearProgress(progress: Function0<*>, modifier: Modifier?, color: Long, trackColor: Long, strokeCap: Int, gapSize: Float,
                       drawStopIndicator: Any?, composer: Composer, changed: Int) {
        (@Composable {
            // A null modifier becomes the empty Modifier, and the packed colours are read back as
            // ULong bits. The supplier's result is cast to Float.
            LinearProgressIndicator({ progress.invoke() as Float }, modifier ?: Modifier, Color(color.toULong()), Color(trackColor.toULong()))
        } as (Composer, Int) -> Unit)(composer, 0)
    }
}
