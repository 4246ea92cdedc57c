package app.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quietstorm.ng.R
import java.text.DateFormat
import java.util.Date

/**
 * The ranges tab's stats card (ContentLambda3 kind 0's second entry; the first commit names it with
 * no body): the provider, the counts of its ranges (all, discovered, fetched from the CDN's list),
 * when CloudFront's list was last synced, and the first of the ranges. kind 1 is the one the page builds.
 */
class RangeStatsCard(
    @JvmField val provider: CdnProvider, @JvmField val holder: MainUiState2, @JvmField val total: Int, @JvmField val discovered: Int,
    @JvmField val fetched: Int, @JvmField val ranges: List<*>, @JvmField val kind: Int
) : Function3<Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        (@Composable {
            Card(Modifier.fillMaxWidth()) {
                Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    Text("${stringResource(R.string.qsn3d_tab_ranges)}: ${provider.name}", fontWeight = FontWeight.SemiBold)
                    Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                        Text("$total", fontSize = 20.sp, fontWeight = FontWeight.Bold)
                        Text("DISCOVERED $discovered")
                        Text("FETCHED $fetched")
                    }
                    if (provider == CdnProvider.CLOUDFRONT && holder.state.cloudFrontLastSyncedAt > 0) {
                        Text("CloudFront: " + DateFormat.getDateTimeInstance().format(Date(holder.state.cloudFrontLastSyncedAt)), fontSize = 12.sp)
                    }
                    for (entry in ranges.take(PREVIEW)) Text((entry as? RangeEntry)?.address ?: entry.toString(), fontSize = 12.sp)
                    if (ranges.size > PREVIEW) Text("\u2026 +${ranges.size - PREVIEW}", fontSize = 12.sp)
                }
            }
        } as (Composer, Int) -> Unit)(composer as Composer, 0)
        return Unit
    }

    private companion object {
        const val PREVIEW = 5
    }
}
