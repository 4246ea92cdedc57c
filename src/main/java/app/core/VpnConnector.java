/*
 * Runs the VPN lifecycle and license subscription sync around one process-wide SmartFlowState
 * flow. startVpn and prepareVpn suspend the caller until a callback resumes it. connect, showError
 * and reset first settle any pendingConnect deferred, then write a new state copy.
 * syncSubscription and syncAllSubscriptions snapshot edge-ready CDN profiles with
 * buildEdgeCandidates before import, reapply them with preserveScannedEdges after detection and
 * enrichment, and finally call restoreSelectedServer, which uses chooseBestServer. The static
 * jobs, scanResult and pendingConnect fields are shared by these methods.
 */
package app.core;

import android.content.Context;

import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.belvetec.ang.dto.SubscriptionUpdateResult;
import com.belvetec.ang.dto.entities.ProfileItem;
import com.belvetec.ang.dto.entities.ServerAffiliationInfo;
import com.belvetec.ang.dto.entities.SubscriptionCache;
import com.belvetec.ang.dto.entities.SubscriptionItem;
import com.belvetec.ang.senpai.LicenseManager;
import com.belvetec.ang.senpai.SmartOptimizeWorker;
import com.belvetec.ang.senpai.SubscriptionQuotaInfo;

import np.core.LicenseError;
import np.core.LicenseResult;
import np.core.LicenseSuccess;
import np.core.NoServerConfigured;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;
import kotlinx.coroutines.scheduling.DefaultScheduler;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.Result.Failure;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.text.Regex;
import kotlin.Pair;

/**
 * Coordinates VPN start, connection state and license subscription sync.
 */
public final class VpnConnector {

    /**
     * Singleton handle; every member of the class is static.
     */
    public static final VpnConnector INSTANCE = new VpnConnector();

    /**
     * Scope for post-connect work launched by connect. Its root job comes from Jobs.supervisor()
     * and it runs on IoDispatcher.
     */
    public static final CoroutineScope scope;
    /**
     * Each change replaces the whole value with SmartFlowState.copy of the current state, passed
     * to updateState.
     */
    public static final MutableStateHolder state;

    /**
     * Read-only view of state for observers.
     */
    public static final StateFlow stateFlow;

    static {
        CompletableJob rootJob = Jobs.supervisor();
        DefaultScheduler defaultDispatcher = DispatcherHolder.defaultDispatcher;
        scope = CoroutineScopes.create(CoroutineBuilders.plus(rootJob, IoDispatcher.INSTANCE));
        // The initial state is built from null and a fixed mask passed as given.
        state = StateFactory.create(new SmartFlowState(null, 262143));
        stateFlow = FlowKt.asStateFlow(state);
    }

    /** Completed when a pending connect is resolved. */
    public static volatile CompletableDeferred pendingConnect;

    /**
     * Only reset uses this field, and it only cancels the job when the field is non-null.
     */
    public static Job connectJob;
    /**
     * Holds the PostConnectOptimizer launched by connect. While it is active, connect launches no
     * new one unless a matching scan result exists. showError and reset cancel it.
     */
    public static Job subscriptionJob;
    /**
     * One-shot scan target. connect consumes it only when its guid equals the guid being
     * connected. connect for a standard profile, showError and reset clear it.
     */
    public static volatile ConnectTarget scanResult;

    /** Starts the VPN and suspends until the start callback resumes the caller. */
    public static Object startVpn(Context ctx, String debugMode, Continuation cont) {
        // The caller stays suspended until ResumeCallback kind 0, given to the start task, resumes
        // this waiter. If the caller is cancelled, CancelHandlers.startCancelled runs.
        CancellableWaiter cancellable = new CancellableWaiter(1, ContinuationUtils.intercepted(cont));
        cancellable.initCancellability();
        cancellable.invokeOnCancellation(CancelHandlers.startCancelled);

        CompletableJob previousJob = VpnStarter.job;
        ResumeCallback callback = new ResumeCallback(0, cancellable);
        // Any earlier starter is cancelled first. Then a new supervisor job and a new scope
        // replace VpnStarter.job and VpnStarter.scope, so the task below runs only under the fresh
        // job.
        VpnStarter.cancel();
        CompletableJob rootJob = VpnStarter.job = Jobs.supervisor();
        DefaultScheduler defaultDispatcher = DispatcherHolder.defaultDispatcher;
        // Launches a ContextTask with RunMode.DEFAULT on the new scope. The callback inside the
        // task is the only path back to this caller.
        CoroutineBuilders.launch(
                VpnStarter.scope = CoroutineScopes.create(CoroutineBuilders.plus(rootJob, IoDispatcher.INSTANCE)),
                null,
                null,
                new ContextTask(ctx, RunMode.DEFAULT, debugMode, callback, null, 1),
                3
        );
        return cancellable.getResult();
    }

