package app.core

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belvetec.ang.senpai.SalesPlanUiItem
import com.quietstorm.ng.R

/**
 * The plans screen (the home's plans overlay and the activation gate's plan list; xj5.k is its
 * short name): a reload and a close action and a bar while the plans load, written for the build;
 * then the first commit's bodies: one card a plan ([PlanCardContent]: title and badge, subtitle,
 * chips, description, price box, button) and the contact section ([PlanContactSection] kind 0).
 */
object ServerListRenderer {
    @JvmStatic
    fun render(plans: List<*>, loading: Boolean, onReload: Function0<*>, onClose: Function0<*>, composer: androidx.compose.runtime.Composer, changed: Int) {
        (@Composable { Plans(plans, loading, onReload, onClose) } as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 0)
    }

    /** The card's scope as PlanCardContent takes it: the card lays its content out as a column; the body only null-checks it. */
    private object CardScope : LayoutScope {
        override fun Modifier.align(alignment: Alignment): Modifier = this
        override fun Modifier.matchParentSize(): Modifier = this
    }

    @Composable
    private fun Plans(plans: List<*>, loading: Boolean, onReload: Function0<*>, onClose: Function0<*>) {
        val context = LocalContext.current
        val accent = androidx.compose.ui.graphics.Color(Colors.accent.toULong())
        Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Row {
                TextButton({ onClose.invoke() }) { Text(stringResource(android.R.string.cancel)) }
                TextButton({ onReload.invoke() }) { Text(stringResource(R.string.novapulse_plans_open_btn)) }
            }
            if (loading) LinearProgressIndicator(Modifier.fillMaxWidth())
            LazyColumn(
                contentPadding = PlanCardDefaults.contentPadding,
                verticalArrangement = Arrangement.spacedBy(PlanCardDefaults.itemSpacing.dp)
            ) {
                items(plans.filterIsInstance<SalesPlanUiItem>()) { plan ->
                    Card(Modifier.fillMaxWidth(), border = BorderStroke(1.dp, accent.copy(alpha = 0.35f))) {
                        Column(Modifier.padding(14.dp)) {
                            PlanCardContent(plan, Colors.accent, context).invoke(CardScope, Composer.of(currentComposer), 0)
                        }
                    }
                }
                item {
                    PlanContactSection(context, 0).invoke(object : BoxContentScope, LazyItemScope by this {}, Composer.of(currentComposer), 0)
                }
            }
        }
    }
}
