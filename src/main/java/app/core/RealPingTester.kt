/*
 * Tests real ping for a list of server guids on its own fixed thread pool and holds a listener.
 * runAll launches one PingTask per guid on a supervisor scope and counts each in pendingCount,
 * then launches a PingBatchFinisher with all those jobs. testPing may run a TCP pre-check, then
 * generates a config and measures the delay through PingCoordinator, returning -1 on any failure.
 * measureDelay is a static probe that uses TCP only.
 */
package app.core

import android.content.Context
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

class RealPingTester(
    val service: Context,
    val serverNames: List<String>,
    val useDoubleConcurrency: Boolean,
    val listener: RealPingListener,
) {
    /**
     * SupervisorJob keeps one failed ping coroutine from cancelling its siblings.
     */
    val job = SupervisorJob()
    val dispatcher: ExecutorCoroutineDispatcher
    val coroutineScope: CoroutineScope

    init {
        // The saved value is clamped first to 1..128 and then to 2..6, so the pool has 2 to 6
        // threads, or 4 to 12 when doubled. For example, a missing or non-numeric setting gives
        // 16, then 6, then 12 if useDoubleConcurrency is set.
        val saved = MmkvManager.settingsStorage().decodeString("pref_real_ping_concurrency")?.toIntOrNull()
        val selected = (saved ?: 16)
            .coerceIn(1, 128)
        val baseConcurrency = selected
            .coerceIn(2, 6)
        val concurrency = if (useDoubleConcurrency) {
            baseConcurrency * 2
        } else {
            baseConcurrency
        }
        dispatcher = Executors.newFixedThreadPool(concurrency).asCoroutineDispatcher()
        coroutineScope = CoroutineScope(job + dispatcher + CoroutineName("RealPingBatchWorker"))
    }

    val runningCount = AtomicInteger(0)
    val pendingCount = AtomicInteger(0)

    fun runAll() {
        // pendingCount is raised before each launch, so a task is already counted by the time it
        // can start.
        val jobs = serverNames.map { guid ->
            pendingCount.incrementAndGet()
            coroutineScope.launch(block = PingTask(this, guid))
        }

        // The finisher is launched last in the same scope and receives every task job.
        coroutineScope.launch(block = PingBatchFinisher(jobs, this))
    }

    suspend fun testPing(guid: String): Long {
        val profile = MmkvManager.findProfile(guid) ?: return -1L
        // The TCP pre-check runs only for supported types other than Hysteria2 and WireGuard, with
        // no h3 in alpn, a valid host and a numeric port; in every other case control goes
        // straight to config generation.
        if (!ConfigTypes.isNotSupported(profile.configType) && profile.configType != ConfigType.HYSTERIA2
            && profile.configType != ConfigType.WIREGUARD
        ) {
            val alpn = profile.alpn
            if ((alpn == null || !alpn.contains("h3", false)) && UrlUtils.isValidHost(profile.server)) {
                if (profile.serverPort?.toIntOrNull() != null) {
                    val server = profile.server ?: ""
                    val port = (profile.serverPort ?: "").toInt()
                    // Any result of -1 or below counts as a failure here; if both probes fail, no
                    // config is generated at all.
                    val firstDelay = TcpProbe.connectDelay(server, port, 1200)
                    // Retry once with a longer timeout before giving up
                    if ((if (firstDelay <= -1L) TcpProbe.connectDelay(server, port, 1800) else firstDelay) <= -1L) {
                        return -1L
                    }
                }
            }
        }

        val result = ConfigGenerator.generate(service, guid)
        if (!result.status) {
            return -1L
        }

        val testUrl = MmkvManager.settingsStorage().decodeString("pref_delay_test_url")
        // The configured test URL comes first, followed by two fixed fallbacks. Blank entries are
        // dropped and duplicates removed, so a configured URL that equals a fallback appears only
        // once.
        val urls = listOf(
            (testUrl ?: "https://www.gstatic.com/generate_204").trim(),
            "https://www.google.com/generate_204".trim(),
            "https://cp.cloudflare.com/generate_204"
        )
            .filter { it.isNotEmpty() }
            .distinct()

        // The coordinator's result is read as a Number, and any negative value is returned as -1.
        val delay = (PingCoordinator.execute(profile.configType, ActionTask(8, urls, result)) as Number).toLong()
        if (delay < 0L) {
            return -1L
        }
        AppLogger.instance.log(4, "com.example.app", "RealPing: $guid delay=${delay}ms", null)
        return delay
    }

    companion object {
        @JvmStatic
        fun measureDelay(guid: String): Long {
            val profile = MmkvManager.findProfile(guid)
            if (profile != null && !ConfigTypes.isNotSupported(profile.configType)
                && profile.configType != ConfigType.HYSTERIA2
                && profile.configType != ConfigType.WIREGUARD
            ) {
                val alpn = profile.alpn
                if ((alpn == null || !alpn.contains("h3", false)) && UrlUtils.isValidHost(profile.server)) {
                    if (profile.serverPort?.toIntOrNull() != null) {
                        val server = profile.server ?: ""
                        return TcpProbe.connectDelay(server, (profile.serverPort ?: "").toInt(), 1000)
                    }
                }
            }
            return -1L
        }
    }
}
