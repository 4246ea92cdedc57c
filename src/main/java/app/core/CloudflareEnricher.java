/*
 * Rewrites stored proxy profiles so that qualifying VLESS-over-TLS configurations carry a fixed
 * cipher-suite list, a TCP fragment finalMask and the "unsafe" fingerprint. needsEnrichment
 * decides which profiles qualify: CloudFront-classified ones are excluded, a recorded CLOUDFLARE
 * provider forces inclusion, and a server that is a public IPv4 address must fall inside the CDN
 * ranges. applyEnrichment edits the profile in memory, and validateAndPersist checks the mask JSON
 * and outbound conversion before storing and re-reading through MmkvManager. enrichAll sweeps
 * every stored profile key, while prepareInitialConnect handles one profile and may also move the
 * server to the first SNI entry. The overloads that take an int flag mimic default arguments by
 * testing bits.
 */
package app.core;

import android.content.Context;

import com.belvetec.ang.dto.entities.ProfileItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import kotlin.collections.EmptyList;
import kotlin.Result.Failure;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

public final class CloudflareEnricher {
    /**
     * Default CDN range list built on first access; the defaulting overloads read it through
     * getValue() in place of a caller-supplied cdnRanges list.
     */
    public static final LazyHolder lazyRules;

    /**
     * Used by isCloudfrontConfig to strip its matches from the lowercased remarks before the
     * keyword search.
     */
    public static final Regex blankMatcherA = new Regex("");
    /**
     * Used by prepareInitialConnect, which keeps the trimmed first SNI entry only when it fully
     * matches this pattern.
     */
    public static final Regex blankMatcherB = new Regex("");

    static {
        lazyRules = new LazyHolder(new ProviderFactory(15));
    }

    /**
     * Returns false and leaves the profile untouched unless needsEnrichment agrees. Otherwise it
     * merges the fixed cipher list into the profile's suites, installs the default fragment mask
     * when the current one is missing, blank or not parseable, sets the fingerprint, and returns
     * true. It stores nothing, so callers follow it with validateAndPersist.
     */
    public static boolean applyEnrichment(ProfileItem profile, String profileKey, List cdnRanges, Collection cloudfrontIpv4Ranges, CdnProvider cdnProvider) {
        if (!needsEnrichment(profile, profileKey, cdnRanges, cloudfrontIpv4Ranges, cdnProvider)) {
            return false;
        }
        // Normalizing the constant gives the canonical form that is used both for the equality
        // test and as the merge source.
        String strValueOf = normalizeCipherSuites("TLS_AES_256_GCM_SHA384:TLS_CHACHA20_POLY1305_SHA256:TLS_AES_128_GCM_SHA256:TLS_ECDHE_ECDSA_WITH_AES_256_GCM_SHA384:TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384:TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256:TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256:TLS_ECDHE_ECDSA_WITH_CHACHA20_POLY1305_SHA256:TLS_ECDHE_RSA_WITH_CHACHA20_POLY1305_SHA256:TLS_ECDHE_ECDSA_WITH_AES_256_CBC_SHA:TLS_ECDHE_RSA_WITH_AES_256_CBC_SHA:TLS_ECDHE_ECDSA_WITH_AES_128_CBC_SHA256:TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA256");

        String strNormalizeCipherSuites = normalizeCipherSuites(profile.getCipherSuites());
        // A profile whose normalized list already equals the target keeps its suites as they are.
        if (!strNormalizeCipherSuites.equals(strValueOf)) {
            Iterable listSplit = StringUtils.split(strNormalizeCipherSuites, new char[0], 6);
            ArrayList arrayList = new ArrayList();
            for (Object obj : listSplit) {
                String str = (String) obj;
                // Empty tokens from the split are dropped before merging.
                if (str.length() > 0) {
                    arrayList.add(obj);
                }
            }

            // Existing tokens and the target tokens are combined, duplicates are collapsed through
            // a set, and the result is joined with colons, so re-running the merge adds nothing
            // new.
            profile.setCipherSuites(ListUtils.joinToString(ListUtils.toList(ListUtils.toSet(ListUtils.plus((Collection) arrayList, (Iterable) StringUtils.split(strValueOf, new char[0], 6)))), ":", null, null, null, 62));
        }
        // A mask that is present and parses is kept. A null, blank or unparseable mask is replaced
        // by the same default fragment JSON in both branches.
        String json = profile.getFinalMask();
        if (json != null && !StringUtils.isBlank(json)) {
            if (JsonHelper.parseJsonObject(profile.getFinalMask()) == null) {
                CloudflareScanner scanner = CloudflareScanner.INSTANCE;
                profile.setFinalMask("{\"tcp\":[{\"type\":\"fragment\",\"settings\":{\"packets\":\"tlshello\",\"lengths\":[\"5\",\"94\",\"1\"],\"delays\":[\"0\"],\"maxSplit\":\"0\"}},{\"type\":\"fragment\",\"settings\":{\"packets\":\"1-1\",\"lengths\":[\"109\",\"1\"],\"delays\":[\"1\"],\"maxSplit\":\"355\"}}]}");
            }
        } else {
            CloudflareScanner scanner2 = CloudflareScanner.INSTANCE;
            profile.setFinalMask("{\"tcp\":[{\"type\":\"fragment\",\"settings\":{\"packets\":\"tlshello\",\"lengths\":[\"5\",\"94\",\"1\"],\"delays\":[\"0\"],\"maxSplit\":\"0\"}},{\"type\":\"fragment\",\"settings\":{\"packets\":\"1-1\",\"lengths\":[\"109\",\"1\"],\"delays\":[\"1\"],\"maxSplit\":\"355\"}}]}");
        }
        // Set unconditionally, even when the ciphers and the mask were already in place.
        profile.setFingerPrint("unsafe");
        return true;
    }

