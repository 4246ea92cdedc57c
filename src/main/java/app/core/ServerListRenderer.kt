package app.core

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.belvetec.ang.senpai.SalesPlanUiItem
import com.quietstorm.ng.R

/**
 * The plans screen (the home's plans overlay and the activation gate's plan list; xj5.k is its
 * short name): a reload and a close action, a bar while the plans load, then one card per plan.
 */
object ServerListRenderer {
    @JvmStatic
    fun render(plans: List<*>, loading: Boolean, onReload: Function0<*>, onClose: Function0<*>, composer: androidx.compose.runtime.Composer, changed: Int) {
        (@Composable { Plans(plans, loading, onReload, onClose) } as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 0)
    }

    @Composable
    private fun Plans(plans: List<*>, loading: Boolean, onReload: Function0<*>, onClose: Function0<*>) {
        val accent = androidx.compose.ui.graphics.Color(Colors.accent.toULong())
        Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Row {
                TextButton({ onClose.invoke() }) { Text(stringResource(android.R.string.cancel)) }
                TextButton({ onReload.invoke() }) { Text(stringResource(R.string.novapulse_plans_open_btn)) }
            }
            if (loading) LinearProgressIndicator(Modifier.fillMaxWidth())
            LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                items(plans.filterIsInstance<SalesPlanUiItem>()) { plan ->
                    Card(Modifier.fillMaxWidth()) {
                        Column(Modifier.padding(12.dp)) {
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                Text(plan.title, Modifier.weight(1f), fontWeight = FontWeight.Bold)
                                // The badge, when the plan has one: the first commit's case 0.
                                if (plan.badge.isNotBlank()) Surface(shape = RoundedCornerShape(8.dp), color = accent.copy(alpha = 0.16f)) {
                                    SalesPlanItemContent(plan, accent.value.toLong(), 0).invoke(Composer.of(currentComposer), 0)
                                }
                            }
                            if (plan.subtitle.isNotBlank()) Text(plan.subtitle)
                            Text(stringResource(R.string.novapulse_plans_volume_fmt, plan.volumeGb.toString()))
                            Text(stringResource(R.string.novapulse_plans_days_fmt, plan.durationDays.toString()))
                            // The price column (its label, then the price or the toman amount): the first commit's default case.
                            Surface(Modifier.fillMaxWidth(), shape = RoundedCornerShape(11.dp), border = BorderStroke(1.dp, accent.copy(alpha = 0.28f))) {
                                SalesPlanItemContent(plan, accent.value.toLong(), 1).invoke(Composer.of(currentComposer), 0)
                            }
                        }
                    }
                }
            }
        }
    }
}
