package app.core

import android.content.Context
import com.belvetec.ang.dto.entities.ProfileItem
import java.util.ArrayList
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.withContext

class ProfileSpeedTest(
    private val semaphore: Semaphore,
    private val range: String,
    private val context: Context,
    private val profileId: String,
    private val profile: ProfileItem,
    private val testsLock: Any,
    private val counter: Ref.IntRef,
    private val tests: ArrayList<Pair<String, Long>>,
    private val progressListener: ResultCallback,
    private val totalRanges: Int
) {
    suspend fun run() {
        kotlin.run {
            // Acquire sits outside try, so release runs only after a permit was taken. Release in
            // finally frees it even when a test throws or is cancelled.
            semaphore.acquire()
            try {
                var highestLatency = 0L
                var anyLatencyCounted = false
                val addresses = CloudflareScanner.expandCidr(range)
                for (address in addresses) {
                    val result = CloudflareScanner.testProfile(context, profileId, profile, address)
                    if (result.isSuccess()) {
                        val latency = result.latencyMs
                        // Latencies below 20 are not counted
                        if (latency < 20L) {
                            continue
                        }
                        // Set once any successful address reaches 20 or more. One such address is
                        // enough.
                        anyLatencyCounted = true
                        // Keeps the largest counted latency. For example, 35 and 80 give 80. It
                        // stays 0 when nothing counts.
                        if (latency > highestLatency) {
                            highestLatency = latency
                        }
                    }
                }

                // The count and list are shared with other holders of testsLock.
                var testedCount = 0
                synchronized(testsLock) {
                    counter.element = counter.element + 1
                    testedCount = counter.element
                    if (anyLatencyCounted) {
                        tests.add(Pair(range, highestLatency))
                    }

                    // Every 15 tested ranges, push the collected ranges
                    if (counter.element % 15 == 0 && tests.isNotEmpty()) {
                        // Sends the keys of all entries collected so far, not only the last 15.
                        CloudRangeProvider.mergeDiscoveredRanges(context, CdnProvider.CLOUDFRONT, tests.map { entry -> entry.first })
                    }
                }

                withContext(Dispatchers.Main) {
                    // The count was taken under the lock, so it belongs to this range.
                    // The permit is held until this callback returns.
                    progressListener(testedCount, totalRanges, range, anyLatencyCounted)
                }
            } finally {
                semaphore.release()
            }
        }
    }
}