    /**
     * Bit 8 of the flag replaces the CloudFront ranges with an empty list and bit 16 clears the
     * provider. The profile key is always null, the CDN ranges always come from lazyRules, and the
     * boolean result of applyEnrichment is discarded. Example: flag 24 sets both bits, so
     * CloudFront detection can rely only on the SNI, host and server names and on the remarks.
     */
    public static void applyWithDefaults(ProfileItem profile, List cloudfrontIpv4Ranges, CdnProvider cdnProvider, int i) {
        if ((i & 8) != 0) {
            cloudfrontIpv4Ranges = EmptyList.INSTANCE;
        }
        if ((i & 16) != 0) {
            cdnProvider = null;
        }
        applyEnrichment(profile, null, (List) lazyRules.getValue(), cloudfrontIpv4Ranges, cdnProvider);
    }

    public static void enrichAll(Context ctx) {
        // The CDN ranges and the CloudFront list are loaded once and shared by every profile in
        // the loop.
        List cdnRanges = CdnDetector.loadCdnRanges(ctx);
        Iterable regions = CloudRangeProvider.INSTANCE.loadRanges(ctx, CdnProvider.CLOUDFRONT);
        // Only the address of each CloudFront region entry is kept. When none load, the bundled
        // CloudFront list is read instead.
        ArrayList cloudfrontIpv4Ranges = new ArrayList(CollectionSizes.collectionSizeOrDefault(regions, 10));
        for (RangeEntry regionEntry : (Iterable<RangeEntry>) regions) {
            cloudfrontIpv4Ranges.add(regionEntry.getAddress());
        }
        List ranges = cloudfrontIpv4Ranges.isEmpty() ? CloudRangeProvider.INSTANCE.readBundledCloudfrontRanges(ctx) : cloudfrontIpv4Ranges;

        Iterator it = MmkvManager.profileKeys().iterator();
        while (it.hasNext()) {
            String key = (String) it.next();
            ProfileItem profileItemDecodeProfile = MmkvManager.decodeProfile(key);
            // Keys whose profile cannot be decoded are skipped.
            if (profileItemDecodeProfile == null) {
                continue;
            } else {
                ComposeFactory.assignProfileId(profileItemDecodeProfile, key);
                String strProfileKeyOf = ComposeFactory.profileKeyOf(profileItemDecodeProfile, key);

                CdnProvider cdnProvider;
                // A provider recorded under the key is read back. A name that valueOf rejects
                // (mapped to Failure, then null) or UNKNOWN yields null, so classification falls
                // back to the heuristics.
                if (!StringUtils.isBlank(key)) {
                    CdnProvider cdnProvider2 = null;
                    String strG = "".concat(key);
                    String strDecodeString = MmkvManager.kv().decodeString(strG);
                    if (strDecodeString != null) {
                        Object objA = null;
                        try {
                            objA = CdnProvider.valueOf(strDecodeString);
                        } catch (Throwable th) {
                            objA = new Failure(th);
                        }
                        if (objA instanceof Failure) {
                            objA = null;
                        }
                        CdnProvider cdnProvider3 = (CdnProvider) objA;
                        if (cdnProvider3 != null && cdnProvider3 != CdnProvider.UNKNOWN) {
                            cdnProvider2 = cdnProvider3;
                        }
                    }
                    cdnProvider = cdnProvider2;
                } else {
                    cdnProvider = null;
                }
                if (needsEnrichment(profileItemDecodeProfile, strProfileKeyOf, cdnRanges, ranges, cdnProvider)) {
                    // The three fields that applyEnrichment may change are captured so that the
                    // log line below fires only for real edits.
                    String originalCiphers = profileItemDecodeProfile.getCipherSuites();
                    String originalFinalMask = profileItemDecodeProfile.getFinalMask();
                    String originalFingerprint = profileItemDecodeProfile.getFingerPrint();

                    applyEnrichment(profileItemDecodeProfile, strProfileKeyOf, cdnRanges, ranges, cdnProvider);

                    boolean changed = !Intrinsics.areEqual(originalCiphers, profileItemDecodeProfile.getCipherSuites()) ||
                            !Intrinsics.areEqual(originalFinalMask, profileItemDecodeProfile.getFinalMask()) ||
                            !Intrinsics.areEqual(originalFingerprint, profileItemDecodeProfile.getFingerPrint());

                    // The profile is validated and persisted even when nothing changed. A null
                    // result, meaning validation or storage failed, suppresses the log.
                    ProfileItem p = validateAndPersist(profileItemDecodeProfile, key);
                    if (p != null && changed) {
                        NetworkUtils n = NetworkUtils.logger;
                        StringBuilder sb = new StringBuilder();
                        sb.append("Enriched Cloudflare config ");
                        sb.append(key);
                        sb.append(" (");
                        sb.append(profileItemDecodeProfile.getRemarks());
                        sb.append(") with CipherSuites + TCB finalMask");
                        n.log(4, "CloudflareEnricher", sb.toString(), null);
                    }
                }
            }
        }
    }

