/*
 * Static helpers for the update flow: picking an ABI name from a string or from APK entry names,
 * comparing and normalizing version strings and codes, and fetching the latest GitHub release.
 * compareVersions runs each version through normalizeVersion before splitting it into numeric
 * parts. fetchLatestRelease reads SOCKS credentials from MMKV, tries a direct request first, falls
 * back to the local bridge port, and then decodes the JSON. The helpers write no fields; they
 * share only the constant ABI collections.
 */
package app.core;

import com.belvetec.ang.dto.GitHubRelease;
import com.belvetec.ang.dto.UrlContentRequest;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import kotlin.Result.Failure;
import kotlin.sequences.Sequence;

/**
 * Shared utility functions for the update flow.
 */
public abstract class UpdateHelper {
    /** ABI names in the order they are matched against a name. */
    public static final List<String> abiPriorities = ListFactory.listOf(new String[]{"arm64-v8a", "armeabi-v7a", "x86_64", "x86", "universal"});
    /** UpdateChecker's name for {@link #abiPriorities}. */
    public static final List<String> KNOWN_ABIS = abiPriorities;

    /**
     * Unlike abiPriorities, this set omits "universal", so findSingleAbi collects only concrete
     * ABI directories.
     */
    public static final Set<String> knownAbis = ArrayCopy.toSet(new String[]{"arm64-v8a", "armeabi-v7a", "x86_64", "x86"});

    /**
     * Returns the first known ABI name contained in the lower-cased input.
     * Falls back to "universal" if no specific match is found.
     */
    public static String matchAbi(String version) {
        String lower = version.toLowerCase(Locale.ROOT);
        // The order of abiPriorities decides overlaps: "app-x86_64.apk" also contains "x86", but
        // "x86_64" is tested first and wins.
        String match = abiPriorities.stream()
                .filter(p -> StringUtils.contains(lower, p, false))
                .findFirst().orElse(null);
        // Input containing none of the names, such as "1.4.0-release", yields "universal".
        return match != null ? match : "universal";
    }

    /**
     * Compares two version strings numerically part-by-part.
     * e.g. "2.10.0" > "2.9.5", "2.22" > "2.9".
     */
    public static int compareVersions(String versionA, String versionB) {
        // Both sides are normalized first, so "v2.1-beta" splits into "2" and "1".
        List<String> partsA = StringUtils.split(normalizeVersion(versionA), new String[]{"."}, 6);
        List<String> partsB = StringUtils.split(normalizeVersion(versionB), new String[]{"."}, 6);

        // Looping to the longer length makes a missing trailing part count as 0, so "1.0" compares
        // equal to "1".
        int maxLength = Math.max(partsA.size(), partsB.size());

        for (int i = 0; i < maxLength; i++) {
            int valueA = 0;
            String partA = (String) ListUtils.getOrNull(i, partsA);
            if (partA != null) {
                // keep only the digits of the part
                StringBuilder digitsA = new StringBuilder();
                for (int j = 0; j < partA.length(); j++) {
                    char c = partA.charAt(j);
                    if (Character.isDigit(c)) {
                        digitsA.append(c);
                    }
                }
                // Digits are joined across the whole part, so "1a2" reads as 12. When parsing
                // yields null, as for an all-letter part such as "rc", the value stays 0.
                Integer parsedA = StringSearch.toIntOrNull(digitsA.toString());
                if (parsedA != null) {
                    valueA = parsedA;
                }
            }

            int valueB = 0;
            String partB = (String) ListUtils.getOrNull(i, partsB);
            if (partB != null) {
                // The second version gets the same digit filtering, so "10b" counts as 10.
                StringBuilder digitsB = new StringBuilder();
                for (int j = 0; j < partB.length(); j++) {
                    char c = partB.charAt(j);
                    if (Character.isDigit(c)) {
                        digitsB.append(c);
                    }
                }
                Integer parsedB = StringSearch.toIntOrNull(digitsB.toString());
                if (parsedB != null) {
                    valueB = parsedB;
                }
            }

            // The first differing part decides. For "2.10.0" against "2.9.5" the loop stops at
            // index 1 and returns 10 - 9 = 1, so callers should use only the sign.
            if (valueA != valueB) {
                return valueA - valueB;
            }
        }

        return 0;
    }

    /** UpdateChecker's name for {@link #normalizeVersionCode}. */
    public static int sanitizeVersionCode(int code) {
        return normalizeVersionCode(code);
    }

