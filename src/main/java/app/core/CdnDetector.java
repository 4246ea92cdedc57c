/*
 * Classifies proxy profiles as fronted by Cloudflare, CloudFront or neither, and stores each known
 * answer in the key-value store under "qsn_cdn_detected_v1_" plus the profile guid. detectProfile
 * gathers the profile's host names and addresses, resolves names through ping, DNS-over-HTTPS and
 * the system resolver, and matches the addresses against CIDR range lists via classifyAddress. If
 * no address matches, it falls back to the response headers of an HTTPS HEAD request.
 * detectFromProfile is a network-free variant that takes its range lists and any stored provider
 * from the caller. The Cloudflare ranges read from the bundled asset are cached in a static field
 * shared by every call.
 */
package app.core;

import android.content.Context;
import android.net.Network;

import com.belvetec.ang.dto.entities.ProfileItem;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.collections.builders.ListBuilder;
import kotlin.Pair;
import okhttp3.OkHttpClient;

public final class CdnDetector {

    public static final Pattern IP_PATTERN = Pattern.compile("\\((\\d{1,3}(?:\\.\\d{1,3}){3})\\)");
    /**
     * Captures the round-trip time after "time=" or "time<", for example "time=12.4 ms" gives
     * "12.4" and "time<1ms" gives "1".
     */
    public static final Pattern PING_TIME_PATTERN = Pattern.compile("time[=<](\\d+(?:\\.\\d+)?)\\s*ms", Pattern.CASE_INSENSITIVE);

    /**
     * Holds only the list parsed from the bundled asset, not the merged list loadCdnRanges
     * returns. It stays null until a read yields at least one entry, so a failed or empty read is
     * retried on the next call.
     */
    public static volatile List<String> cachedRanges = null;

    /**
     * Counts only profiles that pass the VLESS/TLS reachability check and whose fresh detection in
     * this call gives a known provider. A profile with a stored known provider skips detection and
     * does not add to the count; forceRefresh ignores stored values and probes every reachable
     * profile again.
     */
    public static int getSecondPassDetectedCount(Context context, boolean forceRefresh) {
        List<String> profiles = MmkvManager.allKeys();
        int count = 0;
        for (String guid : profiles) {
            ProfileItem finalConfig = MmkvManager.decodeProfile(guid);
            if (finalConfig == null) continue;
            if (VlessTlsChecker.isVlessTlsReachable(finalConfig)) {
                CdnProvider cached = null;
                if (!forceRefresh) {
                    // A provider stored by an earlier detection skips the probe.
                    if (!StringExt.isBlank(guid)) {
                        String stored = MmkvManager.kv().decodeString("qsn_cdn_detected_v1_" + guid);
                        if (stored != null) {
                            try {
                                // A stored string that is not a constant name makes valueOf throw,
                                // and that case is handled as if nothing were stored.
                                cached = CdnProvider.valueOf(stored);
                            } catch (Throwable e) {
                                cached = null;
                            }
                            // A stored UNKNOWN is not trusted, so the profile is probed again.
                            if (cached == CdnProvider.UNKNOWN) {
                                cached = null;
                            }
                        }
                    }
                }
                if (cached == null) {
                    DetectionResult res;
                    try {
                        // Any exception from detection counts as no result, so one failing profile
                        // does not stop the loop over the rest.
                        res = detectProfile(context, guid, finalConfig);
                    } catch (Throwable e) {
                        res = null;
                    }
                    if (res != null && res.provider != CdnProvider.UNKNOWN) {
                        count++;
                    }
                }
            }
        }
        return count;
    }