    /**
     * Classifies a profile as CloudFront-fronted through a chain of tests that stops at the first
     * decisive one: an explicit provider, then the SNI, host, server or key containing
     * cloudfront.net or amazonaws.com, then remarks containing amazon or cloudfront, then any IPv4
     * address among the server and key lying in the given ranges. Example: with a null provider
     * and an SNI of "d1.cloudfront.net", it returns true at the host test.
     */
    public static boolean isCloudfrontConfig(ProfileItem profile, String profileKey, Collection cloudfrontIpv4Ranges, CdnProvider cdnProvider) {
        if (profile == null) return false;

        if (cdnProvider == CdnProvider.CLOUDFRONT) return true;
        // A recorded CLOUDFLARE provider overrides every heuristic below.
        if (cdnProvider == CdnProvider.CLOUDFLARE) return false;

        List scanList = ArrayCopy.asList(new String[]{profile.getSni(), profile.getHost(), profile.getServer(), profileKey});
        ArrayList arrayList = new ArrayList(CollectionSizes.collectionSizeOrDefault((Iterable)scanList, 10));
        Iterator itIterator = scanList.iterator();

        while(itIterator.hasNext()) {
            // Values are trimmed and lowercased before the substring tests, so the case of the
            // names does not matter.
            arrayList.add(StringUtils.trim((String)itIterator.next()).toString().toLowerCase(Locale.ROOT));
        }

        if (!arrayList.isEmpty()) {
            Iterator itIterator2 = arrayList.iterator();
            while(itIterator2.hasNext()) {
                String s = (String) itIterator2.next();
                if (StringUtils.contains(s, "cloudfront.net", false) ||
                        StringUtils.contains(s, "amazonaws.com", false)) {
                    return true;
                }
            }
        }

        String strToLowerCase2 = profile.getRemarks().toLowerCase(Locale.ROOT);
        String remarksStripped = blankMatcherA.replace(strToLowerCase2, "");
        if (StringUtils.contains(remarksStripped, "amazon", false) ||
                StringUtils.contains(remarksStripped, "cloudfront", false)) {
            return true;
        } else if (cloudfrontIpv4Ranges.isEmpty()) {
            return false;
        } else {
            List serverList = ArrayCopy.asList(new String[]{profile.getServer(), profileKey});
            ArrayList addresses = new ArrayList(CollectionSizes.collectionSizeOrDefault((Iterable) serverList, 10));
            for (Object obj : serverList) {
                addresses.add(StringUtils.trim((String) obj).toString());
            }

            ArrayList arrayList3 = new ArrayList();
            for (Object addr : addresses) {
                // Only entries that parse as IPv4 are checked against the ranges. Host names are
                // ignored at this stage.
                if (IpRanges.parseIpv4((String) addr) != null) {
                    arrayList3.add(addr);
                }
            }

            if (arrayList3.isEmpty()) {
                return false;
            } else {
                for (Object addr : arrayList3) {
                    if (IpRanges.isAddressInAnyRange((String) addr, (Collection) cloudfrontIpv4Ranges)) {
                        return true;
                    }
                }

                return false;
            }
        }
    }

