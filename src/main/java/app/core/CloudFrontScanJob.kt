/*
 * Runs one CloudFront edge discovery pass for a profile and reports the result through a
 * ResumeCallback. run first needs physical non-VPN internet, then copies assets, initializes
 * services, starts a CloudScanner, refreshes and loads the CloudFront ranges and resolves the
 * profile. Each range gets its own async ProfileSpeedTest, and all of them share a semaphore, a
 * counter and a result list guarded by one lock object. After the tests finish or are cancelled,
 * the found ranges are merged into the stored ranges and passed to ScanResultNotifier, and a
 * finally block stops the scanner.
 */
package app.core

import android.content.Context
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation

/** Background coroutine job that scans CloudFront edges for a profile. */
class CloudFrontScanJob(
    private val context: Context,
    private val profileId: String,
    private val callback: ResumeCallback?,
    private val progressListener: ResultCallback
) {

    suspend fun run(scope: CoroutineScope) {
        val appContext = context.applicationContext
        if (!NetworkUtils.hasPhysicalInternet(appContext)) {
            NetworkUtils.logger.log(
                Log.WARN,
                "CloudFrontScanner",
                "CloudFront discovery skipped: no physical non-VPN internet available",
                null
            )
            // Returns before any asset or scanner work, and resumes the callback on the IO
            // dispatcher with code 0, which differs from the code 1 used when the profile is
            // missing.
            withContext(IoContext.dispatcher) {
                WorkerLaunchCoroutine(callback, 0).run()
            }
            return
        }

        val assets = appContext.assets
        ProxySettings.copyAssets(appContext, assets)

        ServiceInitializer.initialize(appContext)

        val errorHandler = ProviderFactory(14)
        val scanner = CloudScanner(appContext, errorHandler)

        // The scanner starts before the ranges are fetched, so each later exit has to stop it.
        scanner.start()

        // Refresh the CloudFront ranges before loading them.
        CloudRangeProvider.fetchAwsCloudfrontRanges(appContext)

        // Use the loaded ranges, de-duplicated, or the bundled ones when none are stored.
        val namedRanges = CloudRangeProvider.loadRanges(appContext, CdnProvider.CLOUDFRONT)
        val ranges = namedRanges.map { it.range }.toSet().toList()
            .ifEmpty { CloudRangeProvider.readBundledCloudfrontRanges(appContext) }

        // Resolve the profile we will scan against.
        val currentProfile = ProfileRepository.findProfile(profileId)
        // No tests have been launched at this point, so the scanner is stopped by hand here rather
        // than by the finally block.
        if (currentProfile == null) {
            scanner.stop()
            withContext(IoContext.dispatcher) {
                WorkerLaunchCoroutine(callback, 1).run()
            }
            return
        }
        ComposeFactory.rememberOrigin(currentProfile, profileId)

        val totalRanges = ranges.size
        // counter, tests and testsLock are shared by every ProfileSpeedTest, and this method reads
        // tests only inside synchronized(testsLock); the semaphore lets at most six tests hold a
        // permit at once.
        val counter = kotlin.jvm.internal.Ref.IntRef()
        val tests = ArrayList<Pair<String, Long>>()
        val scanSemaphore = Semaphore(6)
        val testsLock = Any()

        // There is one async child per range in the caller's scope, so cancelling that scope
        // cancels the tests and makes awaitAll throw CancellationException.
        val jobs = ranges.map { range ->
            scope.async {
                ProfileSpeedTest(scanSemaphore, range, context, profileId, currentProfile, testsLock, counter, tests, progressListener, totalRanges).run()
            }
        }

        try {
            try {
                awaitAll(*jobs.toTypedArray())

                val topRanges = synchronized(testsLock) {
                    // toSet keeps the first occurrence of each range, so the SortOrder(10)
                    // ranking survives de-duplication.
                    tests.sortedWith(SortOrder(10)).map { it.first }.toSet().toList()
                }

                val merged = if (topRanges.isNotEmpty()) {
                    CloudRangeProvider.mergeDiscoveredRanges(context, CdnProvider.CLOUDFRONT, topRanges)
                } else {
                    emptyList()
                }

                withContext(IoContext.dispatcher) {
                    ScanResultNotifier(callback, merged, 0).run()
                }
            } catch (_: CancellationException) {
                // Cancelled: report the ranges found so far, unsorted.
                val foundRanges = synchronized(testsLock) {
                    // For tests [(a,5),(b,3),(a,7)] this yields [a,b], kept in insertion order.
                    tests.map { it.first }.toSet().toList()
                }

                if (foundRanges.isNotEmpty()) {
                    CloudRangeProvider.mergeDiscoveredRanges(context, CdnProvider.CLOUDFRONT, foundRanges)
                }

                // NonCancellable is needed because the coroutine is already cancelled; without it,
                // withContext would throw before the notifier runs.
                withContext(NonCancellable + IoContext.dispatcher) {
                    ScanResultNotifier(callback, foundRanges, 1).run()
                }
            }
        } finally {
            // This runs after success, after cancellation and after any other exception from the
            // tests, but other exceptions reach the caller with no notification.
            scanner.stop()
        }
    }
}

/** [CloudFrontScanJob.run] as the coroutine DiscoveryManager.awaitDiscovery launches. */
class InitialScanTask(
    private val context: Context,
    private val profileId: String,
    private val callback: ResumeCallback?,
    private val progressListener: ResultCallback,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * Each call builds a new CloudFrontScanJob, and the completion argument is never stored.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        CloudFrontScanJob(context, profileId, callback, progressListener).run(scope)
}