    public static DetectionResult detectProfile(Context context, String guid, ProfileItem config) {
        // Runs before the host is extracted, since the extraction reads the profile by guid rather
        // than from config.
        ComposeFactory.prepareProfile(config, guid);

        String server = ComposeFactory.extractHost(guid);

        // Candidates are taken in this order: transport Host, SNI, the server extracted for the
        // guid, then the profile's server field, with nulls dropped.
        List<String> hosts = ArrayExt.filterNotNull(new String[]{config.getHost(), config.getSni(), server, config.getServer()});

        List<String> cleaned = new ArrayList<>();
        for (String HostRaw : hosts) {
            // Trims each value and keeps only the text before the first comma, so " a.example.com,
            // b.example.com " becomes "a.example.com"; values that end up empty are dropped.
            String ClonedHost = StringExt.trim(StringExt.substringBefore(StringExt.trim(HostRaw).toString(), ',')).toString();
            String host = ClonedHost.isEmpty() ? null : ClonedHost;
            if (host != null) {
                cleaned.add(host);
            }
        }

        // The linked set removes duplicates and keeps the first position of each value, so the
        // order above is preserved.
        Set<String> seen = ListUtils.toLinkedSet(cleaned);
        List<String> unique = ListUtils.toList(seen);

        List<String> domains = new ArrayList<>();
        for (Object Obj1 : unique) {
            String item = (String) Obj1;
            if (CidrUtils.parseIpv4(item) == null) {
                domains.add(item);
            }
        }

        List<String> ips = new ArrayList<>();
        for (Object Obj2 : unique) {
            String item = (String) Obj2;
            if (CidrUtils.parseIpv4(item) != null) {
                ips.add(item);
            }
        }

        // Domain names are put before IP literals so that name-based checks and lookups run before
        // raw addresses are classified.
        List<String> ordered = ListUtils.plus(domains, ips);

        // With no candidate there is nothing to probe. The result is UNKNOWN with an empty host,
        // and nothing is stored.
        if (ordered.isEmpty()) {
            return new DetectionResult(
                    "",
                    null,
                    null,
                    CdnProvider.UNKNOWN,
                    "No WS Host, SNI, or server address present"
            );
        }

        // The Cloudflare list merges provider ranges, built-in ranges and the bundled asset; see
        // loadCdnRanges.
        List<String> cloudflareRanges = loadCdnRanges(context);

        Iterable<RangeEntry> cfCloudEntries = CloudRangeProvider.loadRanges(context, CdnProvider.CLOUDFRONT);
        List<String> cfCloudRanges = new ArrayList<>();
        for (RangeEntry RegionObj : cfCloudEntries) {
            cfCloudRanges.add(RegionObj.getAddress());
        }
        // Uses the bundled CloudFront ranges only when the range provider returns no entries at
        // all.
        if (cfCloudRanges.isEmpty()) {
            cfCloudRanges = CloudRangeProvider.readBundledCloudfrontRanges(context);
        }

        // May be null, in which case name lookups below use the process-wide resolver instead of
        // this network.
        Network network = NetworkUtils.activeNetwork(context);

        // CloudFront origin hostnames are matched before any network probing.
        for (String host : ordered) {
            // A host containing "cloudfront.net" or "amazonaws.com", in any case, is taken as
            // CloudFront without any probing. The first such host in the ordered list wins.
            if (host.toLowerCase(Locale.ROOT).contains("cloudfront.net") || host.toLowerCase(Locale.ROOT).contains("amazonaws.com")) {
                DetectionResult result = new DetectionResult(
                        host,
                        null,
                        null,
                        CdnProvider.CLOUDFRONT,
                        "Matched CloudFront origin hostname"
                );
                if (!StringExt.isBlank(guid)) {
                    MmkvManager.kv().encode("qsn_cdn_detected_v1_" + guid, result.provider.name());
                }
                return result;
            }
        }

        // firstResolved keeps the first address found across all hosts. firstPing is overwritten
        // by every non-null ping, so it ends up holding the latest one.
        String firstResolved = null;
        Long firstPing = null;

        for (String host : ordered) {
            // An IP literal is classified directly, but only if it is public. A private or
            // unmatched literal moves on to the next host without any header probe.
            if (CidrUtils.parseIpv4(host) != null) {
                if (isPublicIpv4(host)) {
                    DetectionResult directResult = classifyAddress(host, host, null, cfCloudRanges, cloudflareRanges);
                    if (directResult.provider != CdnProvider.UNKNOWN) {
                        if (!StringExt.isBlank(guid)) {
                            MmkvManager.kv().encode("qsn_cdn_detected_v1_" + guid, directResult.provider.name());
                        }
                        return directResult;
                    }
                }
                continue;
            }

            // Only names made of letters, digits, dots and hyphens go to ping. Anything else gets
            // an empty pair, so nothing else is passed to the ping process.
            Pattern domainPattern = Pattern.compile("^[A-Za-z0-9.\\-]+$");
            Pair pingResult;
            if (!domainPattern.matcher(host).matches()) {
                pingResult = new Pair(null, null);
            } else {
                try {
                    // Sends one echo with a 2-second reply wait. Stderr is merged into stdout so
                    // that one stream holds all output.
                    Process process = new ProcessBuilder("ping", "-c", "1", "-W", "2", host).redirectErrorStream(true).start();
                    // A separate 3-second cap covers the whole process. If it is exceeded the
                    // process is killed and the ping gives no data.
                    boolean finished = process.waitFor(3, TimeUnit.SECONDS);
                    if (!finished) {
                        process.destroyForcibly();
                        pingResult = new Pair(null, null);
                    } else {
                        String output;
                        try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream(), TextCharsets.DEFAULT), 8192)) {
                            output = TextReaders.readText(reader);
                        }
                        pingResult = parsePingOutput(output);
                    }
                } catch (Throwable e) {
                    pingResult = new Pair(null, null);
                }
            }

            String pingAddress = (String) pingResult.getFirst();
            Long pingValue = (Long) pingResult.getSecond();
            if (pingValue != null) {
                firstPing = pingValue;
            }

            // The address ping reported is used only when it is public.
            String pingIp = pingAddress != null && isPublicIpv4(pingAddress) ? pingAddress : null;
            // Returns an empty list for names the pattern rejects or when both endpoints fail, so
            // it never stops the loop.
            List<String> dohIps = resolveViaDoh(context, host);

            List<String> javaIps;
            try {
                // Only IPv4 results are kept, because the range lists and classification work on
                // IPv4 only. A lookup failure yields an empty list.
                InetAddress[] addresses = network != null ? network.getAllByName(host) : InetAddress.getAllByName(host);
                List<InetAddress> ipv4s = new ArrayList<>();
                for (InetAddress addr : addresses) {
                    if (addr instanceof Inet4Address) {
                        ipv4s.add(addr);
                    }
                }
                List<String> out = new ArrayList<>();
                for (InetAddress v4 : ipv4s) {
                    String result = v4.getHostAddress();
                    if (result != null) {
                        out.add(result);
                    }
                }
                javaIps = out;
            } catch (Throwable e) {
                javaIps = Collections.emptyList();
            }

            List<String> javaIpFiltered = new ArrayList<>();
            for (Object Obj3 : javaIps) {
                String ip = (String) Obj3;
                if (isPublicIpv4(ip)) {
                    javaIpFiltered.add(ip);
                }
            }

            // Candidate order is the ping address, then the DoH answers, then the system-resolver
            // answers. Duplicates are removed keeping the first occurrence, so for example a ping
            // result of X with DoH [X, Y] gives [X, Y].
            ListBuilder all = CollectionSizes.newListBuilder();
            if (pingIp != null) {
                all.add(pingIp);
            }
            all.addAll(dohIps);
            all.addAll(javaIpFiltered);

            List<String> candidates = ListUtils.toDistinctList(CollectionSizes.distinctOf(all));
            // Records only the first address of the first host that resolved, for use in the final
            // UNKNOWN message.
            if (firstResolved == null && !candidates.isEmpty()) {
                firstResolved = (String) ListUtils.first(candidates);
            }

            // Returns on the first candidate that falls in a known range. Later candidates and the
            // header probe are then skipped.
            for (Object Obj4 : candidates) {
                String address = (String) Obj4;
                DetectionResult result = classifyAddress(host, address, pingValue, cfCloudRanges, cloudflareRanges);
                if (result.provider != CdnProvider.UNKNOWN) {
                    if (!StringExt.isBlank(guid)) {
                        MmkvManager.kv().encode("qsn_cdn_detected_v1_" + guid, result.provider.name());
                    }
                    return result;
                }
            }

            // The profile's 4-second connect and read timeouts are kept. A plain client with the
            // same timeouts is built when the factory returns null.
            HttpClient baseClient = NetworkUtils.createHttpClient(context, 4L, 4L, false);
            if (baseClient == null) {
                OkHttpClient.Builder defaultBuilder = new OkHttpClient.Builder();
                defaultBuilder.connectTimeout(4L, TimeUnit.SECONDS);
                defaultBuilder.readTimeout(4L, TimeUnit.SECONDS);
                baseClient = new HttpClient(defaultBuilder);
            }
            OkHttpClient.Builder noRedirectBuilder = baseClient.newBuilder();
            // Redirects are turned off so the headers read come from this host's own edge, not
            // from wherever it redirects.
            noRedirectBuilder.followRedirects(false);
            HttpClient httpClient = new HttpClient(noRedirectBuilder);

            CdnProvider edgeProvider;
            try {
                RequestBuilder headRequest = new RequestBuilder(10);
                headRequest.url("https://" + host + "/");
                headRequest.method("HEAD", null);

                try (Response response = new RealCall(httpClient, new Request(headRequest), false).execute()) {
                    String serverHeader = response.headers.get("Server");
                    String normalizedHeader = (serverHeader != null ? serverHeader : "").toLowerCase(Locale.ROOT);
                    String via = response.headers.get("Via");
                    String normalizedVia = (via != null ? via : "").toLowerCase(Locale.ROOT);
                    String cfRay = response.headers.get("CF-RAY");

                    // A non-blank CF-RAY header or a Server header containing "cloudflare" means
                    // Cloudflare. This is checked before the CloudFront markers, so a response
                    // carrying both is reported as Cloudflare.
                    if ((cfRay != null && !StringExt.isBlank(cfRay)) || StringExt.contains(normalizedHeader, "cloudflare", false)) {
                        edgeProvider = CdnProvider.CLOUDFLARE;
                    } else if (StringExt.contains(normalizedHeader, "cloudfront", false) ||
                            StringExt.contains(normalizedVia, "cloudfront", false)) {
                        edgeProvider = CdnProvider.CLOUDFRONT;
                    } else {
                        // A non-blank X-Amz-Cf-Id header is the last CloudFront marker checked,
                        // after Server and Via.
                        String cfCacheStatus = response.headers.get("X-Amz-Cf-Id");
                        edgeProvider = cfCacheStatus != null && !StringExt.isBlank(cfCacheStatus)
                                ? CdnProvider.CLOUDFRONT
                                : CdnProvider.UNKNOWN;
                    }
                }
            } catch (Throwable e) {
                edgeProvider = CdnProvider.UNKNOWN;
            }

            if (edgeProvider != CdnProvider.UNKNOWN) {
                DetectionResult result = new DetectionResult(
                        host,
                        candidates.isEmpty() ? null : (String) ListUtils.last(candidates),
                        pingValue,
                        edgeProvider,
                        "Detected via HTTPS edge headers on " + host
                );
                if (!StringExt.isBlank(guid)) {
                    MmkvManager.kv().encode("qsn_cdn_detected_v1_" + guid, result.provider.name());
                }
                return result;
            }
        }

        // Reached only when no host matched. The message names the first resolved address or,
        // failing that, the first candidate host. This UNKNOWN result is not stored, so the next
        // call probes again.
        DetectionResult finalResult = new DetectionResult(
                (String) ListUtils.first(ordered),
                firstResolved,
                firstPing,
                CdnProvider.UNKNOWN,
                "Unable to map " + (firstResolved != null ? firstResolved : (String) ListUtils.first(ordered)) + " to Cloudflare or CloudFront"
        );
        return finalResult;
    }

    /**
     * The address is trimmed and must parse as IPv4, or the result is UNKNOWN. CloudFront ranges
     * are tested before Cloudflare ranges, so an address in both lists is reported as CloudFront.
     */
    public static DetectionResult classifyAddress(String host, String address, Long pingMs, List<String> cloudfrontRanges, List<String> cloudflareRanges) {
        String resolvedText = null;
        if (address != null) {
            String clonedTrimmed = StringExt.trim(address).toString();
            if (CidrUtils.parseIpv4(clonedTrimmed) != null) {
                resolvedText = clonedTrimmed;
            }
        }

        if (resolvedText == null) {
            return new DetectionResult(host, null, pingMs, CdnProvider.UNKNOWN, "DNS resolution returned no IPv4 address");
        }

        if (CidrUtils.isAddressInAnyRange(resolvedText, cloudfrontRanges)) {
            return new DetectionResult(host, resolvedText, pingMs, CdnProvider.CLOUDFRONT, "Matched AWS CloudFront prefix");
        }

        if (CidrUtils.isAddressInAnyRange(resolvedText, cloudflareRanges)) {
            return new DetectionResult(host, resolvedText, pingMs, CdnProvider.CLOUDFLARE, "Matched Cloudflare prefix");
        }

        return new DetectionResult(host, resolvedText, pingMs, CdnProvider.UNKNOWN, "IP " + resolvedText + " outside known Cloudflare/CloudFront ranges");
    }

    /**
     * Returns, in order and without duplicates, the Cloudflare ranges from the range provider, the
     * two built-in CidrUtils lists, and the asset list. Only the asset part is cached; the
     * provider is queried on every call.
     */
    public static List<String> loadCdnRanges(Context context) {
        List<String> ranges = cachedRanges;
        if (ranges == null) {
            try {
                InputStream stream = context.getAssets().open("cf_ranges_discovery_v4.txt");
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(stream, TextCharsets.DEFAULT), 8192)) {
                    List<String> lines = TextReaders.readLinesList(reader);
                    List<String> parsed = new ArrayList<>();
                    for (String line : lines) {
                        String trimmed = StringExt.trim(line).toString();
                        if (trimmed.isEmpty() || trimmed.startsWith("#")) {
                            continue;
                        }
                        // Keep only entries whose address part is a valid IPv4 address.
                        if (CidrUtils.parseIpv4(StringExt.substringBefore(trimmed, '/')) != null) {
                            parsed.add(trimmed);
                        }
                    }
                    ranges = parsed;
                }
            } catch (Throwable e) {
                // Any read or parse failure gives an empty asset part, and the built-in lists
                // still apply.
                ranges = Collections.emptyList();
            }

            if (!ranges.isEmpty()) {
                cachedRanges = ranges;
            }
        }

        Iterable<RangeEntry> cfCloudEntries = CloudRangeProvider.loadRanges(context, CdnProvider.CLOUDFLARE);
        List<String> cfCloudRanges = new ArrayList<>();
        for (RangeEntry RegionObj : cfCloudEntries) {
            cfCloudRanges.add(RegionObj.getAddress());
        }

        List<String> finalRanges = ListUtils.plus(cfCloudRanges, CidrUtils.CLOUDFLARE_RANGES);
        finalRanges = ListUtils.plus(finalRanges, CidrUtils.CLOUDFLARE_EXTRA_RANGES);
        finalRanges = ListUtils.plus(finalRanges, ranges);

        // Duplicates are removed keeping the earliest copy, so provider entries keep their
        // position ahead of the built-in and asset entries.
        Set<String> result = ListUtils.toLinkedSet(finalRanges);
        return ListUtils.toList(result);
    }

    /**
     * Makes no network calls. A stored known provider wins outright; otherwise host, SNI, extra
     * and server are each trimmed, blank values are dropped, and the rest are checked in that
     * order.
     */
    public static CdnProvider detectFromProfile(
            ProfileItem config,
            String extra,
            List<String> cloudfrontRanges,
            List<String> cloudflareRanges,
            CdnProvider cachedProvider
    ) {
        if (cachedProvider != null && cachedProvider != CdnProvider.UNKNOWN) {
            return cachedProvider;
        }

        String hostValue = null;
        String configHost = config.getHost();
        if (configHost != null) {
            String trimmed = StringExt.trim(configHost).toString();
            if (trimmed != null && !trimmed.isEmpty()) {
                hostValue = trimmed;
            }
        }

        String sniValue = null;
        String configSni = config.getSni();
        if (configSni != null) {
            String trimmed = StringExt.trim(configSni).toString();
            if (trimmed != null && !trimmed.isEmpty()) {
                sniValue = trimmed;
            }
        }

        String addressValue = StringExt.trim(extra).toString();
        if (addressValue.isEmpty()) {
            addressValue = null;
        }

        String serverValue = null;
        String configServer = config.getServer();
        if (configServer != null) {
            String trimmed = StringExt.trim(configServer).toString();
            if (trimmed != null && !trimmed.isEmpty()) {
                serverValue = trimmed;
            }
        }

        List<String> hosts = ArrayExt.filterNotNull(new String[]{hostValue, sniValue, addressValue, serverValue});

        // Only public IPv4 literals are matched against the ranges, CloudFront first. All literals
        // are tried before any name check.
        for (String host : hosts) {
            if (CidrUtils.parseIpv4(host) == null) continue;
            if (!isPublicIpv4(host)) continue;
            if (CidrUtils.isAddressInAnyRange(host, cloudfrontRanges)) {
                return CdnProvider.CLOUDFRONT;
            }
            if (CidrUtils.isAddressInAnyRange(host, cloudflareRanges)) {
                return CdnProvider.CLOUDFLARE;
            }
        }

        List<String> hostStrings = new ArrayList<>();
        for (String host : hosts) {
            hostStrings.add(host.toLowerCase(Locale.ROOT));
        }

        // Name fallback: any value containing "cloudfront.net" or "amazonaws.com", ignoring case,
        // means CloudFront. There is no name rule for Cloudflare, so a Cloudflare match here needs
        // an IP literal.
        if (!hostStrings.isEmpty()) {
            for (String h : hostStrings) {
                if (StringExt.contains(h, "cloudfront.net", false) || StringExt.contains(h, "amazonaws.com", false)) {
                    return CdnProvider.CLOUDFRONT;
                }
            }
        }
        return CdnProvider.UNKNOWN;
    }

    public static boolean isPublicIpv4(String host) {
        Long ipValue = CidrUtils.parseIpv4(host);
        if (ipValue == null) return false;
        long value = ipValue;
        int octet0 = (int) ((value >>> 24) & 0xFF);
        int octet1 = (int) ((value >>> 16) & 0xFF);

        if (octet0 == 0) return false;
        if (octet0 == 10) return false;
        if (octet0 == 127) return false;
        if (octet0 == 100 && octet1 >= 64 && octet1 < 128) return false;
        if (octet0 == 169 && octet1 == 254) return false;
        if (octet0 == 172 && octet1 >= 16 && octet1 < 32) return false;
        if (octet0 == 192 && octet1 == 168) return false;
        if (octet0 >= 224) return false;
        return true;
    }

    /**
     * Reads the JSON "Answer" array and keeps entries of type 1 whose trimmed data is a public
     * IPv4 address, without duplicates. A missing array gives an empty list, and any parse or cast
     * failure is caught and also gives an empty list.
     */
    public static List<String> parseDohAnswers(String json) {
        try {
            JsonObject root = ServerScreen.parseJson(json).asObject();
            JsonArray answers = (JsonArray) root.properties.get("Answer");
            if (answers == null) return Collections.emptyList();

            ListBuilder ips = CollectionSizes.newListBuilder();
            List<JsonValue> items = answers.items;
            for (JsonValue answerVal : items) {
                JsonObject answer = answerVal.asObject();
                JsonValue typeValue = answer.get("type");
                if (typeValue == null) continue;
                if (typeValue.asInt() != 1) continue;
                JsonValue dataValue = answer.get("data");
                if (dataValue == null) continue;
                String dataStr = dataValue.asString();
                if (dataStr == null) continue;
                String candidate = StringExt.trim(dataStr).toString();
                if (isPublicIpv4(candidate)) {
                    ips.add(candidate);
                }
            }
            return ListUtils.toDistinctList(CollectionSizes.distinctOf(ips));
        } catch (Throwable e) {
            return Collections.emptyList();
        }
    }

    /**
     * Either part of the pair may be null. The time is truncated to whole milliseconds, so
     * "time=12.9 ms" gives 12.
     */
    public static Pair parsePingOutput(String output) {
        String address = null;
        Long pingValue = null;

        Matcher ipMatcher = IP_PATTERN.matcher(output);
        if (ipMatcher.find()) {
            address = ipMatcher.group(1);
        }

        Matcher timeMatcher = PING_TIME_PATTERN.matcher(output);
        if (timeMatcher.find()) {
            String timeStr = timeMatcher.group(1);
            if (timeStr != null) {
                Double PingVal = null;
                try {
                    if (NumberStrings.isNumeric(timeStr)) {
                        PingVal = Double.parseDouble(timeStr);
                    }
                } catch (NumberFormatException e) {
                    PingVal = null;
                }
                if (PingVal != null) {
                    pingValue = PingVal.longValue();
                }
            }
        }

        return new Pair(address, pingValue);
    }

    /**
     * Sends a JSON A-record query to Google's resolver first and Cloudflare's second, with
     * 3-second timeouts, and returns the first non-empty answer. Names the pattern rejects,
     * non-2xx replies and errors all give empty lists.
     */
    public static List<String> resolveViaDoh(Context context, String host) {
        Pattern domainPattern = Pattern.compile("^[A-Za-z0-9.\\-]+$");
        if (!domainPattern.matcher(host).matches()) return Collections.emptyList();
        String encoded;
        try {
            encoded = URLEncoder.encode(host, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw sneakyThrow(e);
        }
        HttpClient baseClient = null;
        if (context != null) {
            // A null context skips the profile's client factory and uses a plain client.
            baseClient = NetworkUtils.createHttpClient(context, 3L, 3L, false);
        }
        if (baseClient == null) {
            OkHttpClient.Builder defaultBuilder = new OkHttpClient.Builder();
            defaultBuilder.connectTimeout(3L, TimeUnit.SECONDS);
            defaultBuilder.readTimeout(3L, TimeUnit.SECONDS);
            baseClient = new HttpClient(defaultBuilder);
        }
        HttpClient httpClient = baseClient;

        List<String> endpoints = CollectionSizes.asList(new String[]{
            "https://dns.google/resolve?name=" + encoded + "&type=A",
            "https://cloudflare-dns.com/dns-query?name=" + encoded + "&type=A"
        });

        for (String url : endpoints) {
            List<String> results;
            try {
                RequestBuilder request = new RequestBuilder(10);
                request.url(url);
                request.header("Accept", "application/dns-json");
                request.get();

                try (Response response = new RealCall(httpClient, new Request(request), false).execute()) {
                    if (!response.isSuccessful) {
                        results = Collections.emptyList();
                    } else {
                        String body = response.body.string();
                        results = parseDohAnswers(body);
                    }
                }
            } catch (Throwable e) {
                results = Collections.emptyList();
            }

            if (!results.isEmpty()) {
                return results;
            }
        }
        return Collections.emptyList();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original exception propagates as it is.
        // Callers write "throw sneakyThrow(e)" so the compiler sees the branch end.
        throw (T) thrown;
    }

    /** loadCdnRanges under the smart flow's name (SmartConnectFlow): the Cloudflare edge ranges. */
    public static List<String> knownEdgeHosts(Context context) {
        // The list holds CIDR range strings, not host names, and can be passed straight to the
        // range checks.
        return loadCdnRanges(context);
    }

    /** detectFromProfile under the smart flow's name. */
    public static CdnProvider detect(ProfileItem config, String host, List<String> cloudfrontRanges, List<String> cloudflareRanges, CdnProvider cachedProvider) {
        // Arguments pass through in the same order, so host fills detectFromProfile's extra slot,
        // checked after SNI and before the server field.
        return detectFromProfile(config, host, cloudfrontRanges, cloudflareRanges, cachedProvider);
    }
}
