/*
 * Draws the per-app proxy screen from values the caller holds and sends every user action back
 * through the callbacks. The only state it keeps itself is the search text. The composable body is
 * cast to the (Composer, Int) function type and run with the caller's composer and changed flags,
 * so Java can call render directly. A check mark shows only whether a package name is in
 * selectedPackages, so a mark changes only when the caller passes a new set.
 */
package app.core

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Checkbox
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.belvetec.ang.dto.AppInfo
import com.quietstorm.ng.R

/**
 * The per-app proxy screen: back, title and reload; bypass mode; select all, invert, the default
 * list, clipboard import/export; a search field and the apps with their check marks.
 */
object PerAppProxyScreen {
    @JvmStatic
    fun render(
        apps: List<*>, loading: Boolean, selectedPackages: Set<*>, bypassMode: Boolean,
        onBack: ValueSupplier, onToggle: ValueConsumer, onSelectAll: ValueSupplier, onBypass: ValueConsumer,
        onSearch: ValueConsumer, onInvert: ValueSupplier, onImportDefault: ValueSupplier, onImport: ValueSupplier,
        onExport: ValueSupplier, onRefresh: ValueSupplier, composer: Composer, changed: Int
    ) = (@Composable {
        // query is remembered across recompositions, so the field keeps its text. Filtering is
        // left to onSearch, and apps is drawn exactly as given.
        var query by remember { mutableStateOf("") }
        Column(Modifier.fillMaxSize()) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                TextButton({ onBack.invoke() }, Modifier.testTag("perapp_back")) { Text("←") }
                Text(stringResource(R.string.title_pref_per_app_proxy), Modifier.weight(1f))
                // While loading is true the reload button is disabled, so this button cannot start
                // a second load during one that is running.
                TextButton({ onRefresh.invoke() }, enabled = !loading) { Text("⟳") }
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(R.string.per_app_bypass_mode), Modifier.weight(1f))
                // The switch shows bypassMode as passed in; flipping it only calls onBypass with
                // the new value.
                Switch(bypassMode, { onBypass.invoke(it) }, Modifier.testTag("perapp_bypass"))
            }
            Row {
                TextButton({ onSelectAll.invoke() }) { Text("✓✓") }
                TextButton({ onInvert.invoke() }) { Text("⇄") }
                TextButton({ onImportDefault.invoke() }, Modifier.testTag("perapp_default")) { Text("↓") }
                TextButton({ onImport.invoke() }) { Text(stringResource(R.string.menu_import_clipboard)) }
                TextButton({ onExport.invoke() }) { Text("⧉") }
            }
            // The field shows the local query, which is set before onSearch runs, so the text
            // follows each key press whatever the caller does with it.
            OutlinedTextField(query, { query = it; onSearch.invoke(it) }, Modifier.fillMaxWidth().testTag("perapp_search"), singleLine = true)
            LazyColumn(Modifier.weight(1f)) {
                // Each entry is cast to AppInfo, so a list holding any other type throws
                // ClassCastException. Package names are the item keys, and LazyColumn rejects keys
                // used twice, so apps must not repeat a package.
                items(apps.map { it as AppInfo }, key = { it.packageName }) { app ->
                    Row(Modifier.fillMaxWidth().clickable { onToggle.invoke(app.packageName) }.testTag("app_${app.packageName}"), verticalAlignment = Alignment.CenterVertically) {
                        // The row and its checkbox both send the same package name to onToggle.
                        Checkbox(app.packageName in selectedPackages, { onToggle.invoke(app.packageName) })
                        Column { Text(app.appName); Text(app.packageName) }
                    }
                }
            }
        }
    } as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, changed)
}