    /** Starts a CDN scan and suspends until the scan callback resumes the caller. */
    public static Object prepareVpn(Context ctx, String debugMode, Continuation cont) {
        // Same suspend pattern as startVpn, but the scan is started instead. It resumes through
        // ResumeCallback kind 1, and CancelHandlers.scanCancelled runs on cancel.
        CancellableWaiter cancellable = new CancellableWaiter(1, ContinuationUtils.intercepted(cont));
        cancellable.initCancellability();
        cancellable.invokeOnCancellation(CancelHandlers.scanCancelled);

        CloudflareScanner scanner = CloudflareScanner.INSTANCE;
        CloudflareScanner.INSTANCE.startScanAsync(ctx, debugMode, new ResumeCallback(1, cancellable));
        return cancellable.getResult();
    }

    /**
     * Full teardown. Steps run in order: cancel both jobs, drop the scan result, answer any
     * waiting connect with FALSE, clear the deferred, cancel the scan and the starter, then set
     * the state to Idle.
     */
    public static void reset() {
        Job job = connectJob;
        if (job != null) job.cancel(null);

        Job job2 = subscriptionJob;
        if (job2 != null) job2.cancel(null);

        scanResult = null;

        CompletableDeferred pc = pendingConnect;
        if (pc != null) {
            // Only an active deferred is completed. One already resolved by connect or showError
            // is left alone.
            CompletableDeferred d = pc.isActive() ? pc : null;
            if (d != null) d.complete(Boolean.FALSE);
        }

        // Cleared after completing, so a later connect or showError does not see a stale deferred.
        pendingConnect = null;
        CloudflareScanner scanner = CloudflareScanner.INSTANCE;
        CloudflareScanner.INSTANCE.cancelScan();
        VpnStarter.cancel();

        // Writes Idle with most detail fields reset; the mask is passed as given.
        state.updateState(null, SmartFlowState.copy(
                (SmartFlowState) state.getValue(), false,
                VpnState.Idle,
                null, null, null, null, null, null, null, null, null, 0, 0, null,
                0L, 0L, null, 262140
        ));
    }

    /**
     * Keeps the selected server, or switches to the one picked by
     * {@link #chooseBestServer(Context, String, boolean)}.
     */
    public static void restoreSelectedServer(Context context) {
        ProfileStore s = MmkvManager.profileStore;
        String currentGuid = MmkvManager.getSelectedServer();

        // The explicit-choice flag defaults to false when it was never stored.
        boolean explicitChoice = MmkvManager.settings().decodeBool("np_user_explicit_server_choice", false);

        String resolvedGuid = chooseBestServer(context, currentGuid, explicitChoice);
        // Writes only a non-blank guid that differs from the current one. Example: current "a" and
        // resolved "a" gives no write; a null result keeps "a".
        if (resolvedGuid != null && !StringUtils.isBlank(resolvedGuid) && !resolvedGuid.equals(currentGuid)) {
            MmkvManager.setSelectedServer(resolvedGuid);
        }
    }

    /**
     * True if the profile is marked as holding a scanned edge and its server
     * value is an IPv4 address.
     */
    public static boolean isEdgeReady(ProfileItem profile, String guid) {
        ProfileStore s = MmkvManager.profileStore;
        // The per-profile flag key is the fixed prefix plus the guid.
        String key = "np_scanned_edge_ready_".concat(guid);
        boolean flag = MmkvManager.settings().decodeBool(key, false);
        String server = profile.getServer();
        String text = server != null ? server : "";
        String trimmed = StringUtils.trim(text).toString();
        return flag && CidrUtils.parseIpv4(trimmed) != null;
    }

    /**
     * Writes the flag that isEdgeReady reads. It alone does not make a profile ready; the server
     * must also be an IPv4 address.
     */
    public static void setEdgeReady(String guid, boolean ready) {
        ProfileStore s = MmkvManager.profileStore;
        String key = "np_scanned_edge_ready_".concat(guid);
        MmkvManager.settings().encode(key, ready);
    }

