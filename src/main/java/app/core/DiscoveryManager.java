/*
 * Runs background CDN endpoint discovery and exposes its progress as a `DiscoveryStatus` state
 * flow. `onPostConnect` picks which providers still need a scan after a connection, and
 * `startDiscovery` launches one `PostConnectDiscoveryTask` on the shared IO scope. The launched
 * job is kept in `discoveryJob`, so a later start or `reset` cancels it. `awaitDiscovery` is a
 * separate suspending scan that runs in `ScanJobs`' own job and scope. Per-provider "forever done"
 * flags persist in the key-value store, so providers marked done are skipped in later sessions.
 */
package app.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

public abstract class DiscoveryManager {
    public static final CoroutineScope scope;
    public static final MutableStateHolder<DiscoveryStatus> state;
    public static final StateFlow stateFlow;
    /**
     * The job of the last launched discovery; non-interactive starts return early while it is
     * still active.
     */
    public static Job discoveryJob;

    static {
        Job scopeJob = JobFactory.createJob();
        CoroutineDispatcher io = DispatcherHolder.dispatcher;
        scope = CoroutineScopes.create(FlowBuilders.plus(scopeJob, IoDispatcher.INSTANCE));
        
        state = StateFactory.create(new DiscoveryStatus());
        stateFlow = FlowKt.asStateFlow(state);
    }

    /**
     * Suspends the caller in a cancellable waiter that the scan task resumes through
     * `cloudflareCallback`; `onFound` reaches the task through `cloudfrontCallback`. Cancelling
     * the caller runs `ScanJobs.cancelHandler`.
     */
    public static Object awaitDiscovery(Context context, String uuid, Function2 onFound, Continuation continuation) {
        CancellableWaiter safe = new CancellableWaiter(1, CoroutineIntrinsics.intercepted(continuation));
        safe.initCancellability();
        safe.invokeOnCancellation(ScanJobs.cancelHandler);
        
        Job activeDeferred = ScanJobs.job;
        ResultCallback cloudfrontCallback = new ResultCallback(2, onFound);
        ResumeCallback cloudflareCallback = new ResumeCallback(0, safe);
        
        context.getClass();
        uuid.getClass();
        
        // Runs before `ScanJobs.job` and `ScanJobs.scope` are replaced, while they still refer to
        // the previous scan.
        ScanJobs.cancel();
        
        CompletableJob subJob = JobFactory.createJob();
        ScanJobs.job = subJob;
        
        CoroutineScope scopeCtx = CoroutineScopes.create(FlowBuilders.plus(subJob, IoDispatcher.INSTANCE));
        ScanJobs.scope = scopeCtx;
        
        InitialScanTask scanTask = new InitialScanTask(
                context, uuid, cloudflareCallback, cloudfrontCallback, null);
        FlowBuilders.launch(scopeCtx, null, null, scanTask, 3);
        
        // Follows the suspend-function convention: returns the value if the waiter was already
        // resumed, otherwise the suspension marker.
        return safe.getResult();
    }

    /** Publishes a scan's progress, done of total, keeping the rest of the current status. */
    public static void updateProgress(int done, int total) {
        state.updateState(null, DiscoveryStatus.copy((DiscoveryStatus) state.getValue(), false, null, done, total, null, 0, 0, false, false, 499));
    }

    /**
     * Cancels the post-connect job, the `ScanJobs` scan and the scanner's scan, then zeroes
     * progress while keeping the other status fields.
     */
    public static void reset() {
        Job job = discoveryJob;
        if (job != null) job.cancel(null);
        
        ScanJobs.cancel();
        
        CloudflareScanner.INSTANCE.cancelScan();
        
        state.updateState(null, DiscoveryStatus.copy((DiscoveryStatus) state.getValue(), false, null, 0, 0, null, 0, 0, false, false, 508));
    }

