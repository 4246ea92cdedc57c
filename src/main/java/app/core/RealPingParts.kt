package app.core

import android.content.Context
import com.belvetec.ang.dto.ConfigResult
import java.net.InetSocketAddress
import java.net.Socket
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.joinAll

/*
 * The names RealPingTester calls for one batch of real-ping tests; the others join the classes
 * that hold them (ConfigType, UrlUtils.isValidHost, ConfigGenerator.generate, ActionTask kind 8).
 */

/** ConfigType under the name RealPingTester uses. */
typealias ProtocolType = ConfigType

/** ActionTask under the name RealPingTester builds it (kind 8: the first delay over a URL list). */
typealias IndexedTask = ActionTask

/** UrlUtils.isValidHost under the name RealPingTester calls. */
fun isValidHost(host: String?): Boolean = UrlUtils.isValidHost(host)

object ConfigTypes {
    /** Kinds with no single address and port of their own to probe first. */
    @JvmStatic
    fun isNotSupported(type: ConfigType?): Boolean =
        type == null || type == ConfigType.CUSTOM || type == ConfigType.POLICYGROUP || type == ConfigType.PROXYCHAIN
}

object ConfigRunner {
    /** The core config of the stored server guid (ConfigGenerator.generate). */
    @JvmStatic
    fun run(context: Context, guid: String): ConfigResult = ConfigGenerator.generate(context, guid)
}

object PingCoordinator {
    /** Runs a delay measure (an ActionTask) and hands back its result. */
    @JvmStatic
    fun execute(type: ConfigType?, task: ActionTask): Any? = task.invoke()
}

object TcpProbe {
    /** Milliseconds to open a TCP connection to host:port, or -1 when it fails within timeoutMs. */
    @JvmStatic
    fun connectDelay(host: String, port: Int, timeoutMs: Int): Long {
        val start = System.currentTimeMillis()
        return try {
            Socket().use { it.connect(InetSocketAddress(host, port), timeoutMs) }
            System.currentTimeMillis() - start
        } catch (e: Exception) {
            -1L
        }
    }
}

/**
 * One server's test in a batch: its delay is stored (MmkvManager.saveDelay; a test that throws
 * scores -1) and it leaves the pending count.
 */
class PingTask(val host: RealPingTester, val guid: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        host.runningCount.incrementAndGet()
        try {
            val delay = try {
                host.testPing(guid)
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Exception) {
                -1L
            }
            MmkvManager.saveDelay(delay, guid)
        } finally {
            host.runningCount.decrementAndGet()
            host.pendingCount.decrementAndGet()
        }
    }
}

/** Waits for a batch's tests, tells the listener the batch finished ("0") while still active, then closes its pool. */
class PingBatchFinisher(val jobs: List<Job>, val host: RealPingTester) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            jobs.joinAll()
            if (scope.isActive) host.listener("0")
        } finally {
            host.dispatcher.close()
        }
    }
}
