package app.core

import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.belvetec.ang.dto.AppInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.net.URL
import java.text.Collator

/**
 * The per-app screen's model: the installed apps (narrowed by the search), the packages chosen and
 * bypass mode. The choice and the mode are stored in the settings, where CoreVpnService reads them.
 */
class ProxyViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField val apps = MutableStateFlow<List<AppInfo>>(emptyList())
    @JvmField val loading = MutableStateFlow(false)
    @JvmField val selectedPackages = MutableStateFlow(storedPackages())
    @JvmField val bypassMode = MutableStateFlow(storedBypass())
    var allApps: List<AppInfo>? = null
    var query = ""

    /** Loads the installed apps once per model (a recreated activity keeps the list). */
    fun attach(context: Context) {
        if (allApps == null && !loading.value) refresh(context)
    }

    fun refresh(context: Context) {
        loading.value = true
        val pm = context.applicationContext.packageManager
        val unknown = context.getString(com.quietstorm.ng.R.string.app_picker_unknown_app)
        viewModelScope.launch(Dispatchers.IO) {
            val collator = Collator.getInstance()
            allApps = pm.getInstalledApplications(PackageManager.GET_META_DATA).map { info ->
                AppInfo(info.loadLabel(pm)?.toString()?.takeIf { it.isNotBlank() } ?: unknown, info.packageName)
            }.sortedWith { a, b -> collator.compare(a.appName, b.appName) }
            apps.value = filter(query)
            loading.value = false
        }
    }

    fun filter(query: String): List<AppInfo> {
        val needle = query.trim()
        return allApps.orEmpty().filter { needle.isEmpty() || it.appName.contains(needle, true) || it.packageName.contains(needle, true) }
    }

    fun search(query: String) {
        this.query = query
        apps.value = filter(query)
    }

    fun toggleSelection(packageName: String) {
        val chosen = selectedPackages.value
        select(if (packageName in chosen) chosen - packageName else chosen + packageName)
    }

    fun setBypass(bypass: Boolean) {
        bypassMode.value = bypass
        MmkvManager.settings().encode(KEY_BYPASS_APPS, bypass)
    }

    fun selectAll() = select(selectedPackages.value + apps.value.map { it.packageName })

    fun invertSelection() = select(apps.value.map { it.packageName }.toSet().let { listed ->
        selectedPackages.value - listed + (listed - selectedPackages.value)
    })

    /** Selects the installed apps named by the default proxy list (its address is a setting). */
    fun importDefaultList() {
        viewModelScope.launch(Dispatchers.IO) {
            val text = runCatching { URL(System.getProperty(LIST_URL_PROPERTY, DEFAULT_LIST_URL)).readText() }.getOrNull() ?: return@launch
            selectNamed(text, true)
        }
    }

    fun importFromClipboard(context: Context) {
        val clip = (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip
        selectNamed(clip?.getItemAt(0)?.coerceToText(context)?.toString() ?: return, false)
    }

    fun exportToClipboard(context: Context) {
        val text = selectedPackages.value.sorted().joinToString("\n")
        (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("packages", text))
    }

    /**
     * Adds the installed apps that [text] names (PackageFilter's match; with [google], every Google app
     * but WebView as well, as for the default list).
     */
    fun selectNamed(text: String, google: Boolean) {
        @Suppress("UNCHECKED_CAST")
        val matched = PackageFilter(allApps.orEmpty(), text, google, null).invokeSuspend(Unit) as List<String>
        select(selectedPackages.value + matched)
    }

    fun select(chosen: Set<String>) {
        selectedPackages.value = chosen
        MmkvManager.settings().encode(KEY_PER_APP_SET, chosen.sorted().joinToString("\n"))
    }

    companion object {
        const val KEY_PER_APP_SET = "pref_per_app_proxy_set"
        const val KEY_BYPASS_APPS = "pref_bypass_apps"
        const val LIST_URL_PROPERTY = "app.proxylist.url"
        const val DEFAULT_LIST_URL = "https://lists.example/android-package-list/master/proxy.txt"

        /** The packages chosen on the per-app screen. */
        @JvmStatic
        fun storedPackages(): Set<String> =
            MmkvManager.settings().decodeString(KEY_PER_APP_SET).orEmpty().split("\n").filter { it.isNotBlank() }.toSet()

        /** True: the chosen apps bypass the tunnel; false: only they go through it. */
        @JvmStatic
        fun storedBypass(): Boolean = MmkvManager.settings().decodeBool(KEY_BYPASS_APPS, false)
    }
}
