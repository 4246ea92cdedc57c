/*
 * Tests candidate IP addresses against a stored profile, measuring TLS latency and then upload
 * speed through testProfile, and reports progress and the best available result to a listener or
 * callbacks. Every start call cancels the running scan, installs a new SupervisorJob and IO scope
 * in the shared fields and launches there, so starting a scan stops the previous one.
 */
package app.core

import android.content.Context
import android.util.Log
import com.belvetec.ang.dto.entities.ProfileItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import kotlinx.coroutines.withContext
import java.util.ArrayList
import java.util.concurrent.CancellationException

private typealias ScanResult = ImportedProfile

object CloudflareScanner {

    private const val TAG = "CloudflareScanner"

    /**
     * A cancelled job stays cancelled, so the start calls replace both fields after cancelScan,
     * and scanAll launches its probes in whatever scanScope holds at the time.
     */
    private var scope = SupervisorJob()
    private var scanScope = CoroutineScope(scope + Dispatchers.IO)

    // ── IP Scanner ────────────────────────────────────────────────────────────────

    suspend fun scanAll(
        context: Context,
        guid: String,
        ips: List<String>,
        concurrency: Int,
        listener: ScanListener
    ) {
        // Without a stored profile the scan ends at once with a null result and no IP is tested.
        val profile = MmkvManager.getProfile(guid) ?: run {
            listener.onFinished(null)
            return
        }
        val total = ips.size
        var tested = 0
        val results = mutableListOf<ScanResult>()
        // Limits how many probes run together; concurrency must be at least 1 or the Semaphore
        // constructor throws.
        val semaphore = Semaphore(concurrency)
        val lock = Any()

        val jobs = ips.map { ip ->
            scanScope.launch {
                semaphore.withPermit {
                    val result = testProfile(context, guid, profile, ip)
                    // Probes finish on IO threads in parallel, so the counter, the result list and
                    // the listener calls are serialised under one lock.
                    synchronized(lock) {
                        tested += 1
                        if (result.isAvailable) results.add(result)
                        listener.onProgress(tested, total, if (result.isAvailable) result else null)
                    }
                }
            }
        }

        // CancellationException is caught before Exception so a cancelled wait reports onCancelled
        // rather than a failed finish.
        try {
            joinAll(*jobs.toTypedArray())

            // The lowest latency wins. No available result gives null.
            val best = results
                .filter { it.isAvailable }
                .minByOrNull { it.latencyMs }

            LauncherManager.log(Log.INFO, TAG, "Done. Best: ${best?.ip} @ ${best?.latencyMs}ms up=${best?.uploadKbps}KB/s", null)
            listener.onFinished(best)
        } catch (e: CancellationException) {
            listener.onCancelled()
        } catch (e: Exception) {
            LauncherManager.log(Log.ERROR, TAG, "Scan error: ${e.message}", e)
            listener.onFinished(null)
        }
    }

    /**
     * Both measurements run one after the other on the IO dispatcher; whether the address counts
     * as available is decided by the result type.
     */
    suspend fun testProfile(
        context: Context,
        guid: String,
        profile: ProfileItem,
        address: String
    ): ScanResult = withContext(Dispatchers.IO) {
        val latencyMs = measureTls(profile, address)
        val uploadKbps = measureUpload(context, guid, address, profile)
        ScanResult(address, latencyMs, uploadKbps)
    }

    fun ipToLong(ip: String): Long {
        val parts = ip.split(".")
        return (parts[0].toLong() shl 24) or
                (parts[1].toLong() shl 16) or
                (parts[2].toLong() shl 8) or
                parts[3].toLong()
    }

    fun randomIpsFromCidr(
        maskLength: Int,
        baseIp: String
    ): ArrayList<String> {
        val output = arrayListOf<String>()
        val count = 2

        try {
            val baseIpLong = ipToLong(baseIp)
            // A prefix of 32 or more leaves no host bits and returns the base address itself.
            val hostBits = 32 - maskLength

            if (hostBits <= 0) {
                output.add(baseIp)
                return output
            }

            // Excludes the all-zero and all-one host offsets: /24 gives 2^8 - 2 = 254 hosts, while
            // /31 gives 0 and falls back to the base address.
            val totalHosts = (1L shl hostBits) - 2

            if (totalHosts <= 0) {
                output.add(baseIp)
                return output
            }

            val pickedOffsets = mutableSetOf<Long>()
            var attempts = 0

            // Capped at six attempts, so repeated random offsets end the loop with fewer than two
            // addresses instead of spinning.
            while (output.size < count && attempts < count * 3) {
                val offset = (kotlin.random.Random.nextLong() and Long.MAX_VALUE) % totalHosts + 1

                if (pickedOffsets.add(offset)) {
                    val selectedIpLong = baseIpLong + offset
                    val a = (selectedIpLong shr 24) and 0xFF
                    val b = (selectedIpLong shr 16) and 0xFF
                    val c = (selectedIpLong shr 8) and 0xFF
                    val d = selectedIpLong and 0xFF
                    output.add("$a.$b.$c.$d")
                }

                attempts++
            }
        } catch (e: Exception) {
            // A malformed base address throws in ipToLong before anything is added, so the caller
            // gets an empty list.
            LauncherManager.log(Log.DEBUG, TAG, "randomIpsFromCidr error: ${e.message}", null)
        }

        return output
    }

