/*
 * Runs one of five MainViewModel background tasks chosen by variant, each as a coroutine body that
 * invoke copies through create and then runs at once. Variant 0 passes the app assets to
 * ProxySettings.copyAssets, 1 runs detailed CDN detection for the selected profile, 2 rebuilds the
 * server and subscription lists, settles the selected server and may start a one-time CDN
 * enrichment, 3 gathers filtered logcat lines together with the in-app log buffer, and any other
 * value re-sorts the configs. Results reach the view model through compare-and-set loops on
 * owner.uiState, which retry until no other writer changed the state in between.
 */
package app.core;

import android.content.Context;
import android.content.res.AssetManager;

import com.quietstorm.ng.R;
import com.belvetec.ang.dto.entities.ProfileItem;
import com.belvetec.ang.dto.entities.ServerAffiliationInfo;
import com.belvetec.ang.dto.entities.SubscriptionCache;
import com.belvetec.ang.senpai.LicenseManager;
import com.belvetec.ang.senpai.SubscriptionQuotaInfo;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.ResultKt;
import kotlin.Result.Failure;
import kotlin.text.Regex;
import kotlin.Pair;

public final class ProfileSyncJob extends ContinuationLambdaBase implements Function2 {
    /**
     * Selects the task; create passes it on to the copy, so a copy always runs the same branch of
     * invokeSuspend.
     */
    public final int variant;
    public final MainViewModel owner;

