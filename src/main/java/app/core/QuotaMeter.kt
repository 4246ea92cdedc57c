@file:JvmName("QuotaMeterKt")

package app.core

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The quota card's meter (AppHelper.drawQuotaCard): a ring of the given size (dp), its track faint
 * and the progress (0..1) drawn as an arc in the given colour, with the value (a percent or "∞") and
 * its label in the centre.
 */
@Suppress("UNCHECKED_CAST")
fun drawQuotaMeter(progress: Float, value: String, label: String, color: Long, modifier: Modifier?, size: Float, composer: Composer, changed: Int) {
    val tint = Color(color.toULong())
    (@Composable {
        Box((modifier ?: Modifier).size(size.dp), contentAlignment = Alignment.Center) {
            Canvas(Modifier.fillMaxSize().padding(6.dp)) {
                val stroke = Stroke(10.dp.toPx(), cap = StrokeCap.Round)
                drawArc(tint.copy(alpha = 0.18f), -90f, 360f, false, style = stroke)
                drawArc(tint, -90f, 360f * progress.coerceIn(0f, 1f), false, style = stroke)
            }
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(value, color = tint, fontSize = 22.sp, fontWeight = FontWeight.Bold)
                Text(label, fontSize = 10.sp)
            }
        }
    } as (Composer, Int) -> Unit)(composer, 0)
}