    fun expandCidr(cidr: String): List<String> {
        val parts = cidr.trim().split("/")
        if (parts.size != 2) return emptyList()

        val prefix = parts[1].toIntOrNull() ?: return emptyList()

        return randomIpsFromCidr(
            maskLength = prefix,
            baseIp = parts[0]
        )
    }

    fun startScanAsync(
        context: Context,
        guid: String,
        listener: ScanListener
    ) {
        cancelScan()
        scope = SupervisorJob()
        scanScope = CoroutineScope(scope + Dispatchers.IO)

        scanScope.launch {
            val randomIps = expandCidr(AppConfig.SCAN_CIDR_ADDRESS)
            scanAll(context, guid, randomIps, 6, listener)
        }
    }

    fun startScan(
        context: Context,
        guid: String,
        cidr: String,
        onProgress: (tested: Int, total: Int, lastResult: ScanResult?) -> Unit,
        onDone: (ScanResult?) -> Unit
    ) {
        cancelScan()
        scope = SupervisorJob()
        scanScope = CoroutineScope(scope + Dispatchers.IO)

        scanScope.launch {
            val ips = expandCidr(cidr)
            scanAll(context, guid, ips, 6, ScanListener(onProgress, onDone))
        }
    }

    /**
     * The one-time Cloudflare range discovery: tests the IPs [expandCidr] picks in each of
     * [ranges], six ranges at a time, then merges the ranges with an available IP into the stored
     * Cloudflare ranges and finishes with them, fastest first. A cancelled scan does not finish.
     */
    fun startScan(
        context: Context,
        ranges: List<String>,
        guid: String,
        progress: CloudflareScanProgressCallback,
        done: CloudflareScanResultCallback
    ) {
        cancelScan()
        scope = SupervisorJob()
        scanScope = CoroutineScope(scope + Dispatchers.IO)

        scanScope.launch {
            // Without a stored profile the callback gets an empty list and nothing is scanned.
            val profile = MmkvManager.getProfile(guid) ?: run {
                done.onFinished(emptyList())
                return@launch
            }
            val found = ArrayList<CloudflareScanResult>()
            var tested = 0
            val semaphore = Semaphore(6)
            val lock = Any()
            ranges.map { range ->
                launch {
                    semaphore.withPermit {
                        // Addresses within one range are tested one after another; only the
                        // range's fastest available address is kept.
                        val best = expandCidr(range).map { testProfile(context, guid, profile, it) }
                            .filter { it.isAvailable }
                            .minByOrNull { it.latencyMs }
                        synchronized(lock) {
                            tested += 1
                            if (best != null) found.add(CloudflareScanResult(range, best.ip, best.latencyMs))
                            // Reports ranges with a hit, ranges tested so far and the total number
                            // of ranges.
                            progress.onProgress(found.size, tested, ranges.size)
                        }
                    }
                }
            }.joinAll()
            val results = synchronized(lock) { found.sortedBy { it.latencyMs } }
            CloudRangeProvider.mergeDiscoveredRanges(context, CdnProvider.CLOUDFLARE, results.map { it.range })
            done.onFinished(results)
        }
    }

    fun cancelScan() {
        // Cancels every coroutine launched in scanScope, including probes still waiting for a
        // semaphore permit.
        scope.cancel()
    }

    /** Cancels the current scan and gives the probes a new scope, as the start calls do before scanAll. */
    fun renewScope() {
        cancelScan()
        scope = SupervisorJob()
        scanScope = CoroutineScope(scope + Dispatchers.IO)
    }

    // ── Import result to profile ───────────────────────────────────────────

    @JvmStatic
    fun applyBestIp(guid: String, ip: String) {
        val profile = MmkvManager.getProfile(guid) ?: run {
            LauncherManager.log(Log.ERROR, TAG, "applyBestIp: not found guid=$guid", null)
            return
        }
        ComposeFactory.prepareProfile(profile, guid)
        profile.server = ip
        if (!CloudflareEnricher.isCloudfrontCandidate(profile, ComposeFactory.lookupProfile(profile, guid))) {
            CloudflareEnricher.applyWithDefaults(profile)
        }
        // A null result from validation ends the call without the success log.
        val persisted = CloudflareEnricher.validateAndPersist(profile, guid) ?: return
        LauncherManager.log(Log.INFO, TAG, "applyBestIp: $guid -> ${persisted.server}", null)
    }
}
