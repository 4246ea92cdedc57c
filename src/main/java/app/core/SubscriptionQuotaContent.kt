/*
 * Fills the quota screen's lazy list: j takes the LazyListScope and adds three entries in order,
 * the usage card, the dates card and the action row. Every figure arrives already computed in the
 * constructor (percentages, texts, byte counts, unit labels), so the composables only lay them
 * out. Apart from clamping the bar, the one calculation here is size, which turns byte counts into
 * GiB or MiB text. The three callbacks run only from the action buttons.
 */
package app.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belvetec.ang.senpai.SubscriptionQuotaInfo
import com.quietstorm.ng.R
import java.util.Locale

/**
 * The subscription quota card's list content (UiHelpers.subscriptionQuotaCard): the usage card
 * (title, status, bar, remaining, used and traffic), the dates card (devices, start, expiry,
 * remaining time, last synced), and the refresh, renew and details actions.
 */
class SubscriptionQuotaContent(
    @JvmField val onRefresh: fp1, @JvmField val onRenew: fp1, @JvmField val licenseValid: Boolean,
    @JvmField val quota: SubscriptionQuotaInfo?, @JvmField val entry: DataHolder?, @JvmField val totalBytes: Long,
    @JvmField val usageFraction: Float, @JvmField val remainingPercent: Int, @JvmField val usagePercent: Int,
    @JvmField val remainingText: String, @JvmField val remainingTimeText: String, @JvmField val usedBytes: Long,
    @JvmField val gbUnit: String, @JvmField val mbUnit: String, @JvmField val downloadBytes: Long,
    @JvmField val uploadBytes: Long, @JvmField val devicesText: String, @JvmField val createdText: String,
    @JvmField val expiryText: String, @JvmField val updatedText: String, @JvmField val onDetails: fp1,
) : hp1 {
    /**
     * p1 must be a LazyListScope, or the cast fails. Each item becomes a separate lazy entry,
     * which is composed only when it scrolls into view.
     */
    override fun j(p1: Any?): Any? {
        val scope = p1 as LazyListScope
        scope.item { UsageCard() }
        scope.item { DatesCard() }
        scope.item { Actions() }
        return Unit
    }

    @Composable
    private fun UsageCard() {
        Card(Modifier.fillMaxWidth()) {
            Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // A missing entry, a null name and a blank name all fall back to the default title
                // string.
                val title = entry?.name?.takeIf { it.isNotBlank() } ?: stringResource(R.string.novapulse_sub_default_title)
                Text(title, fontSize = 18.sp, fontWeight = FontWeight.Bold)
                // The plan row appears only when quota is present and its plan name is not blank.
                quota?.planName?.takeIf { it.isNotBlank() }?.let { Row { Text(stringResource(R.string.novapulse_sub_plan_label) + ": " + it) } }
                // The status line shows only for a licence that is not valid; with no quota it
                // shows an empty string.
                if (!licenseValid) Text(quota?.licenseStatus.orEmpty(), color = Color(fr3.m.toULong()))
                // The bar is clamped to 0..1, so a usage above the total, such as 1.3, draws as a
                // full bar.
                LinearProgressIndicator(progress = { usageFraction.coerceIn(0f, 1f) }, modifier = Modifier.fillMaxWidth())
                Text(stringResource(R.string.novapulse_used_pct_fmt, usagePercent.toString()) + "  ·  " +
                    stringResource(R.string.novapulse_remaining_pct_fmt, remainingPercent.toString()))
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                    Text(stringResource(R.string.novapulse_remaining_traffic_label))
                    Text(remainingText, fontWeight = FontWeight.Bold)
                }
                // With a total of zero or less, only the used amount shows, e.g. "512.0 MB" with
                // units MB and GB; otherwise it shows used and total, e.g. "1.50 GB / 10.00 GB".
                Text(size(usedBytes) + if (totalBytes > 0L) " / " + size(totalBytes) else "")
                // Upload comes first with the up arrow, then download with the down arrow, and
                // both pass through size.
                Text("\u2191 " + size(uploadBytes) + "   \u2193 " + size(downloadBytes))
            }
        }
    }

    @Composable
    private fun DatesCard() {
        // The top padding separates this card from the usage card, because the lazy entries add no
        // spacing between them.
        Card(Modifier.fillMaxWidth().padding(top = 12.dp)) {
            Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                Text(stringResource(R.string.novapulse_sub_dates_title), fontWeight = FontWeight.Bold)
                Line(stringResource(R.string.novapulse_devices_label), devicesText)
                Line(stringResource(R.string.novapulse_sub_start_date), createdText)
                Line(stringResource(R.string.novapulse_sub_expiry_date), expiryText)
                Line(stringResource(R.string.novapulse_sub_remaining_time), remainingTimeText)
                Line(stringResource(R.string.novapulse_sub_last_synced), updatedText)
            }
        }
    }

    @Composable
    private fun Line(label: String, value: String) {
        // SpaceBetween puts the label at the start of the row and the value at the end.
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            Text(label)
            Text(value)
        }
    }

    @Composable
    private fun Actions() {
        Row(Modifier.fillMaxWidth().padding(top = 12.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // The buttons only invoke callbacks, so refreshing, renewing and showing details
            // happen in the code that built this object.
            OutlinedButton(onClick = { onRefresh.invoke() }) { Text(stringResource(R.string.novapulse_sub_refresh_btn)) }
            Button(onClick = { onRenew.invoke() }) { Text(stringResource(R.string.novapulse_sub_renew_btn)) }
            TextButton(onClick = { onDetails.invoke() }) { Text(stringResource(R.string.novapulse_view_details_chevron)) }
        }
    }

    /** The card's sizes: GiB with two decimals from 1 GiB up, else MiB with one, in the units given. */
    private fun size(bytes: Long): String {
        // A negative count becomes 0. For example, 1610612736 bytes is 1.5 × 1073741824 and prints
        // "1.50" with gbUnit, and 524288 bytes is below 1 GiB and prints "0.5" with mbUnit.
        // Locale.US keeps a dot as the decimal separator.
        val b = bytes.coerceAtLeast(0L).toDouble()
        return if (b >= 1073741824.0) String.format(Locale.US, "%.2f %s", b / 1073741824.0, gbUnit)
        else String.format(Locale.US, "%.1f %s", b / 1048576.0, mbUnit)
    }
}
