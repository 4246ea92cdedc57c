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
    val url = ProxyViewModel.listUrl()
    // A null or empty module result falls back to the request below.
    val moduleResult = withContext(Dispatchers.IO) { coreTaskLambda() }
    val proxyLines = if (moduleResult.isNullOrEmpty()) {
        val socksUsername = ProxySettings.getUsername()
        val socksPassword = ProxySettings.getPassword()
        val bridgePort = ProxySettings.INSTANCE.bridgePort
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
