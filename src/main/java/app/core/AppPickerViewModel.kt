package app.core

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.belvetec.ang.dto.AppInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.text.Collator

/**
 * The app picker's model: the installed apps (the packages chosen when it opened pinned first, then
 * by name), the search that narrows them and the chosen package names.
 */
class AppPickerViewModel(application: Application) : AndroidViewModel(application) {
    val app = MutableStateFlow(application)
    val _apps = MutableStateFlow<List<AppInfo>>(emptyList())
    val apps = _apps
    val loading = MutableStateFlow(false)
    val _selectedPackages = MutableStateFlow<Set<String>>(emptySet())
    val selectedPackages = _selectedPackages
    var initialized = false
    var loadingStarted = false
    var allApps: List<AppInfo>? = null
    var searchQuery = ""
    val pinnedPackages: Set<String> get() = _selectedPackages.value

    fun launchTask(block: suspend () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) { block() }
    }

    /** Reads the installed apps; one without a label is named unknownLabel. */
    suspend fun loadApps(context: Context, unknownLabel: String) {
        loading.value = true
        val pm = context.packageManager
        val pinned = pinnedPackages
        val collator = Collator.getInstance()
        allApps = pm.getInstalledApplications(PackageManager.GET_META_DATA).map { info ->
            AppInfo(info.loadLabel(pm)?.toString()?.takeIf { it.isNotBlank() } ?: unknownLabel, info.packageName)
        }.sortedWith { first, second ->
            val a = first.packageName in pinned
            val b = second.packageName in pinned
            if (a != b) (if (a) -1 else 1) else collator.compare(first.appName, second.appName)
        }
        _apps.value = filterApps(searchQuery)
        loading.value = false
    }

    /** The apps whose name or package name holds the query, ignoring case (all for a blank one). */
    fun filterApps(query: String): List<AppInfo> {
        val needle = query.trim()
        return allApps.orEmpty().filter { needle.isEmpty() || it.appName.contains(needle, true) || it.packageName.contains(needle, true) }
    }

    fun toggleSelection(packageName: String) {
        val chosen = _selectedPackages.value
        _selectedPackages.value = if (packageName in chosen) chosen - packageName else chosen + packageName
    }

    fun searchApps(query: String) {
        searchQuery = query
        _apps.value = filterApps(query)
    }

    fun refresh() {
        allApps = null
        launchTask { loadApps(app.value, app.value.getString(com.quietstorm.ng.R.string.app_picker_unknown_app)) }
    }

    /** Chooses every listed app, or none when all of them are chosen already. */
    fun selectAll() {
        val listed = _apps.value.map { it.packageName }.toSet()
        _selectedPackages.value = if (_selectedPackages.value.containsAll(listed)) _selectedPackages.value - listed else _selectedPackages.value + listed
    }
}
