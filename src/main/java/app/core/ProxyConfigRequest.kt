package app.core

import com.belvetec.ang.dto.UrlContentRequest
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * A text fetched through the local SOCKS bridge (ProxyListFetcher's default per-app list): the body
 * of a GET of [url] through 127.0.0.1:[port] with the bridge's credentials, or null when it fails.
 */
class ProxyConfigRequest(
    val url: String,
    val port: Int,
    val username: String?,
    val password: String?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> String? {
    override suspend fun invoke(scope: CoroutineScope): String? =
        runCatching { HttpClient.execute(UrlContentRequest(url, 15000, port, username, password)) }.getOrNull()
}