    public static void connect(Context context, String guid) {
        // A null guid falls back to the stored selected server.
        if (guid == null) {
            ProfileStore s = MmkvManager.profileStore;
            guid = MmkvManager.getSelectedServer();
        }

        CompletableDeferred pc = pendingConnect;
        // A waiting prepare flow takes priority. Its deferred gets TRUE, the state becomes
        // Connected carrying only the guid, and no optimizer or periodic work starts.
        if (pc != null && pc.isActive()) {
            pc.complete(Boolean.TRUE);

            state.updateState(null, SmartFlowState.copy(
                    (SmartFlowState) state.getValue(), false,
                    VpnState.Connected,
                    guid, null, null, null, null, null, null, null, null, 0, 0, null,
                    0L, 0L, null, 131064
            ));
            return;
        }

        // The latest switch info from the server screen supplies the switch reason and the notice
        // text.
        SwitchBannerInfo switchInfo = ServerScreen.latestSwitchInfo();

        ProfileItem profile = null;
        if (guid != null) {
            ProfileStore s2 = MmkvManager.profileStore;
            profile = MmkvManager.decodeServerConfig(guid);
        }

        Set supportedTypes = ProfileUtils.SUPPORTED_TYPES;
        DownloadSource origin = ProfileUtils.resolveType(profile);

        SmartFlowState current = (SmartFlowState) state.getValue();

        String serverId;
        // Uses the profile's remarks when present, otherwise keeps the remarks already in the
        // state.
        if (profile == null || (serverId = profile.getRemarks()) == null) {
            serverId = current.activeRemarks;
        }

        // The route comes from the profile description when a profile exists, otherwise from the
        // current transport badge.
        String route = (profile != null) ? ProfileUtils.describe(profile) : current.activeTransportBadge;

        FailureReason failureReason;
        if (switchInfo == null || (failureReason = switchInfo.reason) == null) {
            failureReason = current.switchReason;
        }
        // With switch info, the text is the badge plus the delay. Example: badge "WS" and 120 give
        // "WS (120ms)". Without it, the current notice text stays.
        String fallback = switchInfo != null
                ? new StringBuilder(switchInfo.transportBadge).append(" (").append(switchInfo.delayMs).append("ms)").toString()
                : current.switchNoticeText;

        // The state is written before the type check, so standard profiles also show full
        // Connected details.
        state.updateState(null, SmartFlowState.copy(
                current, false,
                VpnState.Connected,
                guid, serverId, origin, route, failureReason, fallback, null, null, null, 0, 0, null,
                0L, 0L, null, 130816
        ));

        // Standard profiles drop any scan result and skip both the periodic work and the
        // optimizer.
        if (origin == DownloadSource.STANDARD) {
            scanResult = null;
            return;
        }

        ProfileStore s3 = MmkvManager.profileStore;
        // The setting defaults to true. The request repeats every 2 hours under a fixed unique
        // work name on the application context.
        if (MmkvManager.settings().decodeBool("qsn_auto_2h_optimize_enabled", true)) {
            PeriodicWorkRequest updateWork = (PeriodicWorkRequest) new PeriodicWorkRequest.Builder(SmartOptimizeWorker.class, 2L, TimeUnit.HOURS)
                    .build();
            Context appCtx = context.getApplicationContext();
            WorkScheduler.enqueueUniquePeriodic(WorkManager.getInstance(appCtx), "qsn_smart_2h_optimize", updateWork);
        }

        String guidVal = guid;
        // A blank or null guid leaves nothing to optimize.
        if (guidVal == null || StringUtils.isBlank(guidVal)) return;

        // A pending scan result only applies to the profile being connected.
        ConnectTarget scanResult0 = scanResult;
        // A result for another guid is ignored here but stays in the static field.
        if (scanResult0 == null || !Equality.areEqual(scanResult0.guid, guidVal)) scanResult0 = null;

        ConnectTarget scan = scanResult0;
        // A matching result is consumed and always starts a new optimizer, even while an older one
        // is active; the older job is not cancelled. Without a result, an active job blocks a new
        // launch.
        if (scan != null) {
            scanResult = null;
        } else {
            Job sJob = subscriptionJob;
            if (sJob != null && sJob.isActive()) return;
        }

        Context appCtx2 = context.getApplicationContext();
        // The optimizer receives the state snapshot taken before the Connected update, together
        // with the scan target, which may be null.
        subscriptionJob = CoroutineBuilders.launch(
                scope,
                null,
                null,
                new PostConnectOptimizer(guidVal, appCtx2, current, scan, null),
                3
        );
    }

