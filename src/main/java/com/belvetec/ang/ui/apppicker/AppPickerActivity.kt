/*
 * Lets the user pick apps from a list held in AppPickerViewModel and returns the picked package
 * names to the caller. RenderContent collects the view model's app list, loading state and
 * selection, and passes user actions back to view-model methods. onCreate seeds the selection from
 * the intent only once, then either re-sorts apps already in memory or starts a single load. The
 * initialized and loadingStarted flags stop a recreated activity from repeating that work.
 */
package com.belvetec.ang.ui.apppicker

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.core.AppPickerScreen
import app.core.AppPickerViewModel
import app.core.AppUtils
import com.quietstorm.ng.R
import com.belvetec.ang.dto.AppInfo
import com.belvetec.ang.ui.base.BaseComponentActivity
import java.text.Collator

/**
 * Activity for selecting apps.
 * Returns the selected package names to the calling activity.
 */
class AppPickerActivity : BaseComponentActivity() {

    /**
     * The view model outlives a recreated activity, so its flags and lists carry over to the new
     * instance.
     */
    private val viewModel: AppPickerViewModel by viewModels()

    override fun renderContent(changedFlags: Int, composer: app.core.Composer) =
        (@Composable { RenderContent() } as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, changedFlags)

    @Composable
    fun RenderContent() {
        val apps by viewModel.apps.collectAsStateWithLifecycle()
        val loading by viewModel.loading.collectAsStateWithLifecycle()
        val selectedPackages by viewModel.selectedPackages.collectAsStateWithLifecycle()
        // Without a "picker_title" extra, the per-app proxy settings string is shown as the title.
        val title = intent.getStringExtra("picker_title") ?: getString(R.string.per_app_proxy_settings)

        AppPickerScreen(
            title = title,
            apps = apps,
            loading = loading,
            selectedPackages = selectedPackages,
            onNavigateBack = ::finish,
            onToggleSelection = { viewModel.toggleSelection(it) },
            onSearch = { viewModel.searchApps(it) },
            onRefresh = { viewModel.refresh() },
            onSelectAll = { viewModel.selectAll() }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Initialize ViewModel with selected packages from intent
        val initialSelected: List<String> = intent.getStringArrayListExtra("selected_packages") ?: emptyList()
        // Seeding only once keeps a recreated activity from overwriting the user's toggles with
        // the original intent extra.
        if (!viewModel.initialized) {
            viewModel.initialized = true
            viewModel._selectedPackages.value = initialSelected.toSet()
        }

        // Load apps if not already loaded
        val loadedApps = viewModel.allApps
        // Apps loaded earlier are relabeled and re-sorted instead of reloaded, so a changed locale
        // updates the placeholder's name and the collation order.
        if (loadedApps != null) {
            val unknownLabel = AppUtils.getContext(viewModel.app.value).getString(R.string.app_picker_unknown_app)
            // Re-label the placeholder entry with the current localized name
            val relabeled = loadedApps.map { info ->
                if (info.packageName == "__unknown_app__") info.copy(appName = unknownLabel) else info
            }
            val collator = Collator.getInstance()
            val pinned = viewModel.pinnedPackages
            // Pinned packages first, then by localized app name
            val comparator = { first: AppInfo, second: AppInfo ->
                val firstPinned = first.packageName in pinned
                val secondPinned = second.packageName in pinned
                if (firstPinned != secondPinned) {
                    // A pinned entry compared with an unpinned one returns -1, which puts the
                    // pinned entry first; two pinned or two unpinned entries fall through to the
                    // collator.
                    if (firstPinned) -1 else 1
                } else {
                    collator.compare(first.appName, second.appName)
                }
            }
            viewModel.allApps = relabeled.sortedWith(Comparator(comparator))
            // Reapplying the stored search query keeps the visible list consistent with the newly
            // sorted list.
            viewModel._apps.value = viewModel.filterApps(viewModel.searchQuery)
            return
        }
        // A load that has already been launched is not started a second time.
        if (viewModel.loadingStarted) {
            return
        }
        val context = applicationContext
        val unknownLabel = AppUtils.getContext(viewModel.app.value).getString(R.string.app_picker_unknown_app)
        // The flag is set before launching, so a recreation during the load takes the early return
        // above.
        viewModel.loadingStarted = true
        viewModel.launchTask { viewModel.loadApps(context, unknownLabel) }
    }

    /**
     * Each finish, including the back action wired in RenderContent, reports RESULT_OK. The
     * selection is sorted first, so a set {b, a} is returned as [a, b].
     */
    override fun finish() {
        // Return selected packages to calling activity
        val resultIntent = Intent().apply {
            putStringArrayListExtra(
                "selected_packages",
                ArrayList(viewModel._selectedPackages.value.sorted())
            )
        }
        setResult(Activity.RESULT_OK, resultIntent)
        super.finish()
    }
}
