@file:JvmName("OrbKt")

package app.core

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

/**
 * The home's status orb (AppHelper.drawOrb, from ConnectionStatusContent): a circle of the given
 * size (dp) in the tint's colour, filled stronger while the core runs, ringed in full while active,
 * with an arc for the scan progress (0..1) when there is one; a tap runs onClick; the content sits
 * in its centre.
 */
@Suppress("UNCHECKED_CAST")
fun drawOrb(
    running: Boolean, active: Boolean, tint: OrbTint, progress: Float?, onClick: ValueSupplier?, modifier: Modifier?,
    size: Float, content: Function3<*, *, *, *>, composer: Composer, changed: Int
) {
    val color = Color(tint.color.toULong())
    (@Composable {
        Box(
            (modifier ?: Modifier).size(size.dp).clip(CircleShape)
                .background(color.copy(alpha = if (running) 0.28f else 0.12f))
                .border(if (active) 4.dp else 2.dp, color.copy(alpha = if (active) 1f else 0.5f), CircleShape)
                .clickable(enabled = onClick != null) { onClick?.invoke() },
            contentAlignment = Alignment.Center
        ) {
            if (progress != null) {
                Canvas(Modifier.fillMaxSize().padding(8.dp)) {
                    drawArc(color, -90f, 360f * progress.coerceIn(0f, 1f), false, style = Stroke(6.dp.toPx(), cap = StrokeCap.Round))
                }
            }
            (content as @Composable BoxScope.() -> Unit)(this)
        }
    } as (Composer, Int) -> Unit)(composer, 0)
}
