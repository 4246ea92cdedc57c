/*
 * Runs one discovery or scan on an IO coroutine and reports back through broadcasts that only this
 * app receives. run cancels the previous job before launching the next. Its finally block clears
 * CfScanService.session and stops the service whether the work ended, threw or was cancelled.
 * cancel stops both the coroutine and CloudflareScanner's own scan. Both modes share ISP profiles
 * stored as one serialized string under "profiles" in the "isp_profiles" preferences: discovery
 * writes detected ranges there, and the scan reads them back.
 */
package app.core

import android.app.Service
import android.content.Context
import android.content.Intent
import android.util.Log
import com.belvetec.ang.service.CfScanService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * CfScanService's work (CfScanService.Companion). Discovery probes each candidate range (the
 * app.scan.cidr setting's range and the stored Cloudflare ranges), saves the ranges that answered
 * as the ISP's detected ranges and reports DISC_PROGRESS per range, then DISC_FINISH. The scan
 * draws up to 30 addresses from the ISP's saved ranges, probes them four at a time through
 * CloudflareScanner.scanAll and reports SCAN_PROGRESS per answering address, then SCAN_FINISH.
 */
class ScanServiceCompanion {
    /**
     * Holds the latest launched run; each run call replaces it and cancel reads it.
     */
    private var job: Job? = null

    fun run(service: Service, guid: String, isp: String, mode: String) {
        job?.cancel()
        job = CoroutineScope(Dispatchers.IO).launch {
            try {
                // Any mode other than "discovery" runs the scan.
                if (mode == "discovery") discover(service, guid, isp) else scan(service, guid, isp)
            } finally {
                CfScanService.session = null
                service.stopSelf()
            }
        }
    }

    fun cancel() {
        job?.cancel()
        CloudflareScanner.cancelScan()
    }

    suspend fun discover(context: Context, guid: String, isp: String) {
        val profile = MmkvManager.getProfile(guid)
        // The configured scan address comes first. Trimming, dropping blanks and distinct mean
        // that a range listed twice is probed and reported only once.
        val ranges = (listOf(AppConfig.SCAN_CIDR_ADDRESS) + CloudRangeProvider.getRangesByProvider(context, CdnProvider.CLOUDFLARE))
            .map { it.trim() }.filter { it.isNotEmpty() }.distinct()
        val found = ArrayList<String>()
        // Without a stored profile nothing is probed, found stays empty, and only DISC_FINISH with
        // count 0 is sent.
        if (profile != null) {
            // any stops at the first address whose test reports available. A range therefore costs
            // one probe when its first address answers, and a probe for every address when none
            // does.
            ranges.forEachIndexed { i, range ->
                val responded = CloudflareScanner.expandCidr(range).any { CloudflareScanner.testProfile(context, guid, profile, it).isAvailable }
                if (responded) found.add(range)
                // done is 1-based: for three ranges the broadcasts carry done=1, 2, 3 with
                // total=3.
                send(context, Intent("com.quietstorm.ng.DISC_PROGRESS").putExtra("done", i + 1).putExtra("total", ranges.size)
                    .putExtra("cidr", range).putExtra("responded", responded))
            }
        }
        // Nothing is saved or merged when no range answered.
        if (found.isNotEmpty()) {
            saveDetected(context, isp, found)
            CloudRangeProvider.mergeDiscoveredRanges(context, CdnProvider.CLOUDFLARE, found)
        }
        // Cleared before the finish broadcast; run's finally clears it again.
        CfScanService.session = null
        send(context, Intent("com.quietstorm.ng.DISC_FINISH").putExtra("count", found.size))
    }

    suspend fun scan(context: Context, guid: String, isp: String) {
        // An ISP with no saved profile yields an empty list, so no candidates are drawn.
        val ranges = ActivityHelper.loadProfiles(context).firstOrNull { it.name == isp }?.ranges.orEmpty()
        val candidates = ArrayList<String>()
        // Ranges are visited in random order, and drawing stops once 30 candidates are held. One
        // range can push the count past 30, which take(30) below trims.
        for (range in ranges.shuffled()) {
            if (candidates.size >= 30) break
            val parts = range.trim().split("/")
            // Only "address/prefix" entries are used. runCatching swallows a non-numeric prefix or
            // any failure from randomIpsFromCidr, and that range is skipped.
            if (parts.size == 2) runCatching { candidates.addAll(CloudflareScanner.randomIpsFromCidr(parts[1].toInt(), parts[0])) }
        }
        LauncherManager.log(Log.INFO, "CloudflareScanner", "ISP=$isp targeted scan: ${candidates.size} candidates from ${ranges.size} ranges", null)
        // A destroyed service's cancel or VpnConnector.reset may have cancelled the probes' scope.
        CloudflareScanner.renewScope()
        CloudflareScanner.scanAll(context, guid, candidates.take(30), 4, object : ScanListener {
            override fun onProgress(tested: Int, total: Int, lastResult: ImportedProfile?) {
                // Progress without a result is not broadcast, so the done values seen in
                // SCAN_PROGRESS can skip numbers.
                if (lastResult == null) return
                send(context, Intent("com.quietstorm.ng.SCAN_PROGRESS").putExtra("ip", lastResult.ip)
                    .putExtra("latency", lastResult.latencyMs).putExtra("upload", lastResult.uploadKbps)
                    .putExtra("download", lastResult.downloadKbps).putExtra("success", lastResult.isAvailable)
                    .putExtra("done", tested).putExtra("total", total))
            }

            // A finished scan broadcasts its best address, which is null when none was available;
            // a cancelled scan always broadcasts null.
            override fun onFinished(best: ImportedProfile?) = finish(best?.ip)

            override fun onCancelled() = finish(null)

            private fun finish(bestIp: String?) {
                CfScanService.session = null
                send(context, Intent("com.quietstorm.ng.SCAN_FINISH").putExtra("best_ip", bestIp))
            }
        })
    }

    /** Adds found to the ISP's detected ranges (a new profile when none has its name). */
    private fun saveDetected(context: Context, isp: String, found: List<String>) {
        // Reads all stored profiles, replaces or appends this ISP's entry, and writes the whole
        // list back.
        val profiles = ActivityHelper.loadProfiles(context).toMutableList()
        val index = profiles.indexOfFirst { it.name == isp }
        val old = profiles.getOrNull(index)
        val manual = old?.manualRanges.orEmpty()
        // Old and new detected ranges merge without duplicates. Manual ranges are kept and placed
        // first in ranges, and incompleteCount carries over (0 for a new profile).
        val detected = (old?.detectedRanges.orEmpty() + found).distinct()
        val info = IspInfo(isp, (manual + detected).distinct(), manual, detected, old?.incompleteCount ?: 0)
        // index is -1 when no profile has the name; getOrNull then gave null above, and the new
        // entry is appended.
        if (index >= 0) profiles[index] = info else profiles.add(info)
        context.getSharedPreferences("isp_profiles", 0).edit().putString("profiles", ActivityHelper.serializeProfiles(profiles)).apply()
    }

    /**
     * setPackage limits each broadcast to this app's own receivers.
     */
    private fun send(context: Context, intent: Intent) = context.sendBroadcast(intent.setPackage(context.packageName))
}