    /**
     * Bit 2 of the flag drops the profile key. The ranges are empty and the provider is null, so
     * only the host, key and remark text can classify the profile.
     */
    public static boolean isCloudfrontCandidate(ProfileItem profile, String profileKey, int i) {
        return isCloudfrontConfig(profile, (i & 2) != 0 ? null : profileKey, EmptyList.INSTANCE, null);
    }

    /** isCloudfrontCandidate with the profile alone (the edge scan's per-address test). */
    public static boolean isCloudfrontCandidate(ProfileItem profile) {
        return isCloudfrontCandidate(profile, null, 2);
    }

    /** isCloudfrontCandidate with only the profile key given. */
    public static boolean isCloudfrontCandidate(ProfileItem profile, String profileKey) {
        return isCloudfrontCandidate(profile, profileKey, 0);
    }

    /** applyWithDefaults with no CloudFront ranges and no provider. */
    public static void applyWithDefaults(ProfileItem profile) {
        applyWithDefaults(profile, null, null, 24);
    }

    /**
     * Requires a non-null profile that VlessTlsChecker accepts and rejects anything classified as
     * CloudFront. After that, a CLOUDFLARE provider is accepted directly. A server that parses as
     * IPv4 and passes isPublicIpv4 is accepted only inside cdnRanges, and any other server,
     * including a host name, is accepted. Example: a server of "example.org" with no provider
     * returns true.
     */
    public static boolean needsEnrichment(ProfileItem profile, String profileKey, Collection cdnRanges, Collection cloudfrontIpv4Ranges, CdnProvider cdnProvider) {
        if (profile == null) return false;
        if (!VlessTlsChecker.isVlessTlsReachable(profile)) return false;

        // CloudFront profiles are never enriched. The direct provider test short-circuits before
        // the heuristic scan.
        if (cdnProvider == CdnProvider.CLOUDFRONT || isCloudfrontConfig(profile, profileKey, cloudfrontIpv4Ranges, cdnProvider)) {
            return false;
        }
        if (cdnProvider == CdnProvider.CLOUDFLARE) return true;

        // A null server is treated as the empty string.
        String server = profile.getServer();
        String str = "";
        String strTrim = server != null ? StringUtils.trim(server).toString() : null;
        if (strTrim != null) {
            str = strTrim;
        }

        if (IpRanges.parseIpv4(str) != null && CdnDetector.isPublicIpv4(str)) {
            // A public IPv4 server needs enrichment only when it lies in the CDN ranges
            return IpRanges.isAddressInAnyRange(str, (Collection)cdnRanges);
        }

        return true;
    }

