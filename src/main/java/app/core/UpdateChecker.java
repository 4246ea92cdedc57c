/*
 * Runs one update check as a suspendable block. It works out the device's ABIs and the ABI the
 * installed package was built for, then queries two release endpoints: a primary one with version
 * and license headers and a plain secondary one. It keeps the preferable release and compares it
 * with the built-in version name and the installed version code. Then it filters that release's
 * non-fdroid APK assets, picks the one that fits the installed or device ABI, and packs everything
 * into a CheckUpdateResult, which it also logs.
 */
package app.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.belvetec.ang.AngApplication;
import com.belvetec.ang.dto.ApkAssetOption;
import com.belvetec.ang.dto.CheckUpdateResult;
import com.belvetec.ang.dto.GitHubRelease;
import com.belvetec.ang.senpai.LicenseManager;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipFile;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Result.Failure;

/**
 * Update check coroutine: queries the release endpoints, compares the newest release
 * with the installed build and picks the APK asset that best fits the device's ABI.
 */
public final class UpdateChecker extends ContinuationLambdaBase implements Function2 {
    /**
     * Set by create to the argument the block was invoked with.
     */
    public Object input;
    public final Context context;
    /**
     * When true, the primary URL gains prerelease=1 and the secondary request uses the bare base
     * endpoint with prerelease passed on. When false, the secondary request queries the base
     * joined with latest.
     */
    public final boolean prerelease;

    public UpdateChecker(Context context, boolean prerelease, Continuation completion) {
        // Arity 2 matches the scope and continuation arguments that invoke takes.
        super(2, completion);
        this.context = context;
        this.prerelease = prerelease;
    }

