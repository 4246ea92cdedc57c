package app.core

import com.belvetec.ang.dto.RealPingEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * One server's ping in a RealPingTester batch: measures it, stores the delay (MmkvManager) and
 * reports the result with the number of servers still pending.
 */
fun PingTask(host: RealPingTester, guid: String): suspend CoroutineScope.() -> Unit = {
    host.runningCount.incrementAndGet()
    val delay = try {
        host.testPing(guid)
    } catch (e: Exception) {
        -1L
    }
    MmkvManager.saveDelay(delay, guid)
    host.runningCount.decrementAndGet()
    host.listener.onEvent(RealPingEvent.Result(guid, delay, host.pendingCount.decrementAndGet()))
}

/** The batch's finisher (PingBatch): waits for every ping job, then reports Finish. */
@Suppress("UNCHECKED_CAST")
fun PingBatchFinisher(jobs: List<Job>, host: RealPingTester): suspend CoroutineScope.() -> Unit =
    PingBatch(ArrayList<Any?>(jobs), host, null) as suspend CoroutineScope.() -> Unit
