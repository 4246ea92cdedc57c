/*
 * When a best address exists, draws a full-width column with that address and a button that hands
 * the same address to onApply; with no best address it draws nothing. The Composable lambda is
 * cast to its (Composer, Int) form and run directly on the given composer with changed 0.
 */
package app.core

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

/** The done scan's best address ([bestIp]) and its apply button, which hands it to [onApply]. */
class ScanSummaryTitle(private val variant: Int, private val bestIp: String?, private val onApply: Function1<Any?, *>) :
    Function3<Any?, Any?, Any?, Unit> {
    /**
     * Casting a Composable lambda to a plain function type is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) {
        // Returning before the lambda runs means a null bestIp emits no UI at all.
        val ip = bestIp ?: return
        (@Composable {
            Column(Modifier.fillMaxWidth().padding(12.dp, 8.dp)) {
                Text("🥇 Best $ip", Modifier.testTag("best_ip"), color = Color(ScanPanels.colorBest.toULong()))
                // The click captures ip, the non-null local, rather than reading the field again.
                Button({ onApply.invoke(ip) }, Modifier.fillMaxWidth().testTag("apply_best"),
                    colors = ButtonDefaults.buttonColors(Color(ScanPanels.colorBest.toULong()))) {
                    ScanLabel("⚡ Apply Best IP", ScanPanels.colorAccent, 15, true).draw(androidx.compose.runtime.currentComposer)
                }
            }
        } as (Composer, Int) -> Unit)(composer as Composer, 0)
    }
}