    /**
     * Ordinals 0 and 1 each read their own persisted flag, which defaults to false; ordinal 2
     * always counts as done, so it is never scheduled.
     */
    public static boolean isForeverDone(CdnProvider provider) {
        provider.getClass();
        int ordinal = provider.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) return true;
                WhenErrors.noBranchMatched();
                return false;
            }
            return MmkvManager.instance().decodeBool("np_cfr_discovery_forever_done", false);
        }
        return MmkvManager.instance().decodeBool("np_cf_discovery_forever_done", false);
    }

    /**
     * Ordinal 2 stores nothing, because `isForeverDone` already reports it as done without a flag.
     */
    public static void markForeverDone(CdnProvider provider) {
        int ordinal = provider.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) return;
                WhenErrors.noBranchMatched();
                return;
            }
            MmkvManager.instance().encode("np_cfr_discovery_forever_done", true);
            return;
        }
        MmkvManager.instance().encode("np_cf_discovery_forever_done", true);
    }

    /**
     * The done flags are published first, even when the auto-discovery setting, which defaults to
     * true, is off. Example: available [CLOUDFLARE, CLOUDFRONT, X] with current CLOUDFRONT leaves
     * {CLOUDFLARE} to scan. If no CLOUDFLARE or CLOUDFRONT provider remains after removing the
     * current one, CLOUDFLARE is scanned as the fallback. If every candidate is already
     * forever-done, nothing starts.
     */
    public static void onPostConnect(Context context, String uuid, CdnProvider currentProvider, ArrayList availableProviders) {
        context.getClass();
        uuid.getClass();
        
        CdnProvider cloudflare = CdnProvider.CLOUDFLARE;
        boolean cfDone = isForeverDone(cloudflare);
        CdnProvider cloudfront = CdnProvider.CLOUDFRONT;
        boolean cfrDone = isForeverDone(cloudfront);
        
        state.updateState(null, DiscoveryStatus.copy((DiscoveryStatus) state.getValue(), false, null, 0, 0, null, 0, 0, cfDone, cfrDone, 127));
        
        if (!MmkvManager.kv().decodeBool("qsn_auto_post_connect_discovery", true)) return;
        
        List filteredList = ListUtils.minus(availableProviders, currentProvider);
        ArrayList scanProviders = new ArrayList<>();
        for (Object provider : filteredList) {
            CdnProvider type = (CdnProvider) provider;
            if (type == cloudflare || type == cloudfront) scanProviders.add(provider);
        }
        Set uniqueScanProviders = ListUtils.toSet(scanProviders);
        
        Iterable iterator;
        if (uniqueScanProviders.isEmpty()) {
            iterator = CollectionSizes.listOf(cloudflare);
        } else {
            ArrayList scanList = new ArrayList();
            // Fixes the scan order to CLOUDFLARE then CLOUDFRONT, whatever order the input had.
            if (uniqueScanProviders.contains(cloudflare)) scanList.add(cloudflare);
            if (uniqueScanProviders.contains(cloudfront)) scanList.add(cloudfront);
            iterator = scanList;
        }
        
        ArrayList finalScanList = new ArrayList<>();
        for (Object provider : iterator) {
            if (!isForeverDone((CdnProvider) provider)) finalScanList.add(provider);
        }
        
        if (!finalScanList.isEmpty()) {
            Context appContext = context.getApplicationContext();
            appContext.getClass();
            // Non-interactive, so this call is ignored while a discovery job is active.
            startDiscovery(appContext, uuid, finalScanList, false);
        }
    }

    /**
     * Interactive calls go ahead and cancel a running job; non-interactive ones are skipped while
     * it is active. Other providers are dropped and duplicates removed. If nothing is left, the
     * current job keeps running and state is untouched.
     */
    public static void startDiscovery(Context context, String uuid, List declaredTypes, boolean interactive) {
        if (!interactive) {
            Job job = discoveryJob;
            if (job != null && job.isActive()) return;
        }
        
        ArrayList validCoroutineTypes = new ArrayList<>();
        for (Object typeObj : declaredTypes) {
            CdnProvider type = (CdnProvider) typeObj;
            if (type == CdnProvider.CLOUDFLARE || type == CdnProvider.CLOUDFRONT) {
                validCoroutineTypes.add(typeObj);
            }
        }
        
        Set uniqueTypes = ListUtils.toMutableSet(validCoroutineTypes);
        List sortedProviders = ListUtils.toList(uniqueTypes);
        
        if (!sortedProviders.isEmpty()) {
            Job job = discoveryJob;
            if (job != null) job.cancel(null);
            
            Context appContext = context.getApplicationContext();
            // The application context is passed so the long-running task does not hold on to an
            // activity context.
            PostConnectDiscoveryTask task = new PostConnectDiscoveryTask(sortedProviders, uuid, appContext, null);
            Job newJob = FlowBuilders.launch(scope, null, null, task, 3);
            discoveryJob = newJob;
        }
    }
}