    public static void showError(String errorTitle) {
        CompletableDeferred pc = pendingConnect;
        // A waiting prepare flow gets FALSE, and the method returns without changing state or
        // cancelling the optimizer.
        if (pc != null && pc.isActive()) {
            pc.complete(Boolean.FALSE);
            return;
        }

        scanResult = null;

        Job job = subscriptionJob;
        if (job != null) job.cancel(null);

        SmartFlowState current = (SmartFlowState) state.getValue();
        // A null or blank title is replaced by a fixed default message.
        String cleanErr = errorTitle != null && !StringUtils.isBlank(errorTitle) ? errorTitle : null;

        if (cleanErr == null) cleanErr = "خطا در شروع سرویس VPN";

        // Error state with the message; the connection detail fields are reset.
        state.updateState(null, SmartFlowState.copy(
                current, false,
                VpnState.Error,
                null, null, null, null, null, null, null, null, null, 0, 0, null, 0L, 0L, cleanErr,
                131068
        ));
    }

    /**
     * Redeems (first setup) or re-verifies (forceRefresh) the license, imports
     * the returned subscription and reports progress 0..100 through step.
     * Returns the imported config count, or a {@link Failure}.
     */
    public static Serializable syncSubscription(
            Context appCtx,
            String key,
            String deviceId,
            boolean forceRefresh,
            ProgressListener step
    ) {
        // Progress steps, in order: 15, 32, 62, 84, 100. Failures before a LicenseSuccess stop the
        // sequence early.
        step.onProgress(15, "challenge");
        Serializable result;

        // 1) Local device identifier; empty when it cannot be read.
        Object deviceIdResult;
        // Any throwable while reading the device id is caught as a Failure, which then becomes an
        // empty hwid instead of aborting.
        try {
            Set reservedIds = DeviceIdentity.reservedIds;
            deviceIdResult = DeviceIdentity.getDeviceId(appCtx);
        } catch (Throwable error) {
            deviceIdResult = new Failure(error);
        }
        String hwid = (String) ((deviceIdResult instanceof Failure) ? "" : deviceIdResult);

        step.onProgress(32, "proof");

        // 2) Redeem or re-verify the license.
        LicenseResult resp;
        // First setup redeems and re-verify verifies. The two calls take deviceId and hwid in
        // different positions, so keep each call's order.
        if (!forceRefresh) {
            LicenseManager manager = LicenseManager.instance;
            resp = LicenseManager.redeemLicense(key, deviceId, hwid, null, null);
        } else {
            LicenseManager manager = LicenseManager.instance;
            resp = LicenseManager.verifyLicense(key, hwid, deviceId);
        }

        // Branch order: NoServerConfigured fails at once, then LicenseSuccess is processed, then
        // LicenseError. Any other subtype reaches noBranchMatched and returns null.
        if (resp instanceof NoServerConfigured) {
            IllegalStateException error = new IllegalStateException("آدرس سرور لایسنس تنظیم نشده است.");
            result = new Failure(error);
        } else {
            if (!(resp instanceof LicenseError)) {
                if (resp instanceof LicenseSuccess) {
                    step.onProgress(62, "configs");

                    // Add / refresh the config URL as a subscription.
                    ProfileStore s = MmkvManager.profileStore;
                    List subscriptions = MmkvManager.decodeSubscriptions();
                    Object match = null;

                    for (Object o : subscriptions) {
                        if (Equality.areEqual(StringUtils.trim(((SubscriptionCache) o).getSubscription().getUrl()).toString(), StringUtils.trim(((LicenseSuccess) resp).subscriptionUrl).toString())) {
                            match = o;
                            break;
                        }
                    }

                    SubscriptionCache existing = (SubscriptionCache) match;

                    // With no URL match, the first stored subscription is reused and its URL
                    // overwritten, so a sync replaces rather than adds. With no subscriptions at
                    // all, a new guid and item are created.
                    if (existing == null) {
                        ProfileStore s2 = MmkvManager.profileStore;
                        existing = (SubscriptionCache) ListUtils.firstOrNull(MmkvManager.decodeSubscriptions());
                    }

                    String guidVal;
                    if (existing == null || (guidVal = existing.getGuid()) == null) {
                        Regex utilsPattern = CommonUtils.instance;
                        guidVal = CommonUtils.newGuid();
                    }

                    SubscriptionItem subItem;
                    // An existing item is changed in place: enabled, URL and remarks. Its other
                    // fields, such as the user agent, are kept.
                    if (existing != null && (subItem = existing.getSubscription()) != null) {
                        subItem.setEnabled(true);
                        subItem.setUrl(((LicenseSuccess) resp).subscriptionUrl);
                        subItem.setRemarks(((LicenseSuccess) resp).configRemarks);
                    } else {
                        subItem = new SubscriptionItem(((LicenseSuccess) resp).configRemarks, ((LicenseSuccess) resp).subscriptionUrl, true, 0L, 0L, false, 0L, null, null, null, false, null, null, 8184, null);
                    }

                    ProfileStore s3 = MmkvManager.profileStore;
                    MmkvManager.encodeSubscription(guidVal, subItem);

                    // Remember the license subscription id.
                    LicenseManager manager = LicenseManager.instance;
                    try {
                        // A failure to store the license subscription id is swallowed, so the
                        // import still continues.
                        MmkvManager.settings().encode("np_license_sub_id", guidVal);
                    } catch (Throwable ignored) {
                    }

                    SubscriptionCache newCache = new SubscriptionCache(guidVal, subItem);
                    // The snapshot must be taken before updateSubscription. Taken after, the edge
                    // IPs and ready flags set by an earlier scan could be gone.
                    List candidates = buildEdgeCandidates(guidVal);
                    SubscriptionUpdateResult importResult = FileUtil.updateSubscription(newCache);

                    step.onProgress(84, "classify");

                    // Classify CDN-fronted servers.
                    Context appContext = appCtx.getApplicationContext();
                    Pattern ipPattern = CdnDetector.IP_PATTERN;
                    // True on first setup and false on refresh; the returned count is not used.
                    CdnDetector.getSecondPassDetectedCount(appContext, !forceRefresh);

                    // Enrich CDN nodes.
                    Regex matcher = CloudflareEnricher.blankMatcherA;
                    // Enrichment runs after detection and before the scanned edges are reapplied,
                    // so the preserved IPs are written last.
                    CloudflareEnricher.enrichAll(appContext);

                    // Re-apply scanned CDN IPs from before the refresh.
                    preserveScannedEdges(guidVal, candidates);

                    // On first setup, clear the explicit server choice.
                    if (!forceRefresh) {
                        // Clearing the flag lets restoreSelectedServer pick a server freely after
                        // a new license.
                        MmkvManager.settings().encode("np_user_explicit_server_choice", false);
                    }

                    // Runs after the flag change, so a first setup always gets an automatic pick.
                    restoreSelectedServer(appContext);

                    ConnectLogger.info("Subscription synced (" + importResult.getConfigCount() + " configs, statusRefresh=" + forceRefresh + ")");

                    // Use the quota sent with the license; otherwise fetch it
                    // from the subscription URL.
                    SubscriptionQuotaInfo botQuota = ((LicenseSuccess) resp).quota;
                    if (botQuota != null) {
                        // Quota from the license response wins. Otherwise it is fetched from the
                        // subscription URL with the item's user agent.
                        SubscriptionQuotaManager.applyQuota(guidVal, botQuota);
                    } else {
                        QuotaRegistry registry = SubscriptionQuotaManager.registry;
                        SubscriptionQuotaManager.fetchQuota(guidVal, subItem.getUrl(), subItem.getUserAgent());
                    }

                    // 100 is reported even when zero configs lead to the failure below.
                    step.onProgress(100, "ready");
                    // A positive config count is returned boxed; zero becomes a Failure with a
                    // fixed message.
                    if (importResult.getConfigCount() > 0) {
                        return importResult.getConfigCount();
                    }

                    IllegalStateException error = new IllegalStateException("هیچ کانفیگ معتبری برای این لایسنس یافت نشد.");
                    return new Failure(error);
                }

                ComposeGuard.noBranchMatched();
                return null;
            }

            // Error code plus, for known codes, its explanation.
            Set knownCodes = LicenseErrors.KNOWN_CODES;
            String message = ((LicenseError) resp).message;
            // describeError may return null. The final message then falls back to the server's own
            // message, for example the raw text from the error response.
            LicenseInfo info = LicenseErrors.describeError(((LicenseError) resp).errorCode, message);

            String explanation = info != null ? info.message : null;
            String finalMessage = explanation != null ? explanation : message;

            // The exception keeps the code, the description, the fallback URL and the chosen
            // message, for the caller to show.
            LicenseException err = new LicenseException(((LicenseError) resp).errorCode, info, ((LicenseError) resp).fallbackTelegramUrl, finalMessage);
            result = new Failure(err);
        }
        return result;
    }

