package app.core

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Hands [url] to [fetchProxies] and, if that succeeds, enables proxy mode.
 */
internal suspend fun ProxyController.fetchAndApplyList(url: String, context: Context) {
    // Lists from this path are applied with useModules off, unlike fetchDefaultList.
    if (fetchProxies(url, context, useModules = false)) {
        setProxyEnabled(true)
        AppPrefs.dirty.set(true)
    }
}

/**
 * Loads the proxy list on the IO dispatcher; if that gives nothing, requests the default list URL
 * instead. Enables proxy mode when the list is applied.
 */
internal suspend fun ProxyController.fetchDefaultList(context: Context) {
    val url = "https://lists.example/android-package-list/master/proxy.txt"
    // A null or empty module result falls back to the request below.
    val moduleResult = withContext(Dispatchers.IO) { coreTaskLambda() }
    val proxyLines = if (moduleResult.isNullOrEmpty()) {
        val socksUsername = ProxySettings.socksUsername
        val socksPassword = ProxySettings.socksPassword
        val bridgePort = ProxySettings.bridgePort
        // A null response becomes an empty string, so fetchProxies always gets text.
        withContext(Dispatchers.IO, ProxyConfigRequest(url, bridgePort, socksUsername, socksPassword, null)) ?: ""
    } else {
        moduleResult
    }
    if (fetchProxies(proxyLines, context, useModules = true)) {
        setProxyEnabled(true)
        AppPrefs.dirty.set(true)
    }
}
