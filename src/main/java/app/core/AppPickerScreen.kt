/*
 * Draws the app picker as one column: a header row, a search field and a lazy list of app rows. It
 * holds only the search text itself; the list, the loading flag and the chosen set all come from
 * the caller, and every tap is passed back through a callback. A check mark therefore changes only
 * after the caller passes in a new selectedPackages.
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
import com.belvetec.ang.dto.AppInfo

/** The app picker: its title, back, select all and refresh, a search field and the apps with their check marks. */
@Composable
fun AppPickerScreen(
    title: String,
    apps: List<AppInfo>,
    loading: Boolean,
    selectedPackages: Set<String>,
    onNavigateBack: () -> Unit,
    onToggleSelection: (String) -> Unit,
    onSearch: (String) -> Unit,
    onRefresh: () -> Unit,
    onSelectAll: () -> Unit,
) {
    // The typed text lives here so the field shows each keystroke at once; the list narrows only
    // when the caller passes back a filtered apps list.
    var query by remember { mutableStateOf("") }
    Column(Modifier.fillMaxSize()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = onNavigateBack, modifier = Modifier.testTag("picker_back")) { Text("←") }
            Text(title, Modifier.weight(1f))
            TextButton(onClick = onSelectAll, modifier = Modifier.testTag("picker_select_all")) { Text("✓✓") }
            // Refresh is disabled while loading is true; back and select-all stay active.
            TextButton(onClick = onRefresh, enabled = !loading) { Text("⟳") }
        }
        // Each change updates the local text first and then sends the same string to onSearch.
        OutlinedTextField(query, { query = it; onSearch(it) }, Modifier.fillMaxWidth().testTag("picker_search"), singleLine = true)
        LazyColumn(Modifier.weight(1f)) {
            // Rows are keyed by package name, so a row keeps its state when the list is filtered
            // or reordered; Compose rejects two apps with the same package name.
            items(apps, key = { it.packageName }) { app ->
                Row(Modifier.fillMaxWidth().clickable { onToggleSelection(app.packageName) }.testTag("app_${app.packageName}"), verticalAlignment = Alignment.CenterVertically) {
                    // The row click and the box both send the same package to onToggleSelection;
                    // the box is checked when that package is in selectedPackages.
                    Checkbox(app.packageName in selectedPackages, { onToggleSelection(app.packageName) })
                    Column { Text(app.appName); Text(app.packageName) }
                }
            }
        }
    }
}
