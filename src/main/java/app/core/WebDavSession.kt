package app.core

import com.belvetec.ang.dto.entities.WebDavConfig
import java.io.File
import java.io.IOException
import okhttp3.Credentials
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * The WebDAV server of the backup settings: [config] (URL, account, folder) and the [client] the
 * backup builds with the settings' timeouts. The archive goes to URL/path/name.
 */
object WebDavSession {
    @JvmField
    var config: WebDavConfig? = null

    @JvmField
    var client: HttpClient? = null

    /** Puts file into the settings' folder, making the folder's missing levels (MKCOL) first. */
    @JvmStatic
    fun upload(file: File): Boolean {
        var folder = base()
        for (segment in folderSegments()) {
            folder = "$folder/$segment"
            val found = call("PROPFIND", folder, "".toRequestBody(), "Depth" to "0").use { it.code }
            if (found == 404) {
                call("MKCOL", folder, null).use { if (!it.isSuccessful) throw IOException("MKCOL $folder: ${it.code}") }
            }
        }
        return call("PUT", "$folder/${file.name}", file.asRequestBody()).use { it.isSuccessful }
    }

    /** Gets the archive named target.name from the settings' folder into target; false when the server has none. */
    @JvmStatic
    fun download(target: File): Boolean = call("GET", fileUrl(target.name), null).use { response ->
        if (!response.isSuccessful) return false
        target.outputStream().use { out -> response.body!!.byteStream().copyTo(out) }
        true
    }

    private fun folderSegments(): List<String> = config!!.path.split('/').filter { it.isNotBlank() }

    private fun base(): String = config!!.url.trimEnd('/')

    private fun fileUrl(name: String): String = (listOf(base()) + folderSegments() + name).joinToString("/")

    private fun call(method: String, url: String, body: okhttp3.RequestBody?, vararg headers: Pair<String, String>): Response {
        val settings = config!!
        val request = Request.Builder().url(url).method(method, body)
        if (settings.user.isNotEmpty()) request.header("Authorization", Credentials.basic(settings.user, settings.password))
        for ((name, value) in headers) request.header(name, value)
        val http: OkHttpClient = (client ?: HttpClient(HttpClientBuilder()).also { client = it }).client
        return http.newCall(request.build()).execute()
    }
}

/** The whole call's timeout of the builder (ms), as the WebDAV backup sets it. */
var HttpClientBuilder.callTimeoutMillis: Int
    get() = callTimeout
    set(value) {
        callTimeout = value
    }