    /**
     * Refreshes every enabled subscription, keeps scanned CDN edges and
     * returns the number of imported configs.
     */
    public static int syncAllSubscriptions(Context context) {
        ProfileStore s = MmkvManager.profileStore;
        List subscriptions = MmkvManager.decodeSubscriptions();
        // Insertion order keeps each subscription's snapshot in the same order as the import pass.
        LinkedHashMap edgesPerSub = new LinkedHashMap();
        int imported = 0;

        for (Object o : subscriptions) {
            SubscriptionCache sub = (SubscriptionCache) o;
            // Disabled subscriptions are skipped entirely: no snapshot, no import and no quota
            // refresh.
            if (sub.getSubscription().getEnabled()) {
                // Snapshot taken just before this subscription's import, for the same reason as in
                // syncSubscription.
                List edges = buildEdgeCandidates(sub.getGuid());
                edgesPerSub.put(sub.getGuid(), edges);
                imported += FileUtil.updateSubscription(sub).getConfigCount();

                // Refresh the quota/expiry metadata for this subscription.
                QuotaRegistry registry = SubscriptionQuotaManager.registry;
                SubscriptionQuotaManager.fetchQuota(sub.getGuid(), sub.getSubscription().getUrl(), sub.getSubscription().getUserAgent());
            }
        }

        Pattern ipPattern = CdnDetector.IP_PATTERN;
        Context appContext = context.getApplicationContext();
        // Passes false, as syncSubscription does on refresh; the count is not used.
        CdnDetector.getSecondPassDetectedCount(appContext, false);

        Regex matcher = CloudflareEnricher.blankMatcherA;
        CloudflareEnricher.enrichAll(context.getApplicationContext());

        // Edges are reapplied per subscription only after detection and enrichment for all of
        // them.
        for (Map.Entry entry : (Set<Map.Entry>) edgesPerSub.entrySet()) {
            preserveScannedEdges((String) entry.getKey(), (List) entry.getValue());
        }

        Context appContext2 = context.getApplicationContext();
        // The stored explicit-choice flag is not cleared here, so a usable explicit choice
        // survives the sync.
        restoreSelectedServer(appContext2);

        // Sum of config counts across the enabled subscriptions only.
        return imported;
    }