    public ProfileSyncJob(MainViewModel mainViewModel, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.owner = mainViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (this.variant) {
            // Every branch does the same thing: build a fresh job for this scope and continuation,
            // run its body straight away and return Unit.
            case 0:
                ((ProfileSyncJob) create(scope, continuation)).invokeSuspend(unit);
                return unit;
            case 1:
                ((ProfileSyncJob) create(scope, continuation)).invokeSuspend(unit);
                return unit;
            case 2:
                ((ProfileSyncJob) create(scope, continuation)).invokeSuspend(unit);
                return unit;
            case 3:
                ((ProfileSyncJob) create(scope, continuation)).invokeSuspend(unit);
                return unit;
            default:
                ((ProfileSyncJob) create(scope, continuation)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ProfileSyncJob profileSyncJob;
        switch (this.variant) {
            case 0:
                profileSyncJob = new ProfileSyncJob(this.owner, continuation, 0);
                break;
            case 1:
                profileSyncJob = new ProfileSyncJob(this.owner, continuation, 1);
                break;
            case 2:
                profileSyncJob = new ProfileSyncJob(this.owner, continuation, 2);
                break;
            case 3:
                profileSyncJob = new ProfileSyncJob(this.owner, continuation, 3);
                break;
            default:
                // Any variant outside 0 to 3 becomes 4, which still lands in the default branch of
                // invokeSuspend.
                profileSyncJob = new ProfileSyncJob(this.owner, continuation, 4);
                break;
        }
        return profileSyncJob;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            switch (this.variant) {
                case 0: {
                    // throwOnFailure rethrows when the job was resumed with a failed result, so no
                    // branch does work on a failed resume.
                    ResultKt.throwOnFailure(obj);
                    Context context = this.owner.store.context;
                    AssetManager assets = context.getAssets();
                    ProxySettings.copyAssets(context, assets);
                    return Unit.INSTANCE;
                }
                case 1: {
                    MainViewModel mainViewModel = this.owner;
                    MutableStateFlow stateFlow = mainViewModel.uiState;
                    Unit unit = Unit.INSTANCE;
                    ResultKt.throwOnFailure(obj);
                    ProfileStore profileStore = MmkvManager.store;
                    String selectedGuid = MmkvManager.getSelectedGuid();
                    // Nothing is published when no server is selected or its profile is missing.
                    if (selectedGuid != null) {
                        ProfileItem profile = MmkvManager.getProfile(selectedGuid);
                        if (profile != null) {
                            Object obj2;
                            // In each UpdateUiState.copy call the last three ints are masks over
                            // the state's fields: a cleared bit marks an argument that replaces
                            // the current value, a set bit keeps it. Here -257 clears only bit 8
                            // of the second mask, so just the true flag is written before the slow
                            // detection starts.
                            do {
                                obj2 = stateFlow.getValue();
                            } while (!stateFlow.compareAndSet(obj2, UpdateUiState.copy((UpdateUiState) obj2, null, false, false, false, false, false, false, false, false, false, 0, null, false, null, false, null, null, null, null, null, 0L, 0L, false, null, null, null, null, null, null, null, null, 0, false, null, null, false, null, null, null, true, null, null, null, null, null, null, false, null, false, null, null, null, null, false, 0, 0, null, false, 0L, false, false, false, 0L, null, 0L, null, false, null, false, null, null, false, null, null, null, -1, -257, 4095)));
                            Pattern pattern = CdnDetector.IP_PATTERN;
                            // Detection runs between the two state writes, so the flag stays set
                            // for its whole duration.
                            DetectionResult detectDetailed = CdnDetector.detectProfile(mainViewModel.context, selectedGuid, profile);
                            while (true) {
                                Object obj4 = stateFlow.getValue();
                                // -321 is ~(64 | 256), clearing bits 6 and 8: the detection result
                                // goes in and the flag set earlier is reset to false in the same
                                // write.
                                if (stateFlow.compareAndSet(obj4, UpdateUiState.copy((UpdateUiState) obj4, null, false, false, false, false, false, false, false, false, false, 0, null, false, null, false, null, null, null, null, null, 0L, 0L, false, null, null, null, null, null, null, null, null, 0, false, null, null, false, null, null, detectDetailed, false, null, null, null, null, null, null, false, null, false, null, null, null, null, false, 0, 0, null, false, 0L, false, false, false, 0L, null, 0L, null, false, null, false, null, null, false, null, null, null, -1, -321, 4095))) {
                                    break;
                                }
                            }
                        }
                    }
                    return unit;
                }
                case 2: {
                    DownloadSource cdn = DownloadSource.CDN;
                    CdnProvider cdnProvider = CdnProvider.UNKNOWN;
                    ResultKt.throwOnFailure(obj);
                    Context context2 = this.owner.context;
                    ProfileStore profileStore2 = MmkvManager.store;
                    String selectedGuid2 = MmkvManager.getSelectedGuid();
                    ArrayList subscriptionCaches = MmkvManager.getSubscriptionCaches();
                    ArrayList serverList = MmkvManager.getServerList();
                    Pattern pattern2 = CdnDetector.IP_PATTERN;
                    // Two range sets feed the per-server detection below: the general CDN ranges
                    // and the CloudFront ranges, the latter rebuilt from the provider's entries.
                    List loadCdnRanges = CdnDetector.loadCdnRanges(context2);
                    Context rangeContext = CloudRangeProvider.appContext;
                    CdnProvider cloudfront = CdnProvider.CLOUDFRONT;
                    Iterable cloudfrontEntries = CloudRangeProvider.loadRanges(context2, cloudfront);
                    ArrayList cloudfrontRanges = new ArrayList(CollectionSizes.sizeHint(cloudfrontEntries, 10));
                    List loadCloudfrontRanges = cloudfrontRanges;
                    for (RangeEntry entry : (Iterable<RangeEntry>) cloudfrontEntries) {
                        cloudfrontRanges.add(entry.range);
                    }
                    // fall back to the bundled ranges when none are stored
                    if (cloudfrontRanges.isEmpty()) {
                        loadCloudfrontRanges = CloudRangeProvider.readBundledCloudfrontRanges(context2);
                    }
                    // Counts usable servers per subscription id; the subscription list built
                    // further down reads these counts.
                    LinkedHashMap linkedHashMap = new LinkedHashMap();
                    // Holds (guid, profile) pairs of every usable server, the pool from which the
                    // selected server is chosen.
                    ArrayList arrayList2 = new ArrayList();
                    MainViewModel mainViewModel2 = this.owner;
                    // Collects one ServerEntry per usable server, in serverList order, for the
                    // published server list.
                    ArrayList arrayList = new ArrayList();
                    for (Object element : serverList) {
                        String str2 = (String) element;
                        ProfileStore profileStore3 = MmkvManager.store;
                        ProfileItem profile2 = MmkvManager.getProfile(str2);
                        ServerEntry serverEntry = null;
                        // Guids with no stored profile, or whose profile is not usable, produce no
                        // entry and are not counted.
                        if (profile2 != null) {
                            Set set = ProfileUtils.SUPPORTED_TYPES;
                            if (ProfileUtils.isUsable(profile2)) {
                                DownloadSource resolveType = ProfileUtils.resolveType(profile2);
                                boolean z = resolveType == cdn;
                                arrayList2.add(new Pair(str2, profile2));
                                // Origins are remembered only for CDN-sourced profiles, whose
                                // lookup address further down comes from
                                // ComposeFactory.profileKeyOf.
                                if (z) {
                                    ComposeFactory.rememberOrigin(profile2, str2);
                                }
                                String subscriptionId = profile2.getSubscriptionId();
                                Integer count = (Integer) linkedHashMap.get(profile2.getSubscriptionId());
                                // A missing count starts at 0, so the first server of a
                                // subscription stores 1 and the second stores 2; a null
                                // subscription id is a valid LinkedHashMap key.
                                int serverCount = count != null ? count : 0;
                                serverCount++;
                                linkedHashMap.put(subscriptionId, Integer.valueOf(serverCount));
                                ServerAffiliationInfo affiliation = MmkvManager.getAffiliation(str2);
                                // A server without affiliation data reports a delay of 0.
                                long testDelayMillis = affiliation != null ? affiliation.getTestDelayMillis() : 0L;
                                boolean contains4 = ((UpdateUiState) mainViewModel2.uiState.getValue()).testingConfigGuids.contains(str2);
                                String buildDelayInfo = ServerEntry.delayText(Long.valueOf(testDelayMillis), contains4);
                                // Records when a nonzero delay was first seen for a guid that is
                                // not under test; the containsKey check keeps later rebuilds from
                                // overwriting that first timestamp.
                                if (!contains4 && testDelayMillis != 0L && !mainViewModel2.cache.containsKey(str2)) {
                                    ConcurrentHashMap cache = mainViewModel2.cache;
                                    cache.put(str2, Long.valueOf(System.currentTimeMillis()));
                                }
                                CdnProvider cdnProvider2;
                                // Only CDN-sourced servers get a detected provider; all others are
                                // marked UNKNOWN.
                                if (z) {
                                    String resolveServerAddress = ComposeFactory.profileKeyOf(profile2, str2);
                                    // The lookup address falls back to the profile's server and
                                    // then to an empty string, so detection never receives null.
                                    if (resolveServerAddress == null) {
                                        resolveServerAddress = profile2.getServer();
                                        if (resolveServerAddress == null) {
                                            resolveServerAddress = "";
                                        }
                                    }
                                    cdnProvider2 = null;
                                    // A provider saved under the key prefix plus the guid is
                                    // reused when it names a known enum constant other than
                                    // UNKNOWN; valueOf throws for an unknown name, which is caught
                                    // and treated as nothing stored.
                                    if (!StringUtils.isNullOrBlank(str2)) {
                                        String stored = MmkvManager.getMmkv().decodeString("qsn_cdn_detected_v1_".concat(str2));
                                        if (stored != null) {
                                            Object parsed;
                                            try {
                                                parsed = CdnProvider.valueOf(stored);
                                            } catch (Throwable e) {
                                                parsed = new Failure(e);
                                            }
                                            if (parsed instanceof Failure) {
                                                parsed = null;
                                            }
                                            cdnProvider2 = (CdnProvider) parsed;
                                            if (cdnProvider2 == null || cdnProvider2 == cdnProvider) {
                                                cdnProvider2 = null;
                                            }
                                        }
                                    }
                                    // Without a usable stored value the CloudFront check runs
                                    // first and general detection only if it fails; cdnProvider2
                                    // is still null when passed to both.
                                    if (cdnProvider2 == null) {
                                        Regex logger = CloudflareEnricher.blankMatcherA;
                                        if (CloudflareEnricher.isCloudfrontConfig(profile2, resolveServerAddress, loadCloudfrontRanges, cdnProvider2)) {
                                            cdnProvider2 = cloudfront;
                                        } else {
                                            Pattern pattern4 = CdnDetector.IP_PATTERN;
                                            cdnProvider2 = CdnDetector.detectFromProfile(profile2, resolveServerAddress, loadCloudfrontRanges, loadCdnRanges, cdnProvider2);
                                        }
                                    }
                                } else {
                                    cdnProvider2 = cdnProvider;
                                }
                                String subscriptionId1 = profile2.getSubscriptionId();
                                String remarks = profile2.getRemarks();
                                if (StringUtils.isNullOrBlank(remarks)) {
                                    // Blank remarks fall back to a localized default server name.
                                    remarks = context2.getString(R.string.novapulse_default_server_name);
                                }
                                String description = ProfileUtils.describe(profile2);
                                String trimmedSubscriptionId = StringUtils.trim(profile2.getSubscriptionId()).toString();
                                // A subscription id that trims to empty or equals the literal
                                // default marker counts as the default subscription; for example "
                                // " trims to "" and is default.
                                boolean isDefaultSubscription = trimmedSubscriptionId.length() == 0 || trimmedSubscriptionId.equals("__default_subscription__");
                                serverEntry = new ServerEntry(str2, subscriptionId1, remarks, testDelayMillis, buildDelayInfo, cdnProvider2, z, resolveType, description, isDefaultSubscription);
                            }
                        }
                        if (serverEntry != null) {
                            arrayList.add(serverEntry);
                        }
                    }
                    LicenseManager licenseManager = LicenseManager.instance;
                    // A session counts as active only when the license manager reports one and
                    // there is at least one server, one cached subscription or a non-empty stored
                    // license key.
                    boolean hasActiveSession = LicenseManager.hasActiveSession()
                            && (!arrayList.isEmpty() || !subscriptionCaches.isEmpty() || LicenseManager.getStoredLicenseKey().length() > 0);
                    // Maps each server guid to its stored CDN provider, skipping guids that have
                    // none; the built map goes to the best-profile selection.
                    HashMapStore hashMapStore = new HashMapStore();
                    for (Object element : serverList) {
                        String str3 = (String) element;
                        CdnProvider cdnProvider5 = UiHelpers2.readStoredEnum(str3);
                        if (cdnProvider5 != null) {
                            hashMapStore.put(str3, cdnProvider5);
                        }
                    }
                    HashMapStore changeMap = hashMapStore.build();
                    VpnConnector vpnConnector = VpnConnector.INSTANCE;
                    // Whether the current selection was an explicit user choice; false when the
                    // key was never written.
                    boolean decodeBool = MmkvManager.getMmkv().decodeBool("np_user_explicit_server_choice", false);
                    // an explicit user choice is kept while that server still exists
                    boolean keepSelection = false;
                    // The search needs the flag, a non-blank selected guid and at least one usable
                    // server.
                    if (decodeBool && selectedGuid2 != null && !StringUtils.isNullOrBlank(selectedGuid2) && !arrayList2.isEmpty()) {
                        for (Object element : arrayList2) {
                            if (AppUtils.objectsEqual(((Pair) element).getFirst(), selectedGuid2)) {
                                keepSelection = true;
                                break;
                            }
                        }
                    }
                    if (!keepSelection) {
                        // Otherwise a new selection is computed, with ProfileUtils.selectBest over
                        // the known delays as the fallback when this selector returns null.
                        String selectBestProfile = VlessTlsChecker.selectBestProfile(selectedGuid2, arrayList2, decodeBool, loadCloudfrontRanges, changeMap);
                        if (selectBestProfile == null) {
                            Set set2 = ProfileUtils.SUPPORTED_TYPES;
                            ArrayList candidates = new ArrayList();
                            // Pairs in arrayList2 always carry a non-null profile, so candidates
                            // ends up with the same pairs in the same order.
                            for (Object element : arrayList2) {
                                Pair namedProfile = (Pair) element;
                                String guid = (String) namedProfile.getFirst();
                                ProfileItem profile = (ProfileItem) namedProfile.getSecond();
                                Pair candidate;
                                if (profile != null) {
                                    candidate = new Pair(guid, profile);
                                } else {
                                    candidate = null;
                                }
                                if (candidate != null) {
                                    candidates.add(candidate);
                                }
                            }
                            int capacity = MapCapacity.initialCapacity(CollectionSizes.sizeHint(arrayList, 10));
                            // The map's initial capacity never goes below 16.
                            LinkedHashMap delays = new LinkedHashMap(capacity >= 16 ? capacity : 16);
                            for (Object element : arrayList) {
                                ServerEntry serverEntry3 = (ServerEntry) element;
                                delays.put(serverEntry3.guid, Long.valueOf(serverEntry3.delayMillis));
                            }
                            selectBestProfile = ProfileUtils.selectBest(candidates, delays, 4);
                        }
                        // The stored selection is written only for a non-blank guid that differs
                        // from the current one.
                        if (selectBestProfile != null && !StringUtils.isNullOrBlank(selectBestProfile) && !selectBestProfile.equals(selectedGuid2)) {
                            ProfileStore profileStore4 = MmkvManager.store;
                            MmkvManager.setSelectedGuid(selectBestProfile);
                        }
                        // The state receives the selector's result even when it is null; the
                        // stored selection is then left as it was.
                        selectedGuid2 = selectBestProfile;
                    }
                    // Orders the server rows with a SelectedFirstComparator built from the final
                    // selection.
                    List sortedEntries = ListUtils.sortedWith(arrayList, new SelectedFirstComparator(selectedGuid2, 1));
                    ArrayList subscriptionItems = new ArrayList(CollectionSizes.sizeHint(subscriptionCaches, 10));
                    // Builds one item per cached subscription, with a localized title for blank
                    // remarks, the server count from the map (0 when none were counted) and the
                    // quota looked up by guid.
                    for (Object element : subscriptionCaches) {
                        SubscriptionCache subscriptionCache = (SubscriptionCache) element;
                        String guid = subscriptionCache.getGuid();
                        String remarks2 = subscriptionCache.getSubscription().getRemarks();
                        if (StringUtils.isNullOrBlank(remarks2)) {
                            remarks2 = context2.getString(R.string.novapulse_sub_default_title);
                        }
                        boolean enabled = subscriptionCache.getSubscription().getEnabled();
                        long lastUpdated = subscriptionCache.getSubscription().getLastUpdated();
                        Integer count = (Integer) linkedHashMap.get(subscriptionCache.getGuid());
                        int serverCount = count != null ? count.intValue() : 0;
                        QuotaRegistry quotaRepositoryType = SubscriptionQuotaManager.registry;
                        SubscriptionQuotaInfo quota = quotaRepositoryType.get(subscriptionCache.getGuid());
                        subscriptionItems.add(new DataHolder(guid, remarks2, enabled, lastUpdated, serverCount, quota));
                    }
                    MutableStateFlow mutableStateFlow4 = this.owner.uiState;
                    Object value;
                    UpdateUiState state;
                    SwitchBannerInfo token;
                    do {
                        value = mutableStateFlow4.getValue();
                        state = (UpdateUiState) value;
                        // The switch banner info is read again on every retry, so each write pairs
                        // it with the latest snapshot.
                        token = ServerScreen.latestSwitchInfo();
                    } while (!mutableStateFlow4.compareAndSet(value, UpdateUiState.copy(state, null, false, false, false, false, false, false, false, hasActiveSession, false, 0, null, false, null, false, null, selectedGuid2, null, null, null, 0L, 0L, false, null, null, null, null, null, null, null, null, 0, false, null, null, false, null, null, null, false, subscriptionItems, sortedEntries, null, null, null, null, false, null, decodeBool, token, null, null, null, false, 0, 0, null, false, 0L, false, false, false, 0L, null, 0L, null, false, null, false, null, null, false, null, null, null, -65793, -394753, 4095)));
                    if (!arrayList.isEmpty()) {
                        boolean needsDetection = false;
                        // Detection is needed only if some CDN-sourced server still has the
                        // UNKNOWN provider; otherwise the job ends here.
                        for (Object element : arrayList) {
                            ServerEntry serverEntry4 = (ServerEntry) element;
                            if (serverEntry4.source == cdn && serverEntry4.provider == cdnProvider) {
                                needsDetection = true;
                                break;
                            }
                        }
                        if (!needsDetection) {
                            return Unit.INSTANCE;
                        }
                        // run the CDN detection only once per view model
                        if (!this.owner.active) {
                            // The flag is set before detection starts, so the config reload below
                            // cannot run this block again for the same view model.
                            this.owner.active = true;
                            Pattern pattern5 = CdnDetector.IP_PATTERN;
                            // Enrichment and the config reload run only when the second detection
                            // pass found at least one server.
                            if (CdnDetector.getSecondPassDetectedCount(context2, false) > 0) {
                                Regex logger = CloudflareEnricher.blankMatcherA;
                                CloudflareEnricher.enrichAll(context2);
                                this.owner.loadConfigs();
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 3: {
                    ResultKt.throwOnFailure(obj);
                    Object logLock = ConnectLogger.lock;
                    List fetchBuiltinLogcat = EmptyLists.EMPTY;
                    ArrayList collected = new ArrayList();
                    Object started;
                    try {
                        // Dumps the last 180 buffered lines in time format and exits, since
                        // coerceIn(180, 40, 400) leaves 180 unchanged; the core tags and the app
                        // tag pass at info level, all other tags only at warning and above, and
                        // stderr is merged into the same stream.
                        started = new ProcessBuilder("logcat", "-d", "-v", "time", "-t",
                                String.valueOf(MathUtils.coerceIn(180, 40, 400)), "GoLog:I", "v2ray:I", "libv2ray:I",
                                "com.quietstorm.ng:I", "*:W").redirectErrorStream(true).start();
                    } catch (Throwable e) {
                        started = new Failure(e);
                    }
                    // If the process could not start, the branch still publishes, using the in-app
                    // buffer alone.
                    Process process = (Process) (started instanceof Failure ? null : started);
                    if (process != null) {
                        try {
                            InputStream inputStream = process.getInputStream();
                            Charset charset = TextCharsets.UTF_8;
                            InputStreamReader streamReader = new InputStreamReader(inputStream, charset);
                            BufferedReader reader = new BufferedReader(streamReader, 8192);
                            ArrayList lines;
                            try {
                                // On a read failure the reader is closed, with any close error
                                // added as suppressed, and the exception is rethrown to the
                                // handler below.
                                lines = new ArrayList(kotlin.io.TextStreamsKt.readLines(reader));
                            } catch (Throwable e) {
                                kotlin.io.CloseableKt.closeFinally(reader, e);
                                throw e;
                            }
                            reader.close();
                            // Logcat entries get ids counting up from 10000000, one per kept line;
                            // the de-duplication below compares these ids.
                            long nextId = 10000000L;
                            for (Object element : lines) {
                                String line = (String) element;
                                // Skips the dashed section headers and keeps only lines that
                                // mention one of the listed keywords, ignoring case.
                                if (!StringChecks.startsWith(line, "---------", false) && (StringUtils.contains(line, "GoLog", true)
                                        || StringUtils.contains(line, "libv2ray", true) || StringUtils.contains(line, "v2ray", true)
                                        || StringUtils.contains(line, "quietstorm", true)
                                        || StringUtils.contains(line, "SmartConnect", true)
                                        || StringUtils.contains(line, "Cloudflare", true) || StringUtils.contains(line, "CloudFront", true)
                                        || StringUtils.contains(line, "Failover", true) || StringUtils.contains(line, "License", true))) {
                                    String message = StringUtils.trim(ConnectLogger.redact(line)).toString();
                                    // Lines that redact to nothing are dropped without using up an
                                    // id.
                                    if (message.length() == 0) {
                                        continue;
                                    }
                                    LogLevel level;
                                    // Severity is chosen in order: an " E/" or " F/" marker gives
                                    // ERROR, " W/" gives WARN, then a core tag gives CORE and
                                    // anything else INFO; for example a warning line from GoLog is
                                    // WARN, not CORE.
                                    if (!StringUtils.contains(line, " E/", false) && !StringUtils.contains(line, " F/", false)) {
                                        if (StringUtils.contains(line, " W/", false)) {
                                            level = LogLevel.WARN;
                                        } else if (!StringUtils.contains(line, "GoLog", false) && !StringUtils.contains(line, "v2ray", true)) {
                                            level = LogLevel.INFO;
                                        } else {
                                            level = LogLevel.CORE;
                                        }
                                    } else {
                                        level = LogLevel.ERROR;
                                    }
                                    // "MM-DD HH:MM:SS.mmm" lines carry their time at 6..14
                                    String time = message.length() >= 18 && message.charAt(2) == '-'
                                            && message.charAt(8) == ':' ? message.substring(6, 14) : "--:--:--";
                                    // For "01-02 03:04:05.678 ..." the checks find '-' at 2 and
                                    // ':' at 8, so the time is "03:04:05", while any other shape
                                    // shows "--:--:--"; CORE entries are attributed to the core
                                    // source and the rest to System.
                                    collected.add(new LogEntry(nextId, 0L, time, level,
                                            level == LogLevel.CORE ? "XrayCore" : "System", message));
                                    nextId++;
                                }
                            }
                            fetchBuiltinLogcat = collected;
                        } catch (Exception e) {
                            // logcat output is optional; keep the empty list
                        } finally {
                            try {
                                // The process is destroyed whether reading succeeded or not, and
                                // errors from destroy are ignored.
                                process.destroy();
                            } catch (Throwable ignored) {
                            }
                        }
                    }
                    // owner.serverList receives only the logcat entries, or the empty list when
                    // nothing could be read.
                    this.owner.serverList = fetchBuiltinLogcat;
                    List recentLogs;
                    // The buffer is copied under ConnectLogger.lock so concurrent appends cannot
                    // change it while it is read.
                    synchronized (ConnectLogger.lock) {
                        recentLogs = ListUtils.toList(ConnectLogger.logBuffer);
                    }
                    List combined = ListUtils.plus(fetchBuiltinLogcat, recentLogs);
                    // Removes duplicate ids, keeping the first occurrence, so a logcat entry wins
                    // over a buffer entry with the same id.
                    HashSet set3 = new HashSet();
                    ArrayList uniqueLogs = new ArrayList();
                    for (Object element : combined) {
                        long id = ((LogEntry) element).id;
                        if (set3.add(Long.valueOf(id))) {
                            uniqueLogs.add(element);
                        }
                    }
                    MutableStateFlow mutableStateFlow5 = this.owner.uiState;
                    while (true) {
                        Object value2 = mutableStateFlow5.getValue();
                        // Mask 3583 clears only bit 9 of the third mask, so only the log list is
                        // replaced.
                        if (mutableStateFlow5.compareAndSet(value2, UpdateUiState.copy((UpdateUiState) value2, null, false, false, false, false, false, false, false, false, false, 0, null, false, null, false, null, null, null, null, null, 0L, 0L, false, null, null, null, null, null, null, null, null, 0, false, null, null, false, null, null, null, false, null, null, null, null, null, null, false, null, false, null, null, null, null, false, 0, 0, null, false, 0L, false, false, false, 0L, null, 0L, null, false, null, false, null, null, false, uniqueLogs, null, null, -1, -1, 3583))) {
                            return Unit.INSTANCE;
                        }
                    }
                }
                default: {
                    ResultKt.throwOnFailure(obj);
                    ProfileStore profileStore5 = MmkvManager.store;
                    String selectedGuid4 = MmkvManager.getSelectedGuid();
                    MainViewModel mainViewModel5 = this.owner;
                    // Orders the current configs by three successive keys, the first built from
                    // the selected guid read just above.
                    List sortedWith = ListUtils.sortedWith(((UpdateUiState) mainViewModel5.uiState.getValue()).configs, kotlin.comparisons.ComparisonsKt.compareBy(new SortKeySelector(selectedGuid4, 10), new FunctionMapper(16), new FunctionMapper(17)));
                    MutableStateFlow mutableStateFlow6 = mainViewModel5.uiState;
                    while (true) {
                        Object value3 = mutableStateFlow6.getValue();
                        // -1025 clears only bit 10 of the second mask, replacing just the config
                        // list, the same slot that variant 2 fills with its sorted servers.
                        if (mutableStateFlow6.compareAndSet(value3, UpdateUiState.copy((UpdateUiState) value3, null, false, false, false, false, false, false, false, false, false, 0, null, false, null, false, null, null, null, null, null, 0L, 0L, false, null, null, null, null, null, null, null, null, 0, false, null, null, false, null, null, null, false, null, sortedWith, null, null, null, null, false, null, false, null, null, null, null, false, 0, 0, null, false, 0L, false, false, false, 0L, null, 0L, null, false, null, false, null, null, false, null, null, null, -1, -1025, 4095))) {
                            return Unit.INSTANCE;
                        }
                    }
                }
            }
        } catch (Throwable thrown) {
            // Rethrows anything from the body unchanged, checked exceptions included, without
            // wrapping.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The compiler infers T as RuntimeException at the call, so checked exceptions need no
     * declaration, and the cast to T is erased, so any Throwable passes through.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
