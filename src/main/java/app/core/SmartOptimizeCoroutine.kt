/*
 * Runs a background pass that looks for a faster address for the selected profile's CDN and writes
 * it into the profile. It returns early when the auto-optimize setting is off, when discovery is
 * running, or when the profile is missing or unreachable. Otherwise it tests the current address
 * as a baseline, then samples up to ten candidates from shuffled ranges and tests them three at a
 * time. The fastest successful candidate is applied only if it clears the speed thresholds, and
 * the tunnel is then restarted if it is running. Every return reports success, so a skipped or
 * unchanged run is never retried as a failure.
 */
package app.core

import androidx.work.ListenableWorker

import com.belvetec.ang.senpai.SmartOptimizeWorker

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal suspend fun SmartOptimizeWorker.SmartOptimizeCoroutine(): Any? {
    val context = this.applicationContext
    // The setting counts as enabled when it has never been stored.
    val qsnLocal = MmkvManager.settings().decodeBool("qsn_auto_2h_optimize_enabled", true)
    if (!qsnLocal) return ListenableWorker.Result.success()

    val mainScope = DiscoveryManager.discoveryJob
    val jobIsActive = mainScope?.isActive ?: run { false }

    // Discovery counts as running if its job is active or its state flag says so; a null job is
    // treated as inactive.
    val isRunning = if (jobIsActive) {
        true
    } else {
        DiscoveryManager.state.value.isRunning
    }

    if (isRunning) {
        NetworkUtils.log(4, "SmartOptimizeWorker", "2h optimize deferred: Discovery is currently running", null)
        return ListenableWorker.Result.success()
    }
    val selectedGuid = MmkvManager.getSelectedIp() ?: return ListenableWorker.Result.success()
    val profileItem = MmkvManager.getProfile(selectedGuid) ?: return ListenableWorker.Result.success()
    if (!VlessTlsChecker.isVlessTlsReachable(profileItem)) return ListenableWorker.Result.success()
    CoreInitializer.ensureInitialized(context)
    ComposeFactory.rememberOrigin(profileItem, selectedGuid)

    var resolvedCdn = CdnDetector.detectProfile(context, selectedGuid, profileItem).provider
    // Without a detected CDN, Cloudflare ranges are scanned.
    if (resolvedCdn == CdnProvider.UNKNOWN) {
        resolvedCdn = CdnProvider.CLOUDFLARE
    }
    val ranges = CloudRangeProvider.getRangesByProvider(context, resolvedCdn).shuffled()

    val flatIpList = mutableListOf<String>()
    // Shuffling means each run samples a different set of up to six ranges, expanded in that
    // order.
    for (rangeStr in ranges.take(6)) {
        flatIpList.addAll(CloudflareScanner.expandCidr(rangeStr))
    }
    // Candidates are the first ten distinct addresses, so a first range that expands to more than
    // ten addresses supplies all of them.
    val finalScanList = flatIpList.distinct().take(10)
    if (finalScanList.isEmpty()) return ListenableWorker.Result.success()

    val currentAddr = profileItem.server
    val blankCur = currentAddr == null || currentAddr.isBlank()

    // A blank server or a failed test gives a zero baseline, which later skips the relative-speed
    // check.
    val currentSpeed = if (blankCur) {
        0L
    } else {
        val firstRes = CloudflareScanner.testProfile(context, selectedGuid, profileItem, currentAddr)
        if (firstRes.isSuccess()) firstRes.speed else 0L
    }

    // Test the candidates, at most three at a time
    val semaphore = Semaphore(3)
    val scanResults = coroutineScope {
        finalScanList.map { candidate ->
            async {
                semaphore.withPermit {
                    CloudflareScanner.testProfile(applicationContext, selectedGuid, profileItem, candidate)
                }
            }
        }.awaitAll()
    }
    val topResult = scanResults.asSequence()
        .filter { it.isSuccess() }
        .maxByOrNull { it.speed }

    // Recorded whenever candidates were tested, even when nothing is switched.
    MmkvManager.settings().encode("qsn_last_optimize_at", System.currentTimeMillis())

    if (topResult == null) {
        NetworkUtils.log(4, "SmartOptimizeWorker", "2h optimize: keeping current IP=$currentAddr baseline=$currentSpeed" + "KB/s", null)
        return ListenableWorker.Result.success()
    }
    val bestAddrResult = topResult.address

    // Any winner below 50 is rejected whatever the baseline.
    if (!topResult.isSuccess() || topResult.speed < 50L) {
        NetworkUtils.log(4, "SmartOptimizeWorker", "2h optimize: keeping current IP=$currentAddr baseline=$currentSpeed" + "KB/s", null)
        return ListenableWorker.Result.success()
    }
    // Only switch to a different address that is at least 15% faster than the current one
    if (!blankCur) {
        if (currentSpeed > 0L) {
            val digSame = bestAddrResult == currentAddr
            // A baseline of 1000 gives a threshold of 1150, so 1149 keeps the current address, as
            // does a winner with the same address.
            if (digSame || topResult.speed < (currentSpeed * 1.15).toLong()) {
                NetworkUtils.log(4, "SmartOptimizeWorker", "2h optimize: keeping current IP=$currentAddr baseline=$currentSpeed" + "KB/s", null)
                return ListenableWorker.Result.success()
            }
        }
    }

    val bestSpeed = topResult.speed
    val oldAddr = profileItem.server
    // The profile is updated before the tunnel restart below, so a restart picks up the new
    // address.
    CloudflareScanner.applyBestIp(selectedGuid, bestAddrResult)
    MmkvManager.settings().encode("qsn_last_optimize_ip", bestAddrResult)
    MmkvManager.settings().encode("qsn_last_optimize_upload", bestSpeed)

    NetworkUtils.log(4, "SmartOptimizeWorker", "2h optimize: switching $oldAddr -> $bestAddrResult (${bestSpeed}KB/s)", null)

    // Restart the tunnel only if it is already running; the callback reports whether it was
    val vpnActive = suspendCoroutine<Boolean> { continuation ->
        VpnServiceControl.restartIfRunning(context) { active -> continuation.resume(active) }
    }
    // The profile keeps the new address even when the tunnel was not running; this only logs that
    // case.
    if (!vpnActive && oldAddr != null && !oldAddr.isBlank()) {
        NetworkUtils.log(5, "SmartOptimizeWorker",
            "2h optimize: daemon not active, updated profile IP without starting stopped VPN", null)
    }
    return ListenableWorker.Result.success()
}
