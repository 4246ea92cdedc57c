/*
 * Runs one-time CDN range discovery for each listed provider in order, suspending until each scan
 * ends and writing running state, progress and result counts into DiscoveryManager.state.
 * Cloudflare's callback scanner and CloudFront's continuation-based awaitDiscovery are both turned
 * into plain suspension. PostConnectDiscoveryTask wraps the function as a suspend lambda on a
 * CoroutineScope. Any exception ends the loop and leaves the status not running.
 */
package app.core

import android.content.Context
import android.util.Log
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Runs the one-time discovery for each of [providers] in turn, publishing progress to
 * [DiscoveryManager.state] and marking each finished provider as done.
 */
suspend fun postConnectDiscovery(providers: List<CdnProvider>, guid: String, context: Context) {
    NetworkUtils.log(Log.INFO, "PostConnectDiscovery", "Starting post-connect discovery for providers=$providers guid=$guid")
    // cfTotal takes the Cloudflare result count and cfRanges the CloudFront one, so a status
    // written later in the loop carries counts from providers already finished and 0 for those not
    // yet run.
    var cfRanges = 0
    var cfTotal = 0

    try {
        for (provider in providers) {
            when (provider) {
                CdnProvider.CLOUDFLARE -> {
                    // copy keeps the other fields of the last status, while done, total and
                    // cidr reset.
                    DiscoveryManager.state.value = DiscoveryManager.state.value.copy(
                        running = true,
                        provider = CdnProvider.CLOUDFLARE,
                        done = 0,
                        total = 0,
                        cidr = "",
                        cfRanges = cfRanges,
                        cfTotal = cfTotal
                    )
                    val scanSource = CdnDetector.loadCdnRanges(context)
                    // Suspends until the finish callback resumes with the ranges; cancelling this
                    // coroutine cancels the scan through the registered handler.
                    val cfResults = suspendCancellableCoroutine<List<CloudflareScanResult>> { cont ->
                        cont.invokeOnCancellation { CloudflareScanner.cancelScan() }
                        CloudflareScanner.startScan(context, scanSource, guid,
                            object : CloudflareScanProgressCallback {
                                override fun onProgress(found: Int, tested: Int, total: Int) {
                                    // Progress arriving after cancellation is dropped, so a
                                    // cancelled scan cannot overwrite the status.
                                    if (cont.isActive) DiscoveryManager.updateProgress(found, total)
                                }
                            },
                            object : CloudflareScanResultCallback {
                                override fun onFinished(result: List<CloudflareScanResult>) {
                                    cont.resume(result)
                                }
                            })
                    }
                    cfTotal = cfResults.size
                    // Reached only after the scan returns, so an exception or cancellation leaves
                    // the provider not done.
                    DiscoveryManager.markForeverDone(CdnProvider.CLOUDFLARE)
                    NetworkUtils.log(
                        Log.INFO,
                        "PostConnectDiscovery",
                        "One-time Cloudflare discovery finished: ${cfResults.size} ranges"
                    )
                }
                CdnProvider.CLOUDFRONT -> {
                    // Built fresh rather than copied, so unlisted fields take DiscoveryStatus
                    // defaults; both done flags are read back from DiscoveryManager.
                    DiscoveryManager.state.value = DiscoveryStatus(
                        running = true,
                        provider = CdnProvider.CLOUDFRONT,
                        cfRanges = cfRanges,
                        cfTotal = cfTotal,
                        cfDone = DiscoveryManager.isForeverDone(CdnProvider.CLOUDFLARE),
                        cfFrontDone = DiscoveryManager.isForeverDone(CdnProvider.CLOUDFRONT)
                    )
                    // awaitDiscovery gets the raw continuation and either returns the list at once
                    // or returns COROUTINE_SUSPENDED and resumes it later, reporting progress
                    // through updateProgress meanwhile.
                    val results = suspendCoroutineUninterceptedOrReturn<List<*>> { cont ->
                        DiscoveryManager.awaitDiscovery(context, guid, { current: Int, total: Int ->
                            DiscoveryManager.updateProgress(current, total)
                        }, cont)
                    }
                    cfRanges = results.size
                    DiscoveryManager.markForeverDone(CdnProvider.CLOUDFRONT)
                    NetworkUtils.log(
                        Log.INFO,
                        "PostConnectDiscovery",
                        "One-time CloudFront discovery finished: ${results.size} ranges"
                    )
                }
                CdnProvider.UNKNOWN -> {
                    // Nothing to discover for this provider here
                }
            }
        }
        // Final status: not running, no current provider, both counts and done flags; an empty
        // provider list gives zero counts.
        DiscoveryManager.state.value = DiscoveryStatus(
            running = false,
            provider = null,
            cfRanges = cfRanges,
            cfTotal = cfTotal,
            cfDone = DiscoveryManager.isForeverDone(CdnProvider.CLOUDFLARE),
            cfFrontDone = DiscoveryManager.isForeverDone(CdnProvider.CLOUDFRONT)
        )
    } catch (e: Exception) {
        NetworkUtils.log(Log.ERROR, "PostConnectDiscovery", "Post-connect discovery interrupted: ${e.message}", e)
        // CancellationException is an Exception too, so cancellation also lands here; copy keeps
        // the last counts and progress while clearing running and provider.
        val current = DiscoveryManager.state.value
        DiscoveryManager.state.value = current.copy(running = false, provider = null)
    }
}

/** [postConnectDiscovery] as the coroutine DiscoveryManager.startDiscovery launches. */
class PostConnectDiscoveryTask(
    private val providers: List<CdnProvider>,
    private val guid: String,
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is not used; the call delegates with the stored arguments.
     */
    override suspend fun invoke(scope: CoroutineScope) = postConnectDiscovery(providers, guid, context)
}
