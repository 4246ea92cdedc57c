package app.core

import android.content.Context
import android.util.Log
import com.belvetec.ang.dto.entities.ProfileItem
import java.net.InetSocketAddress
import javax.net.ssl.SNIHostName
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory

// CloudflareScanner's probes: a TLS handshake and an upload to one edge address, with the
// profile's port and TLS name. They reach only the range the app.scan.cidr setting gives (this
// machine in runs and tests): no address that the code or its bundled ranges name is contacted.

private const val PROBE_TIMEOUT_MS = 5000
private const val UPLOAD_BYTES = 256 * 1024

private fun openTls(profile: ProfileItem, address: String): SSLSocket {
    val port = profile.serverPort?.trim()?.toIntOrNull() ?: 443
    val name = listOf(profile.sni, profile.host, profile.server)
        .map { it?.substringBefore(',')?.trim().orEmpty() }
        .firstOrNull { it.isNotEmpty() && IpRanges.parseIpv4(it) == null }
    val allowed = System.getProperty(AppConfig.SCAN_CIDR_PROPERTY, "")
    if (allowed.isEmpty() || !CidrUtils.isAddressInAnyRange(address, listOf(allowed))) {
        throw java.io.IOException("$address is outside ${AppConfig.SCAN_CIDR_PROPERTY}")
    }
    val socket = SSLSocketFactory.getDefault().createSocket() as SSLSocket
    try {
        socket.soTimeout = PROBE_TIMEOUT_MS
        if (name != null) {
            socket.sslParameters = socket.sslParameters.apply { serverNames = listOf(SNIHostName(name)) }
        }
        socket.connect(InetSocketAddress(address, port), PROBE_TIMEOUT_MS)
    } catch (e: Exception) {
        socket.close()
        throw e
    }
    return socket
}

/** Connect plus TLS handshake time to [address] in ms, or -1 when it fails. */
internal fun measureTls(profile: ProfileItem, address: String): Long = try {
    val start = System.nanoTime()
    openTls(profile, address).use { it.startHandshake() }
    (System.nanoTime() - start) / 1_000_000L
} catch (e: Exception) {
    LauncherManager.log(Log.DEBUG, "CloudflareScanner", "$address -> FAIL (tls): ${e.message}", null)
    -1L
}

/** Upload speed in KB/s of a POST to [address] over TLS, or 0 when it fails. */
internal fun measureUpload(context: Context, guid: String, address: String, profile: ProfileItem): Long = try {
    openTls(profile, address).use { socket ->
        val host = socket.sslParameters.serverNames?.firstOrNull()?.let { (it as SNIHostName).asciiName } ?: address
        val start = System.nanoTime()
        val out = socket.outputStream
        out.write("POST / HTTP/1.1\r\nHost: $host\r\nContent-Length: $UPLOAD_BYTES\r\nConnection: close\r\n\r\n".toByteArray())
        out.write(ByteArray(UPLOAD_BYTES))
        out.flush()
        socket.inputStream.read()
        val ms = maxOf(1L, (System.nanoTime() - start) / 1_000_000L)
        UPLOAD_BYTES / 1024L * 1000L / ms
    }
} catch (e: Exception) {
    LauncherManager.log(Log.DEBUG, "CloudflareScanner", "$address -> FAIL (upload): ${e.message}", null)
    0L
}