    /**
     * Bits 2, 8 and 16 clear the key, replace the CloudFront list with an empty one and clear the
     * provider. The CDN ranges always come from lazyRules.
     */
    public static boolean needsEnrichmentDefaulted(ProfileItem profile, String profileKey, List cloudfrontIpv4Ranges, CdnProvider cdnProvider, int i) {
        if ((i & 2) != 0) {
            profileKey = null;
        }
        if ((i & 8) != 0) {
            cloudfrontIpv4Ranges = EmptyList.INSTANCE;
        }
        if ((i & 16) != 0) {
            cdnProvider = null;
        }
        return needsEnrichment(profile, profileKey, (List) lazyRules.getValue(), cloudfrontIpv4Ranges, cdnProvider);
    }

    /**
     * Null becomes empty. The string is split on colons, each token is trimmed, empty tokens are
     * dropped, duplicates are collapsed through a set, and the rest are rejoined with colons.
     * Example: " A :: A " gives "A".
     */
    public static String normalizeCipherSuites(String cipherSuites) {
        if (cipherSuites == null) {
            cipherSuites = "";
        }
        Iterable parts = StringUtils.split(cipherSuites, new char[]{':'}, 6);
        List arrayList = new ArrayList(CollectionSizes.collectionSizeOrDefault(parts, 10));
        for (Object suiteObj : parts) {
            arrayList.add(StringUtils.trim((String) suiteObj).toString());
        }

        List filtered = new ArrayList();
        for (Object obj : arrayList) {
            if (((String)obj).length() > 0) {
                filtered.add(obj);
            }
        }

        return ListUtils.joinToString(ListUtils.toList(ListUtils.toSet((Iterable) filtered)), ":", null, null, null, 62);
    }

    /**
     * Prepares one profile for its first connection: it assigns the id, reads any recorded
     * provider, enriches the profile when eligible, then replaces the server with the first SNI
     * entry if that entry is a non-IP name matching blankMatcherB. Returns null when there is
     * neither a usable SNI nor a server, and otherwise the result of validateAndPersist.
     */
    public static ProfileItem prepareInitialConnect(String profileId, ProfileItem profile, List cdnRanges) {
        CdnProvider cdnProvider;
        ComposeFactory.assignProfileId(profile, profileId);

        if (!StringUtils.isBlank(profileId)) {
            String strG = "".concat(profileId);
            String strDecodeString = MmkvManager.kv().decodeString(strG);
            if (strDecodeString != null) {
                Object objA = null;
                try {
                    objA = CdnProvider.valueOf(strDecodeString);
                } catch (Throwable th) {
                    objA = new Failure(th);
                }
                CdnProvider cdnProvider2 = (CdnProvider) (objA instanceof Failure ? null : objA);
                // As in enrichAll, an unparseable name or UNKNOWN leaves the provider null.
                cdnProvider = (cdnProvider2 == null || cdnProvider2 == CdnProvider.UNKNOWN) ? null : cdnProvider2;
            } else {
                cdnProvider = null;
            }
        } else {
            cdnProvider = null;
        }

        String profileKey = ComposeFactory.profileKeyOf(profile, profileId);
        // Flag 4 sets none of the tested bits, so the key, cdnRanges (passed as the CloudFront
        // list) and the provider all go through unchanged. Flag 6 on the next call likewise keeps
        // cdnRanges and the provider.
        if (needsEnrichmentDefaulted(profile, profileKey, cdnRanges, cdnProvider, 4)) {
            applyWithDefaults(profile, cdnRanges, cdnProvider, 6);
        }

        String tlsSniTrimmed = null;
        if (VlessTlsChecker.isVlessTlsReachable(profile)) {
            String sni = profile.getSni();
            String sniTrimmed = sni != null ? StringUtils.trim(sni).toString() : null;
            // Only the part before the first comma is used, and it is trimmed again. Example: "
            // a.example , b.example" gives "a.example".
            String sniFirst = sniTrimmed != null ? StringUtils.trim(StringUtils.substringBefore(sniTrimmed, ',')).toString() : null;
            tlsSniTrimmed = sniFirst != null ? sniFirst : "";
            if (tlsSniTrimmed.length() == 0) {
                tlsSniTrimmed = null;
            } else if (HostFormat.isIp(tlsSniTrimmed) || !blankMatcherB.matches(tlsSniTrimmed)) {
                tlsSniTrimmed = null;
            }
        }

        if (tlsSniTrimmed != null) {
            profile.setServer(tlsSniTrimmed);
        } else {
            String server = profile.getServer();
            if (server == null || StringUtils.isBlank(server)) {
                NetworkUtils logger = NetworkUtils.logger;
                StringBuilder sb = new StringBuilder();
                sb.append("Cannot prepare initial connect for ");
                sb.append(profileId);
                sb.append(" (");
                sb.append(profile.getRemarks());
                sb.append("): missing TLS SNI and server address");
                logger.log(6, "CloudflareEnricher", sb.toString(), null);
                return null;
            }
        }
        return validateAndPersist(profile, profileId);
    }

