package app.core

import java.net.InetSocketAddress
import java.net.Socket

/** The TCP precheck of a delay test: the time to open a connection to a server. */
object TcpProbe {
    /** Milliseconds to connect to host:port within timeoutMs (at least 1); -1 when refused or timed out. */
    @JvmStatic
    fun connectDelay(host: String, port: Int, timeoutMs: Int): Long {
        val start = System.nanoTime()
        return try {
            Socket().use { it.connect(InetSocketAddress(host, port), timeoutMs) }
            maxOf(1L, (System.nanoTime() - start) / 1_000_000L)
        } catch (e: Exception) {
            -1L
        }
    }
}
