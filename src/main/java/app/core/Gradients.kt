package app.core

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** Brush.horizontalGradient over the stops' colours; the start and end offsets and the mask keep Compose's defaults. */
object Gradients {
    @JvmStatic
    fun horizontal(stops: List<*>, startX: Float, endX: Float, mask: Int): Brush =
        Brush.horizontalGradient(stops.map { Color((it as ColorStop).color.toULong()) })
}

/** rememberLazyListState() under the scan panels' name. */
object GradientRenderers {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun rememberListState(composer: Composer): ListScrollState =
        ListScrollState((@Composable { rememberLazyListState() } as (Composer, Int) -> LazyListState)(composer, 0))
}

/** material3's LinearProgressIndicator(progress, modifier, color, trackColor) under the scan summary's name. */
object Global {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun linearProgress(progress: Function0<*>, modifier: Modifier?, color: Long, trackColor: Long, strokeCap: Int, gapSize: Float,
                       drawStopIndicator: Any?, composer: Composer, changed: Int) {
        (@Composable {
            LinearProgressIndicator({ progress.invoke() as Float }, modifier ?: Modifier, Color(color.toULong()), Color(trackColor.toULong()))
        } as (Composer, Int) -> Unit)(composer, 0)
    }
}
