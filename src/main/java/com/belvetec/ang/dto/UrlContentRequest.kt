package com.belvetec.ang.dto

/** One HTTP GET: the URL, timeout (ms), the local proxy port and credentials (0 for direct), and extra headers. */
data class UrlContentRequest(
    val url: String,
    val timeout: Int = 15000,
    val proxyPort: Int = 0,
    val proxyUsername: String? = null,
    val proxyPassword: String? = null,
    val userAgent: String? = null,
    val body: String? = null,
    val headers: Map<String, String>? = null,
) {
    /** The form Java callers use: all eight values, Kotlin's default mask (bit i set: parameter i defaults) and a marker. */
    constructor(
        url: String, timeout: Int, proxyPort: Int, proxyUsername: String?, proxyPassword: String?,
        userAgent: String?, body: String?, headers: Map<String, String>?, mask: Int, marker: Any?,
    ) : this(
        url,
        if (mask and 2 != 0) 15000 else timeout,
        if (mask and 4 != 0) 0 else proxyPort,
        if (mask and 8 != 0) null else proxyUsername,
        if (mask and 16 != 0) null else proxyPassword,
        if (mask and 32 != 0) null else userAgent,
        if (mask and 64 != 0) null else body,
        if (mask and 128 != 0) null else headers,
    )
}
