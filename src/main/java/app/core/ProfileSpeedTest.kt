package app.core

import android.content.Context
import com.belvetec.ang.dto.entities.ProfileItem
import java.util.ArrayList
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.withContext

class ProfileSpeedTest(
    private val sem: Semaphore,
    private val key: String,
    private val context: Context,
    private val libraryDir: String,
    private val item: ProfileItem,
    private val counterLock: Any,
    private val profilesTestedCount: Ref.IntRef,
    private val validIpRangesMap: ArrayList<Pair<String, Long>>,
    private val nativeLibDirPath: ResultCallback,
    private val finalRes: Int
) {
    suspend fun run() {
        kotlin.run {
            // Acquire sits outside try, so release runs only after a permit was taken. Release in
            // finally frees it even when a test throws or is cancelled.
            sem.acquire()
            try {
                var bestLatency = 0L
                var allIpRangesHaveLatency = false
                val ranges = CloudflareScanner.expandCidr(key)
                for (range in ranges) {
                    val result = CloudflareScanner.testProfile(context, libraryDir, item, range)
                    if (result.isSuccess()) {
                        val latency = result.latencyMs
                        // Latencies below 20 are not counted
                        if (latency < 20L) {
                            continue
                        }
                        // Set once any successful range reaches 20 or more. One such range is
                        // enough.
                        allIpRangesHaveLatency = true
                        // Keeps the largest counted latency. For example, 35 and 80 give 80. It
                        // stays 0 when nothing counts.
                        if (latency > bestLatency) {
                            bestLatency = latency
                        }
                    }
                }

                // The count and list are shared with other holders of counterLock.
                var testedCount = 0
                synchronized(counterLock) {
                    profilesTestedCount.element = profilesTestedCount.element + 1;
                    testedCount = profilesTestedCount.element
                    if (allIpRangesHaveLatency) {
                        validIpRangesMap.add(Pair(key, bestLatency))
                    }

                    // Every 15 tested profiles, push the collected ranges
                    if (profilesTestedCount.element % 15 == 0 && validIpRangesMap.isNotEmpty()) {
                        // Sends the keys of all entries collected so far, not only the last 15.
                        CloudRangeProvider.mergeDiscoveredRanges(context, CdnProvider.CLOUDFRONT, validIpRangesMap.map { entry -> entry.first })
                    }
                }

                withContext(Dispatchers.Main) {
                    // The count was taken under the lock, so it belongs to this profile.
                    // The permit is held until this callback returns.
                    nativeLibDirPath(testedCount, finalRes, key, allIpRangesHaveLatency)
                }
            } finally {
                sem.release()
            }
        }
    }
}