    @Override
    public final Object invoke(Object input, Object completion) {
        // Each invocation runs on a fresh copy made by create, so this instance's own fields are
        // not changed by a run.
        return ((UpdateChecker) create((CoroutineScope) input, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object input, Continuation completion) {
        UpdateChecker p = new UpdateChecker(context, prerelease, completion);
        p.input = input;
        return p;
    }

    @Override
    public final Object invokeSuspend(Object rawResult) {
        CoroutineScope scope = (CoroutineScope) input;
        // Rethrows when the block is resumed with a failure, before any work starts.
        ResultKt.throwOnFailure(rawResult);

        // --- Detect device ABI priorities ---
        String[] supported = Build.SUPPORTED_ABIS;
        // Build.SUPPORTED_ABIS lists ABIs with the most preferred first. A null array becomes an
        // empty list, so the loops below need no null checks.
        List<String> deviceAbis = (supported != null) ? ArrayCopy.toList(supported) : null;
        if (deviceAbis == null) {
            deviceAbis = EmptyList.INSTANCE;
        }

        // --- Resolve application context if needed ---
        String installedApkAbi = null;
        Context appContext = context;
        // Without a Context the application object is looked up. If that throws, the result is a
        // Failure, appContext stays null and the installed-ABI probe is skipped.
        boolean needsLookup = (appContext == null);
        if (needsLookup) {
            Object appResult;
            try {
                appResult = AppProvider.getApplication();
            } catch (Throwable ex) {
                appResult = new Failure(ex);
            }
            AngApplication app = (AngApplication) ((appResult instanceof Failure) ? null : appResult);
            appContext = app;
        }
        if (appContext != null) {
            // Read the installed APK's entries to find the ABI it was built for
            Object sourcePathRaw;
            try {
                ApplicationInfo ai = appContext.getApplicationInfo();
                String apkPath = (ai != null) ? ai.sourceDir : null;
                sourcePathRaw = apkPath;
            } catch (Throwable ex) {
                sourcePathRaw = new Failure(ex);
            }
            // A failed or null sourceDir becomes an empty path, which the blank check then
            // rejects.
            String sourcePath = (String) ((sourcePathRaw instanceof Failure) ? null : sourcePathRaw);
            if (sourcePath == null) {
                sourcePath = "";
            }
            if (!StringUtils.isBlank(sourcePath)) {
                File apkFile = new File(sourcePath);
                if (apkFile.isFile()) {
                    Object inType;
                    try {
                        ZipFile zip = new ZipFile(apkFile);
                        try {
                            Enumeration entries = zip.entries();
                            // The zip's entry names go through a chain of wrapper sequences, and
                            // findSingleAbi derives the installed ABI from the result.
                            TaskDispatcher transformed = new TaskDispatcher(9, entries);
                            ZipEntryMapper mapped = new ZipEntryMapper(7, transformed);
                            RegexSequence filtered = new RegexSequence(2, transformed, mapped);
                            LineSequence lines = new LineSequence(filtered);
                            inType = UpdateHelper.findSingleAbi(lines);
                        } catch (Throwable ex) {
                            // On failure the zip is closed through closeFinally and the error is
                            // rethrown to the outer catch. That catch turns it into a Failure and
                            // leaves installedApkAbi null.
                            UiHelpers2.closeFinally(zip, ex);
                            throw ex;
                        }
                        // Reached only after a successful read; the failure path closes the zip in
                        // the catch above.
                        zip.close();
                    } catch (Throwable ex) {
                        inType = new Failure(ex);
                    }
                    installedApkAbi = (String) ((inType instanceof Failure) ? null : inType);
                }
            }
        }

        // The current time goes into the t query parameter, so each request URL differs.
        long ts = System.currentTimeMillis();

        String versionNameRaw = "2.7.0";
        Object encoded;
        try {
            encoded = URLEncoder.encode(versionNameRaw, "UTF-8");
        } catch (Throwable ex) {
            encoded = new Failure(ex);
        }
        // If encoding throws, the raw version name goes into the URL unencoded.
        String encodedVersion = (String) ((encoded instanceof Failure) ? versionNameRaw : encoded);

        // The primary endpoint's base comes from RootDetector.decode. Its query carries the force
        // and campaign flags, the version name and code, the time and, optionally, prerelease.
        String baseUrl = RootDetector.decode(RootDetector.ENCODED_TEXT_LONG);
        StringBuilder urlBuilder = new StringBuilder(baseUrl);
        urlBuilder.append("?force=1&campaign_v1=1&app_version=");
        urlBuilder.append(encodedVersion);
        urlBuilder.append("&app_version_code=");
        urlBuilder.append(4000762);
        urlBuilder.append("&t=");
        urlBuilder.append(ts);
        if (prerelease) {
            urlBuilder.append("&prerelease=1");
        }
        String endpoint = urlBuilder.toString();

        String fallbackEndpoint;
        if (!prerelease) {
            // Without prerelease the secondary request targets the base joined with latest; with
            // prerelease it targets the base itself.
            fallbackEndpoint = UrlUtils.join(
                    ReleaseEndpoint.base(),
                    "latest");
        } else {
            fallbackEndpoint =
                    ReleaseEndpoint.base();
        }

        // The fixed list of known ABIs; the installed ABI and the device ABIs are both checked
        // against it.
        List<String> priorities = UpdateHelper.KNOWN_ABIS;
        Object headersResult;
        try {
            // Headers for the primary request only: version name, version code, the campaign
            // notice flag and, when LicenseManager is enabled, each license header whose key and
            // value are both non-blank.
            HashMapStore extra = new HashMapStore();
            extra.put("X-App-Version", versionNameRaw);
            extra.put("X-App-Version-Code", String.valueOf(4000762));
            extra.put("X-Campaign-Notice-V1", "1");

            LicenseManager lm = LicenseManager.instance;
            if (LicenseManager.isEnabled()) {
                for (Map.Entry entry : (Set<Map.Entry>) (Set) LicenseManager.getHeaders().entrySet()) {
                    String k = (String) entry.getKey();
                    String v = (String) entry.getValue();
                    if (!StringUtils.isBlank(k) && !StringUtils.isBlank(v)) {
                        extra.put(k, v);
                    }
                }
            }
            headersResult = extra.build();
        } catch (Throwable ex) {
            headersResult = new Failure(ex);
        }
        // Any exception while the headers are gathered falls back to DefaultMap.INSTANCE.
        Map<String, String> headers = (headersResult instanceof Failure) ? DefaultMap.INSTANCE : (Map) headersResult;

        // Both requests always run. The primary one never asks for prereleases, while the
        // secondary one passes prerelease and sends no extra headers. Either may return null.
        GitHubRelease forcedRelease = UpdateHelper.fetchLatestRelease(endpoint, false, headers);
        GitHubRelease latestRelease = UpdateHelper.fetchLatestRelease(fallbackEndpoint, prerelease, DefaultMap.INSTANCE);

        // If only one request returned a release, that release is kept. If both did, a release
        // with an APK asset beats one without. Otherwise the higher tag wins, and on equal tags
        // the primary wins when its version code is equal or greater. Example: tags equal, codes 5
        // and 4, so the primary is chosen.
        if (forcedRelease != null) {
            if (latestRelease != null) {
                List<GitHubRelease.Asset> forcedAssets = forcedRelease.getAssets();
                boolean hasApkForced = false;
                if (forcedAssets != null && !forcedAssets.isEmpty()) {
                    for (GitHubRelease.Asset asset : forcedAssets) {
                        String name = asset.getName().toLowerCase(Locale.ROOT);
                        // An asset counts as an APK when its lowercased name ends in .apk and does
                        // not contain fdroid.
                        if (StringSearch.endsWith(name, ".apk", false) && !StringUtils.contains(name, "fdroid", false)) {
                            hasApkForced = true;
                            break;
                        }
                    }
                }
                List<GitHubRelease.Asset> latestAssets = latestRelease.getAssets();
                boolean hasApkLatest = false;
                if (latestAssets != null && !latestAssets.isEmpty()) {
                    for (GitHubRelease.Asset asset : latestAssets) {
                        String name = asset.getName().toLowerCase(Locale.ROOT);
                        if (StringSearch.endsWith(name, ".apk", false) && !StringUtils.contains(name, "fdroid", false)) {
                            hasApkLatest = true;
                            break;
                        }
                    }
                }
                if (hasApkForced != hasApkLatest) {
                    if (hasApkForced) {
                        latestRelease = forcedRelease;
                    }
                } else {
                    int parsed = UpdateHelper.compareVersions(forcedRelease.getTagName(), latestRelease.getTagName());
                    boolean pickForced = parsed != 0 ? parsed > 0
                            : forcedRelease.getVersionCode() == latestRelease.getVersionCode()
                            || forcedRelease.getVersionCode() > latestRelease.getVersionCode();
                    if (pickForced) {
                        latestRelease = forcedRelease;
                    }
                }
            } else {
                latestRelease = forcedRelease;
            }
        }

        // The campaign notice comes from the primary release when it has one, else from the chosen
        // release.
        GitHubRelease.CampaignNoticePayload campaignNotice = (forcedRelease != null)
                ? forcedRelease.getCampaignNotice() : null;
        if (campaignNotice == null && latestRelease != null) {
            campaignNotice = latestRelease.getCampaignNotice();
        }

        // Reached only when neither request returned a release, so there is no version or asset to
        // report.
        if (latestRelease == null) {
            return new CheckUpdateResult(
                    false, null, 0, null, null, null, null, null, null, null,
                    false, false, 0, null, campaignNotice, 16382, null);
        }

        // --- Read installed version code ---
        int installedVersionCode;
        List<String> helperList = UpdateHelper.KNOWN_ABIS;
        // Without a Context the built-in version code is used. Otherwise the package's own code is
        // read, falling back to the built-in code when reading throws or sanitizing gives zero or
        // less.
        if (context == null) {
            installedVersionCode = UpdateHelper.sanitizeVersionCode(4000762);
        } else {
            Object versionCodeResult;
            try {
                PackageManager pm = context.getPackageManager();
                PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
                long vc;
                // API 28 and later expose the long version code, while earlier releases only have
                // the int field. The long is narrowed to int before it is sanitized.
                if (Build.VERSION.SDK_INT >= 28) {
                    vc = VersionCodeCompat.getLongVersionCode(pi);
                } else {
                    vc = pi.versionCode;
                }
                int resolved = UpdateHelper.sanitizeVersionCode((int) vc);
                Integer valid = resolved;
                if (resolved <= 0) valid = null;
                if (valid != null) {
                    versionCodeResult = Integer.valueOf(valid);
                } else {
                    versionCodeResult = Integer.valueOf(UpdateHelper.sanitizeVersionCode(4000762));
                }
            } catch (Throwable ex) {
                versionCodeResult = new Failure(ex);
            }
            versionCodeResult = (versionCodeResult instanceof Failure)
                    ? UpdateHelper.sanitizeVersionCode(4000762) : versionCodeResult;
            installedVersionCode = ((Number) versionCodeResult).intValue();
        }

        // --- Compare versions ---
        String tagVersion = UpdateHelper.normalizeVersion(latestRelease.getTagName());
        // The normalized tag is compared with the normalized built-in version name. A higher tag
        // means an update. On an equal tag both sanitized codes must be positive and the remote
        // one higher. Example: remote 12, installed 11 gives an update; remote 0 never does.
        int cmp = UpdateHelper.compareVersions(
                UpdateHelper.normalizeVersion(latestRelease.getTagName()), UpdateHelper.normalizeVersion(versionNameRaw));
        boolean hasUpdate = false;
        if (cmp > 0) {
            hasUpdate = true;
        } else if (cmp >= 0) {
            int remoteVer = UpdateHelper.sanitizeVersionCode(latestRelease.getVersionCode());
            int localVer = UpdateHelper.sanitizeVersionCode(installedVersionCode);
            hasUpdate = (remoteVer > 0 && localVer > 0 && remoteVer > localVer);
        }

        int safeInstalled = UpdateHelper.sanitizeVersionCode(installedVersionCode);
        int minSupported = UpdateHelper.sanitizeVersionCode(latestRelease.getMinimumSupportedVersionCode());
        // A forced upgrade needs both codes positive and the installed code below the minimum
        // supported one. Example: installed 10 and minimum 12 force it, while minimum 0 never
        // does.
        boolean forceUpgrade = (minSupported > 0 && safeInstalled > 0 && safeInstalled < minSupported);

        String fallbackTelegram = latestRelease.getFallbackTelegramUrl();
        if (fallbackTelegram == null) fallbackTelegram = "";
        // A missing or blank fallback link is replaced by a built-in channel link.
        if (StringUtils.isBlank(fallbackTelegram)) {
            fallbackTelegram = "https://t.me/example_channel";
        }
        String telegramFallback = fallbackTelegram;

        if (campaignNotice == null) {
            campaignNotice = latestRelease.getCampaignNotice();
        }

        // --- Resolve installed APK ABI ---
        String resolvedInstalledAbi = installedApkAbi;
        List<String> helperList2 = UpdateHelper.KNOWN_ABIS;
        if (resolvedInstalledAbi != null) {
            // The installed ABI is trimmed and lowercased, and it is kept only if it is one of the
            // known ABIs; any other value becomes null.
            String trimmed = StringUtils.trim(resolvedInstalledAbi).toString();
            String lower = (trimmed != null) ? trimmed.toLowerCase(Locale.ROOT) : null;
            if (!priorities.contains(lower)) {
                lower = null;
            }
            resolvedInstalledAbi = lower;
        }
        String recommendedAbi = resolvedInstalledAbi;
        // Without a usable installed ABI, recommendedAbi becomes the first device ABI that
        // StringSearch.matches against some known ABI. Failing that it is the first device ABI,
        // and then arm64-v8a when that is missing or blank.
        if (resolvedInstalledAbi == null) {
            String pick = null;
            for (String abi : deviceAbis) {
                if (priorities != null && priorities.isEmpty()) {
                    pick = null;
                    continue;
                }
                boolean matched = false;
                for (String p : priorities) {
                    if (StringSearch.matches(p, abi)) {
                        matched = true;
                        break;
                    }
                }
                if (matched) {
                    pick = abi;
                    break;
                }
            }
            if (pick == null) {
                String candidate = (String) ListUtils.firstOrNull(deviceAbis);
                pick = candidate != null ? candidate : "";
                if (StringUtils.isBlank(pick)) {
                    pick = "arm64-v8a";
                }
            }
            recommendedAbi = pick;
        }

        // --- Build APK asset options ---
        Iterable assets = latestRelease.getAssets();
        if (assets == null) assets = EmptyList.INSTANCE;
        List<String> helperList3 = UpdateHelper.KNOWN_ABIS;
        ArrayList apkAssets = new ArrayList();
        // Only APK assets that are not fdroid builds are offered, by the same name rule used to
        // choose the release.
        for (Object asset : assets) {
            String name = ((GitHubRelease.Asset) asset).getName().toLowerCase(Locale.ROOT);
            if (StringSearch.endsWith(name, ".apk", false) && !StringUtils.contains(name, "fdroid", false)) {
                apkAssets.add(asset);
            }
        }

        // Normalized again in the same way, this time as the starting point for the asset-based
        // recommendation below.
        String resolvedRecommended = null;
        if (resolvedInstalledAbi != null) {
            String trimmed = StringUtils.trim(resolvedInstalledAbi).toString();
            String lower = (trimmed != null) ? trimmed.toLowerCase(Locale.ROOT) : null;
            if (!priorities.contains(lower)) {
                lower = null;
            }
            resolvedRecommended = lower;
        }

        List<String> deviceAbiLower = new ArrayList(CollectionUtils.collectionSizeOrDefault(deviceAbis, 10));
        int dl = deviceAbis.size();
        for (int i = 0; i < dl; i++) {
            String abi = ((String) deviceAbis.get(i)).toLowerCase(Locale.ROOT);
            deviceAbiLower.add(abi);
        }

        // Keep the installed ABI if an asset is built for it, else take the first device ABI that has one
        boolean installedMatched = false;
        if (resolvedRecommended != null && !apkAssets.isEmpty()) {
            int sz = apkAssets.size();
            for (int i = 0; i < sz; i++) {
                // matchAbi derives an ABI label from the asset's file name, and the label is
                // compared ignoring case.
                if (UpdateHelper.matchAbi(((GitHubRelease.Asset) apkAssets.get(i)).getName())
                        .equalsIgnoreCase(resolvedRecommended)) {
                    installedMatched = true;
                    break;
                }
            }
        }

        if (!installedMatched) {
            resolvedRecommended = null;
            // Device ABIs are tried in preference order, and the first one with a matching asset
            // wins. If none matches, resolvedRecommended stays null and no option is flagged as a
            // device match.
            for (String abi : deviceAbiLower) {
                boolean found = false;
                if (!apkAssets.isEmpty()) {
                    int sz = apkAssets.size();
                    for (int i = 0; i < sz; i++) {
                        if (UpdateHelper.matchAbi(((GitHubRelease.Asset) apkAssets.get(i)).getName())
                                .equalsIgnoreCase(abi)) {
                            found = true;
                            break;
                        }
                    }
                }
                if (found) {
                    resolvedRecommended = abi;
                    break;
                }
            }
        }

        // Build ABI asset option list
        List<ApkAssetOption> assetOptions = new ArrayList(CollectionUtils.collectionSizeOrDefault(apkAssets, 10));
        int sz = apkAssets.size();
        for (int ai = 0; ai < sz; ai++) {
            GitHubRelease.Asset asset = (GitHubRelease.Asset) apkAssets.get(ai);
            String abi = UpdateHelper.matchAbi(asset.getName());
            // An option is universal when its label is universal and a device match when its label
            // equals the chosen ABI. A missing checksum becomes an empty string.
            boolean universal = abi.equalsIgnoreCase("universal");
            boolean deviceMatch = (resolvedRecommended != null && abi.equalsIgnoreCase(resolvedRecommended));
            String fileName = asset.getName();
            String downloadUrl = asset.getBrowserDownloadUrl();
            long fileSize = asset.getSize();
            String sha256 = asset.getSha256();
            String sha = sha256 != null ? sha256 : "";
            assetOptions.add(new ApkAssetOption(abi, fileName, downloadUrl, fileSize, sha, deviceMatch, universal));
        }

        // Sorting happens before the searches below, so first found means first in this
        // comparator's order.
        assetOptions = ListUtils.sortedWith(assetOptions,
                new ComparatorWrapper(8,
                        new ComparatorWrapper(9,
                                new SortKeySelector(27))));

        // The preferred asset is the first device match, else the first universal build, else the
        // first option. It is null only when there are no APK assets.
        ApkAssetOption universalAsset = null;
        for (Object o : assetOptions) {
            if (((ApkAssetOption) o).isUniversal()) { universalAsset = (ApkAssetOption) o; break; }
        }
        ApkAssetOption deviceAsset = null;
        for (Object o : assetOptions) {
            if (((ApkAssetOption) o).isDeviceMatch()) { deviceAsset = (ApkAssetOption) o; break; }
        }
        if (deviceAsset == null) {
            deviceAsset = (universalAsset != null) ? universalAsset
                    : (ApkAssetOption) ListUtils.firstOrNull(assetOptions);
        }

        CheckUpdateResult result;
        // A full result is built for an update that has an asset to offer, and also whenever an
        // upgrade is forced, even with no update or no asset. Its recommended ABI is the chosen
        // asset's ABI when there is one, else recommendedAbi.
        if (hasUpdate && deviceAsset != null || forceUpgrade) {
            // A blank normalized tag falls back to the built-in version name.
            String latestVer = StringUtils.isBlank(tagVersion) ? versionNameRaw : tagVersion;
            int latestVc = UpdateHelper.sanitizeVersionCode(latestRelease.getVersionCode());
            String body = latestRelease.getBody();
            String preferredUrl = (deviceAsset != null) ? deviceAsset.getDownloadUrl() : null;
            String universalUrl = (universalAsset != null) ? universalAsset.getDownloadUrl() : null;
            String recAbi = recommendedAbi;
            if (deviceAsset != null) {
                String assetAbi = deviceAsset.getAbi();
                if (assetAbi != null) {
                    recAbi = assetAbi;
                }
            }
            String preferredFileName = (deviceAsset != null) ? deviceAsset.getFileName() : null;
            boolean isPrerelease = latestRelease.getPrerelease();
            result = new CheckUpdateResult(
                    true, latestVer, latestVc, body, preferredUrl, universalUrl,
                    recAbi, preferredFileName, assetOptions, null, isPrerelease,
                    forceUpgrade, minSupported, telegramFallback, campaignNotice,
                    512, null);
        } else if (hasUpdate) {
            // A newer version exists but no APK asset can be offered, so the result reports no
            // update and carries no asset list.
            int latestVc = UpdateHelper.sanitizeVersionCode(latestRelease.getVersionCode());
            result = new CheckUpdateResult(
                    false, tagVersion, latestVc, null, null, null, recommendedAbi,
                    null, null, null, false, false, minSupported, telegramFallback,
                    campaignNotice, 4024, null);
        } else {
            // No update: the result still carries the sorted asset options.
            int latestVc = UpdateHelper.sanitizeVersionCode(latestRelease.getVersionCode());
            result = new CheckUpdateResult(
                    false, tagVersion, latestVc, null, null, null, recommendedAbi,
                    null, assetOptions, null, false, false, minSupported, telegramFallback,
                    campaignNotice, 3768, null);
        }

        // Log update detection result
        NetworkUtils logger = NetworkUtils.logger;
        boolean hasUpdateField = result.getHasUpdate();
        String latestVerField = result.getLatestVersion();
        String segment = (campaignNotice != null) ? campaignNotice.getSegment() : null;
        // The log line records the outcome, the latest version, the campaign segment (or none) and
        // the recommended ABI.
        logger.log(4, "com.example.app",
                "Update check: hasUpdate=" + hasUpdateField
                        + ", latest=" + latestVerField
                        + ", campaignSegment=" + (segment != null ? segment : "none")
                        + ", recommended=" + result.getRecommendedAbi(),
                null);
        return result;
    }
}