    /**
     * Three tiers, in order: a usable explicit choice, then the VlessTlsChecker pick, then the
     * best non-null profile by stored delay.
     */
    public static String chooseBestServer(Context context, String currentGuid, boolean explicitChoice) {
        if (currentGuid == null) {
            ProfileStore s = MmkvManager.profileStore;
            currentGuid = MmkvManager.getSelectedServer();
        }

        ProfileStore s2 = MmkvManager.profileStore;
        List guids = MmkvManager.decodeServerList();

        // Pairs keep a null profile for guids whose config cannot be decoded; later steps filter
        // these out.
        ArrayList profileList = new ArrayList(CollectionSizes.sizeOrDefault(guids, 10));

        for (Object o : guids) {
            String guid = (String) o;
            ProfileStore s3 = MmkvManager.profileStore;
            ProfileItem profile = MmkvManager.decodeServerConfig(guid);
            profileList.add(new Pair(guid, profile));
        }

        // An explicit choice holds only if its guid is in the list and isUsable accepts its
        // profile. Otherwise automatic selection runs.
        if (explicitChoice && currentGuid != null && !StringUtils.isBlank(currentGuid)) {
            Object match = null;
            for (Object o : profileList) {
                if (Equality.areEqual(((Pair) o).getFirst(), currentGuid)) {
                    match = o;
                    break;
                }
            }

            Pair selected = (Pair) match;
            ProfileItem profile = selected != null ? (ProfileItem) selected.getSecond() : null;

            Set supportedTypes = ProfileUtils.SUPPORTED_TYPES;
            if (ProfileUtils.isUsable(profile)) {
                return currentGuid;
            }
        }

        Context appContextRange = CloudRangeProvider.appContext;
        Iterable ranges = CloudRangeProvider.INSTANCE.loadRanges(context, CdnProvider.CLOUDFRONT);
        ArrayList rangeList = new ArrayList(CollectionSizes.sizeOrDefault(ranges, 10));
        List rangeSource = rangeList;
        for (Object o : ranges) {
            rangeList.add(((RangeEntry) o).getAddress());
        }
        // If the loaded ranges give no addresses, the bundled range list is used instead.
        if (rangeList.isEmpty()) {
            rangeSource = CloudRangeProvider.INSTANCE.readBundledCloudfrontRanges(context);
        }
        // Maps each guid to its stored CDN provider; guids with none stored are left out.
        HashMapStore providerByGuid = new HashMapStore();
        for (Object o : guids) {
            String guid = (String) o;
            CdnProvider provider = UiHelpers2.readStoredEnum(guid);
            if (provider != null) {
                CdnProvider previous = (CdnProvider) providerByGuid.put(guid, provider);
            }
        }
        String vlessTlsGuid = VlessTlsChecker.selectBestProfile(currentGuid, profileList, explicitChoice, rangeSource, providerByGuid.build());
        // Any non-blank pick from the checker wins over delay ranking.
        if (vlessTlsGuid != null && !StringUtils.isBlank(vlessTlsGuid)) {
            return vlessTlsGuid;
        }

        // Keeps only guids whose profile decoded.
        ArrayList clean18Cfs = new ArrayList();
        for (Object o : profileList) {
            Pair pair = (Pair) o;
            String guid = (String) pair.getFirst();
            ProfileItem profile = (ProfileItem) pair.getSecond();

            Pair itemPair = null;
            if (profile != null) {
                itemPair = new Pair(guid, profile);
            }

            if (itemPair != null) {
                clean18Cfs.add(itemPair);
            }
        }

        int capacity = MapCapacity.forSize(CollectionSizes.sizeOrDefault(clean18Cfs, 10));
        // The map capacity is never below 16.
        if (capacity < 16) capacity = 16;

        LinkedHashMap delayMap = new LinkedHashMap(capacity);

        for (Object o : clean18Cfs) {
            String guid = (String) ((Pair) o).getFirst();
            ProfileStore s4 = MmkvManager.profileStore;
            ServerAffiliationInfo info = MmkvManager.decodeServerAffiliationInfo(guid);
            // Missing affiliation info counts as a delay of 0. How 0 ranks is left to selectBest,
            // which receives 4 as given.
            long delay = info != null ? info.getTestDelayMillis() : 0L;
            delayMap.put(guid, delay);
        }

        Set supportedTypes = ProfileUtils.SUPPORTED_TYPES;
        return ProfileUtils.selectBest(clean18Cfs, delayMap, 4);
    }