    /**
     * Rejects a non-blank mask that does not parse as a JSON object, and any profile that
     * CoreOutboundBuilder.convert cannot turn into an outbound. Otherwise it stores the profile
     * under the key and returns the re-decoded copy, or null if that copy is missing or has a
     * blank server. Any exception is logged and mapped to null, so callers see failure only as
     * null.
     */
    public static ProfileItem validateAndPersist(ProfileItem profile, String profileKey) {
        NetworkUtils logger = NetworkUtils.logger;
        try {
            String finalMask = profile.getFinalMask();
            if (finalMask != null && !StringUtils.isBlank(finalMask)) {
                if (JsonHelper.parseJsonObject(profile.getFinalMask()) == null) {
                    logger.log(6, "CloudflareEnricher", "Validation failed for " + profileKey + " (" + profile.getRemarks() + "): invalid finalMask JSON", null);
                    return null;
                }
            }

            if (CoreOutboundBuilder.convert(profile) == null) {
                logger.log(6, "CloudflareEnricher", "Validation failed for " + profileKey + " (" + profile.getRemarks() + "): CoreOutboundBuilder.convert returned null", null);
                return null;
            }

            // Reading the profile back after storing confirms that the saved form decodes with a
            // server intact.
            MmkvManager.storeProfile(profile, profileKey);
            ProfileItem decoded = MmkvManager.decodeProfile(profileKey);

            if (decoded == null || decoded.getServer() == null || StringUtils.isBlank(decoded.getServer())) {
                logger.log(6, "CloudflareEnricher", "Validation failed after persistence for " + profileKey + " (" + profile.getRemarks() + ")", null);
                return null;
            }
            return decoded;
        } catch (Exception e) {
            logger.log(6, "CloudflareEnricher", "Exception enriching/validating config " + profileKey + " (" + profile.getRemarks() + "): " + e.getMessage(), e);
            return null;
        }
    }

    /** isCloudfrontConfig under the smart flow's name (SmartConnectFlow). */
    public static boolean matchesCloudFront(ProfileItem profile, String host, Collection cloudfrontIpv4Ranges, CdnProvider cdnProvider) {
        return isCloudfrontConfig(profile, host, cloudfrontIpv4Ranges, cdnProvider);
    }

    /** prepareInitialConnect under the smart flow's name: the profile made ready on its edge, or null. */
    public static ProfileItem withBestEdgeIp(String profileId, ProfileItem profile, List cdnRanges) {
        return prepareInitialConnect(profileId, profile, cdnRanges);
    }
}
