/*
 * Draws the download bar's percentage in bold white-on-bar text as a slot function taking
 * (composer, changed); the composable body is cast to that function type and run on the composer
 * it is given.
 */
package app.core

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The download bar's percentage label ("37%"). kind only tells the call sites apart. */
class PercentLabel(@JvmField val percent: Int, @JvmField val kind: Int) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? {
        (@Composable {
            // percent is printed as given, so values outside 0 to 100 show unchanged.
            Text("$percent%", color = Color(NoticePalette.textPrimary.toULong()), fontSize = 11.5.sp, fontWeight = FontWeight.SemiBold)
        } as (androidx.compose.runtime.Composer, Int) -> Unit)(composer as androidx.compose.runtime.Composer, 0)
        return Unit
    }
}