    /**
     * On re-import, keeps the CDN edge IPs and delays found by the previous
     * scan instead of wiping them out.
     */
    public static void preserveScannedEdges(String guid, List edgesToPreserve) {
        // An empty snapshot returns before any storage is read.
        if (edgesToPreserve.isEmpty()) return;

        List guids;
        // A non-blank guid limits the pass to that subscription's servers; a blank guid scans all
        // servers.
        if (!StringUtils.isBlank(guid)) {
            ProfileStore s = MmkvManager.profileStore;
            List guidsBySub = MmkvManager.decodeSubscriptionServers(guid);
            guids = guidsBySub;
        } else {
            ProfileStore s2 = MmkvManager.profileStore;
            guids = MmkvManager.decodeServerList();
        }

        int preserved = 0;

        for (Object o : guids) {
            String profileGuid = (String) o;
            ProfileStore s3 = MmkvManager.profileStore;
            ProfileItem profile = MmkvManager.decodeServerConfig(profileGuid);
            if (profile == null) continue;

            Set supportedTypes = ProfileUtils.SUPPORTED_TYPES;
            // Only CDN-type profiles can receive a preserved edge.
            if (ProfileUtils.resolveType(profile) == DownloadSource.CDN) {
                // An edge matches on remarks, port and password, and on host
                // when both hosts are known.
                String itemHost = ComposeFactory.resolveHost(profile);
                // A missing host becomes "", which the origin check treats as matching any origin.
                if (itemHost == null) itemHost = "";
                Iterator edgeIterator = edgesToPreserve.iterator();
                Object found = null;
                while (edgeIterator.hasNext()) {
                    found = edgeIterator.next();
                    ScannedEdge e = (ScannedEdge) found;
                    // Remarks use StringSearch.matches, while port and password need exact
                    // equality after trimming.
                    if (StringSearch.matches(e.remarks, StringUtils.trim(profile.getRemarks()).toString())) {
                        String itemServerPort = profile.getServerPort();
                        if (itemServerPort == null) itemServerPort = "";

                        if (Equality.areEqual(e.port, StringUtils.trim(itemServerPort).toString())) {
                            String itemPassword = profile.getPassword();
                            if (itemPassword == null) itemPassword = "";

                            if (Equality.areEqual(e.password, StringUtils.trim(itemPassword).toString())) {
                                String edgeOrigin = e.origin;
                                // Example: an edge origin "" matches any host, and "A.example"
                                // matches "a.example" because case is ignored. The first edge that
                                // matches wins.
                                if (edgeOrigin.length() == 0 || itemHost.length() == 0 || edgeOrigin.equalsIgnoreCase(itemHost)) {
                                    break;
                                }
                            }
                        }
                    }
                    // Reset on each miss, so found is non-null after the loop only when a break
                    // happened.
                    found = null;
                }

                ScannedEdge edge = (ScannedEdge) found;
                if (edge != null) {
                    // The origin is recorded before setServer overwrites the server with the edge
                    // IP.
                    ComposeFactory.rememberOrigin(profile, profileGuid);
                    profile.setServer(edge.server);
                    String desc = FileUtil.buildDescription(profile);
                    profile.setDescription(desc);
                    ProfileStore s4 = MmkvManager.profileStore;
                    MmkvManager.encodeServerConfig(profile, profileGuid);
                    // Marking the profile ready means the next snapshot includes it again, which
                    // carries the edge across repeated syncs.
                    setEdgeReady(profileGuid, true);
                    long delay = edge.delayMillis;
                    // A delay of zero or less is not written, so the delay from the import stays.
                    if (delay > 0L) {
                        MmkvManager.encodeServerTestDelay(delay, profileGuid);
                    }
                    // Counts preserved profiles only, for the log line below.
                    ++preserved;
                }
            }
        }

        if (preserved > 0) {
            ConnectLogger.info("Preserved " + preserved + " scanned CDN edge IP(s) across subscription sync");
        }
    }

