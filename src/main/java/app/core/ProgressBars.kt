/*
 * Draws a determinate linear progress bar on a composer supplied by the caller, reading its
 * fraction from a ValueSupplier.
 */
package app.core

import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** material3's determinate LinearProgressIndicator as the connection card calls it (the fraction from a supplier). */
object ProgressBars {
    /**
     * The composable block is cast to its (Composer, Int) form and called directly on the given
     * composer, so this must run inside an active composition.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun linear(progress: ValueSupplier, modifier: Modifier, color: Long, trackColor: Long, strokeCap: Int, gap: Float, stop: Any?, composer: Composer, changed: Int) {
        (@Composable {
            // The fraction lambda calls the supplier on each read, and the supplier must return a
            // Number. The colours arrive as Compose's packed Color value in a Long and are rebuilt
            // bit for bit through toULong.
            LinearProgressIndicator({ (progress.invoke() as Number).toFloat() }, modifier, color = Color(color.toULong()), trackColor = Color(trackColor.toULong()))
        } as (Composer, Int) -> Unit)(composer, 0)
    }
}