    /**
     * Normalize a version code to a clean integer.
     * Handles both clean (39) and dirty (4000039) formats.
     */
    public static int normalizeVersionCode(int rawCode) {
        // Codes of 4000000 or more keep only their last six digits, so 4000039 % 1000000 gives 39.
        // A code of 39 passes through unchanged, and zero or negative codes become 0.
        if (rawCode <= 0) return 0;
        if (rawCode < 4000000) return rawCode;
        return rawCode % 1000000;
    }

    /**
     * Trims, strips a "v" or "V" prefix and cuts off pre-release ("-") and build metadata ("+") suffixes to parse numbers cleanly
     */
    public static String normalizeVersion(String version) {
        // The steps run from the inside out. " v2.3.1-beta+7 " is trimmed, loses its "v", and is
        // cut at "-" to "2.3.1"; the "+" cut then changes nothing.
        return StringUtils.substringBefore(
                StringUtils.substringBefore(
                        StringUtils.removePrefix(
                                StringUtils.removePrefix(StringUtils.trim(version).toString(), "v"),
                                "V"),
                        "-"),
                "+");
    }

    /**
     * Scans entry names for "lib/<abi>/" prefixes to detect the APK's target ABI.
     * Returns "universal" if multiple ABIs found, or the single ABI name, or null if none.
     */
    public static String findSingleAbi(Sequence entryNames) {
        // Duplicates collapse here, because every library in the same ABI directory yields the
        // same name.
        Set<String> found = new LinkedHashSet();
        for (Iterator iterator = entryNames.iterator(); iterator.hasNext();) {
            String name = (String) iterator.next();
            if (!StringSearch.startsWith(name, "lib/", false)) {
                continue;
            }
            String pathAfterLib = StringUtils.removePrefix(name, "lib/");
            int slashIndex = StringUtils.indexOf(pathAfterLib, '/', 0, 6);
            // "lib/arm64-v8a/libx.so" gives "arm64-v8a". A file directly under lib/ has no slash
            // and gives "", which matches no known ABI.
            String dirName = slashIndex == -1 ? "" : pathAfterLib.substring(0, slashIndex);
            if (knownAbis.contains(dirName)) {
                found.add(dirName);
            }
        }
        // Entries under both arm64-v8a and x86, for example, give "universal".
        if (found.size() > 1) return "universal";
        if (found.size() == 1) return (String) ListUtils.first(found);
        return null;
    }

    public static GitHubRelease fetchLatestRelease(String url, boolean allowInsecure, Map<String, String> headers) {
        ProfileStore store = MmkvManager.profileStore;
        String rawUsername = MmkvManager.getMmkv().decodeString("pref_socks_username");
        String socksUsername = rawUsername == null ? "" : StringUtils.trim(rawUsername).toString();
        // Blank or absent SOCKS credentials are passed as null rather than as empty strings.
        String proxyUsername = socksUsername.length() > 0 ? socksUsername : null;
        String rawPassword = MmkvManager.getMmkv().decodeString("pref_socks_password");
        String socksPassword = rawPassword == null ? "" : StringUtils.trim(rawPassword).toString();
        String proxyPassword = socksPassword.length() > 0 ? socksPassword : null;
        Object result;
        // The first attempt uses port 0. Exceptions are wrapped in Failure, so result holds either
        // the response String or a Failure.
        try {
            result = HttpClient.execute(new UrlContentRequest(url, 6000, 0, null, null, null, null, headers, 124, null));
        } catch (Throwable e) {
            result = new Failure(e);
        }
        String content = null;
        if (!(result instanceof Failure)) {
            content = (String) result;
        }
        // A failed, null or blank first response triggers a second attempt through the bridge port
        // from ProxySettings, this time with the SOCKS credentials.
        if (content == null || StringUtils.isBlank(content)) {
            // retry through the local proxy
            int port = ProxySettings.INSTANCE.getBridgePort();
            try {
                result = HttpClient.execute(new UrlContentRequest(url, 6000, port, proxyUsername, proxyPassword, null, null, headers, 96, null));
            } catch (Throwable e) {
                result = new Failure(e);
            }
            content = !(result instanceof Failure) ? (String) result : null;
        }
        // The method returns null when both attempts fail or return blank text.
        if (content == null || StringUtils.isBlank(content)) {
            return null;
        }
        // With allowInsecure set, the body is decoded as an array and only its first release is
        // returned, or null if the array is null or empty. Otherwise the body is decoded as a
        // single release object.
        if (allowInsecure) {
            GitHubRelease[] releases = (GitHubRelease[]) JsonHelper.fromJsonSafe(content, GitHubRelease[].class);
            return (releases == null || releases.length == 0) ? null : releases[0];
        }
        return (GitHubRelease) JsonHelper.fromJsonSafe(content, GitHubRelease.class);
    }

}
