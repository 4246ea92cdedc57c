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
        viewModelScope.launch(Dispatchers.IO) {
            allApps = installed(context)
            apps.value = filter(query)
            loading.value = false
        }
    }

    /** The installed apps, sorted by name. */
    fun installed(context: Context): List<AppInfo> {
        val pm = context.applicationContext.packageManager
        val unknown = context.getString(com.quietstorm.ng.R.string.app_picker_unknown_app)
        val collator = Collator.getInstance()
        return pm.getInstalledApplications(PackageManager.GET_META_DATA).map { info ->
            AppInfo(info.loadLabel(pm)?.toString()?.takeIf { it.isNotBlank() } ?: unknown, info.packageName)
        }.sortedWith { a, b -> collator.compare(a.appName, b.appName) }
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

    /**
     * Selects the installed apps named by the default proxy list (ProxyListFetcher's
     * fetchDefaultList; its address is a setting) and turns bypass mode off.
     */
    fun importDefaultList() {
        viewModelScope.launch { fetchDefaultList(getApplication()) }
    }

    /** ProxyListFetcher's module list: the default list fetched directly (CoreTaskLambda kind 6), or null. */
    fun coreTaskLambda(): String? = runCatching { CoreTaskLambda(2, null, 6).invokeSuspend(Unit) as String? }.getOrNull()

    /**
     * Selects the installed apps that the list [text] names (with [useModules], the Google apps as
     * well, as for the default list); false when the text is blank.
     */
    fun fetchProxies(text: String, context: Context, useModules: Boolean): Boolean {
        if (text.isBlank()) return false
        if (allApps == null) allApps = installed(context)
        selectNamed(text, useModules)
        return true
    }

    /** Proxy mode: the chosen apps go through the tunnel (bypass mode off). */
    fun setProxyEnabled(enabled: Boolean) = setBypass(!enabled)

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

        /** The default proxy-app list's address (ProxyListFetcher, CoreTaskLambda kind 6): the setting; unset, none. */
        @JvmStatic
        fun listUrl(): String = System.getProperty(LIST_URL_PROPERTY, "")

        /** The packages chosen on the per-app screen. */
        @JvmStatic
        fun storedPackages(): Set<String> =
            MmkvManager.settings().decodeString(KEY_PER_APP_SET).orEmpty().split("\n").filter { it.isNotBlank() }.toSet()

        /** True: the chosen apps bypass the tunnel; false: only they go through it. */
        @JvmStatic
        fun storedBypass(): Boolean = MmkvManager.settings().decodeBool(KEY_BYPASS_APPS, false)
    }
}
