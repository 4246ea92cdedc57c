/*
 * Renders three full-screen overlays for messages, logs and address ranges. Each one goes through
 * Overlay, which puts a close button and a single action button above the overlay's content. The
 * public entry points take a raw Composer and enter composition through run. Callbacks arrive as
 * untyped Function0 or Function1 and receive ids, text, buckets or items. Log filtering sits in
 * shownLogLines as plain list work, so it can run outside composition.
 */
package app.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.belvetec.ang.senpai.MessageCenterItem

/**
 * The home's overlays that ScreenContent variant 1 calls and the first commit holds no body for
 * (CollectionSizes.messageCenter, BuildersKt.logsScreen, RangeScreens.rangeList; the info overlay is
 * AppUtils.infoScreen and the subscription details are UiHelpers.subscriptionQuotaCard): each a column with a close action and what its arguments give.
 */
@Suppress("UNCHECKED_CAST")
object HomeOverlays {
    @JvmStatic
    fun messages(
        items: List<*>, unread: Int, loading: Boolean, highlighted: String?, onReload: Function0<*>, onMarkRead: Function1<Any?, *>,
        onDismiss: Function1<Any?, *>, onCta: Function1<Any?, *>, onPlans: Function0<*>, onClose: Function0<*>, composer: Composer, flags: Int
    ) = run(composer) {
        // onReload fills the overlay's action slot, so its OK button reloads the messages.
        Overlay(onClose, onReload) {
            // The bar shows above the list while loading, and the current items still render below
            // it.
            if (loading) LinearProgressIndicator(Modifier.fillMaxWidth())
            Text("$unread")
            LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // Entries that are not MessageCenterItem are dropped, so a mixed list shows only
                // the matching ones.
                items(items.filterIsInstance<MessageCenterItem>()) { item ->
                    Card(Modifier.fillMaxWidth()) {
                        Column(Modifier.padding(12.dp)) {
                            // Only the item whose id equals highlighted is bold, and a null
                            // highlighted bolds none.
                            Text(item.title, fontWeight = if (item.id == highlighted) FontWeight.Bold else null)
                            Text(item.body)
                            FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                                // Mark-read and dismiss pass the item's id, while the call to
                                // action passes the whole item.
                                OutlinedButton({ onMarkRead.invoke(item.id) }) { Text(stringResource(android.R.string.ok)) }
                                OutlinedButton({ onDismiss.invoke(item.id) }) { Text(stringResource(android.R.string.cancel)) }
                                // A blank address hides the call-to-action button entirely.
                                if (item.ctaUrl.isNotBlank()) {
                                    // The call to action opens its address, then reports the click.
                                    val context = androidx.compose.ui.platform.LocalContext.current
                                    OutlinedButton({
                                        // runCatching swallows a failed launch, for example when
                                        // no activity handles the address, and onCta still runs
                                        // after it.
                                        runCatching {
                                            // FLAG_ACTIVITY_NEW_TASK lets the launch work from a
                                            // context that is not an Activity.
                                            context.startActivity(
                                                android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(item.ctaUrl))
                                                    .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
                                            )
                                        }
                                        onCta.invoke(item)
                                    }) { Text(item.ctaLabel.ifBlank { item.ctaUrl }) }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @JvmStatic
    fun logs(
        lines: List<*>, query: String?, bucket: LogFilter, onSearch: Function1<Any?, *>, onBucket: Function1<Any?, *>, onRefresh: Function0<*>,
        onCopy: Function0<*>, onClear: Function0<*>, onClose: Function0<*>, composer: Composer, flags: Int
    ) = run(composer) {
        // onRefresh fills the overlay's action slot here.
        Overlay(onClose, onRefresh) {
            // A null query shows as empty. Each keystroke goes only to onSearch, so the field
            // changes once the caller passes the new query back.
            OutlinedTextField(query ?: "", { onSearch.invoke(it) }, Modifier.fillMaxWidth(), singleLine = true)
            // The bucket picker is ComposeLambdaHost with selector 8, the current bucket and a
            // callback forwarding the pick to onBucket, invoked in this column with the current
            // composer.
            ComposeLambdaHost(8, bucket, hp1 { onBucket.invoke(it) }).invoke(ColumnScopeHolder.a, app.core.Composer.of(currentComposer), 0)
            FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedButton({ onCopy.invoke() }) { Text(stringResource(android.R.string.copy)) }
                OutlinedButton({ onClear.invoke() }) { Text(stringResource(com.quietstorm.ng.R.string.action_delete)) }
            }
            // The shown lines are recomputed on every recomposition, since nothing here is
            // remembered.
            LazyColumn { items(shownLogLines(lines, query, bucket)) { Text(it) } }
        }
    }

    /** The log entries that the level bucket and the search (any case) let through, as LineMapper writes them. */
    @JvmStatic
    fun shownLogLines(lines: List<*>, query: String?, bucket: LogFilter): List<String> {
        // Each LogEntry becomes its text through LineMapper(13), and the result is cast to String.
        val format = LineMapper(13)
        // The level filter runs first, then formatting, then the search. The query therefore
        // matches the written line, trimmed and in any case: for example, " warn " matches a line
        // containing "WARN".
        return lines.filterIsInstance<LogEntry>().filter {
            // The when is exhaustive over LogFilter, so a new bucket value will not compile until
            // it gets a branch here.
            when (bucket) {
                LogFilter.ALL -> true
                LogFilter.CORE -> it.level == LogLevel.CORE
                LogFilter.WARNINGS_ERRORS -> it.level == LogLevel.WARN || it.level == LogLevel.ERROR
            }
        }.map { format.invoke(it) as String }.filter { query.isNullOrBlank() || it.contains(query.trim(), ignoreCase = true) }
    }

    @JvmStatic
    fun ranges(state: UpdateUiState, onSearch: Function1<Any?, *>, onCopy: Function0<*>, onClose: Function0<*>, composer: Composer, flags: Int) =
        run(composer) {
            // In the ranges overlay the action slot copies instead of reloading.
            Overlay(onClose, onCopy) {
                // A null query shows as empty, a null entry list shows nothing, and each entry
                // displays through its toString.
                OutlinedTextField(state.rangeSearchQuery ?: "", { onSearch.invoke(it) }, Modifier.fillMaxWidth(), singleLine = true)
                LazyColumn { items(state.rangeEntries.orEmpty().map { it.toString() }) { Text(it) } }
            }
        }

    /** A full-size column: close and the overlay's main action on top, then its content. */
    @Composable
    private fun Overlay(onClose: Function0<*>, onAction: Function0<*>, content: @Composable () -> Unit) {
        Column(Modifier.fillMaxSize().padding(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Close always reads as cancel and the action as OK, whatever the action does.
                OutlinedButton({ onClose.invoke() }) { Text(stringResource(com.quietstorm.ng.R.string.qsn3d_cancel)) }
                OutlinedButton({ onAction.invoke() }) { Text(stringResource(android.R.string.ok)) }
            }
            // The content follows the button row in the same spaced column.
            content()
        }
    }

    /**
     * Invokes the composable lambda as a (Composer, Int) function with the caller's composer and
     * changed flags 0, which is how each entry point here enters composition.
     */
    private fun run(composer: Composer, content: @Composable () -> Unit) = (content as (Composer, Int) -> Unit)(composer, 0)
}