    /**
     * Snapshot of ready profiles, taken before an import. Its fields are normalized the same way
     * preserveScannedEdges compares them.
     */
    public static ArrayList buildEdgeCandidates(String guid) {
        List guids;
        if (!StringUtils.isBlank(guid)) {
            ProfileStore s = MmkvManager.profileStore;
            guids = MmkvManager.decodeSubscriptionServers(guid);
        } else {
            ProfileStore s2 = MmkvManager.profileStore;
            guids = MmkvManager.decodeServerList();
        }

        ArrayList candidates = new ArrayList();

        for (Object o : guids) {
            String profileGuid = (String) o;
            ProfileStore s3 = MmkvManager.profileStore;
            ProfileItem profile = MmkvManager.decodeServerConfig(profileGuid);
            // Profiles that are missing or not edge-ready are skipped, so only scanned IPv4 edges
            // are captured.
            if (profile == null || !isEdgeReady(profile, profileGuid)) continue;

            String server = profile.getServer();
            String edgeIp = server != null ? StringUtils.trim(server).toString() : null;
            if (edgeIp == null) edgeIp = "";

            String originKey = "qsn_origin_domain_".concat(profileGuid);
            String originRaw = MmkvManager.settings().decodeString(originKey);

            String originDomain = originRaw != null ? StringUtils.trim(originRaw).toString() : null;

            // A blank origin, or one that is an IP address, is stored as "", which later acts as a
            // wildcard.
            if (originDomain == null || originDomain.length() <= 0) {
                originDomain = null;
            } else {
                Regex utilsPattern = CommonUtils.instance;
                boolean isIp = CommonUtils.isIpAddress(originDomain);
                if (isIp) {
                    originDomain = null;
                }
            }

            String finalOrigin = originDomain != null ? originDomain : "";

            ServerAffiliationInfo info = MmkvManager.decodeServerAffiliationInfo(profileGuid);
            // Without affiliation info the delay is 0, which preserveScannedEdges then does not
            // write back.
            long delay = info != null ? info.getTestDelayMillis() : 0L;

            String remarks = StringUtils.trim(profile.getRemarks()).toString();

            String serverPort = profile.getServerPort();
            if (serverPort == null) serverPort = "";
            String port = StringUtils.trim(serverPort).toString();

            String rawPassword = profile.getPassword();
            if (rawPassword == null) rawPassword = "";
            String password = StringUtils.trim(rawPassword).toString();

            String sni = profile.getSni();
            if (sni == null) sni = "";
            sni = StringUtils.trim(sni).toString();

            String profileHost = profile.getHost();
            if (profileHost == null) profileHost = "";
            String host = StringUtils.trim(profileHost).toString();

            // Sni and host are stored too, but preserveScannedEdges matches only on remarks, port,
            // password and origin.
            candidates.add(new ScannedEdge(remarks, port, password, sni, host, finalOrigin, edgeIp, delay));
        }

        return candidates;
    }
}
