package app.core;

import com.belvetec.ang.dto.entities.ProfileItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import kotlin.text.Regex;
import kotlin.Pair;

public abstract class VlessTlsChecker {
    public static final Set supportedTransports;
    public static final Set standardPorts;

    static {
        supportedTransports = ArrayCopy.toSet(new String[]{"xhttp", "ws", "splithttp"});
        standardPorts = ArrayCopy.toSet(new Integer[]{443, 2053, 2083, 2087, 2096, 8443});
    }

    /**
     * True only for a VLESS profile whose security is "tls", whose network is xhttp, ws or
     * splithttp, and whose port is in standardPorts. All three are trimmed, and the first two are
     * compared case-insensitively. For example " TLS ", "WS", "8443" passes.
     */
    public static final boolean isVlessTlsReachable(ProfileItem item) {
        if (item == null || item.getConfigType() != ConfigType.VLESS) {
            return false;
        }
        String security = item.getSecurity();
        String securityLower = null;
        if (security != null) {
            String trimmedSecurity = StringUtils.trim(security).toString();
            if (trimmedSecurity != null) {
                securityLower = trimmedSecurity.toLowerCase(Locale.ROOT);
            }
        }
        if (!ObjectChecks.areEqual(securityLower, "tls")) {
            return false;
        }
        String network = item.getNetwork();
        if (network != null) {
            String str = StringUtils.trim(network).toString();
            if (str != null && supportedTransports.contains(str.toLowerCase(Locale.ROOT))) {
                String serverPort = item.getServerPort();
                if (serverPort != null) {
                    String port = StringUtils.trim(serverPort).toString();
                    if (port != null) {
                        Integer intOrNull = StringSearch.toIntOrNull(port);
                        // A port that does not parse as an int gives false.
                        if (intOrNull != null) {
                            return standardPorts.contains(intOrNull);
                        }
                    }
                }
                return false;
            }
        }
        return false;
    }

    /**
     * Picks a profile name. A blank or null str counts as absent. If z is set and str is reachable
     * over VLESS TLS, str wins at once. Otherwise the order is: str if it needs enrichment, then
     * the first entry needing enrichment, then str if reachable, then the first reachable entry,
     * then str if it is known, then the first entry. An empty list with no match gives null.
     */
    public static final String selectBestProfile(String str, ArrayList arrayList, boolean z, List list, HashMapStore cache) {
        Map itemMap = ProfileMaps.associateByName(arrayList);
        if (!z || str == null || StringUtils.isBlank(str) || !isVlessTlsReachable((ProfileItem) itemMap.get(str))) {
            if (str != null && !StringUtils.isBlank(str)) {
                ProfileItem profileItem = (ProfileItem) itemMap.get(str);
                Regex components = CloudflareEnricher.blankMatcherA;
                // Needing enrichment ranks above reachability, so an unenriched str beats a
                // reachable one when z is false.
                if (CloudflareEnricher.needsEnrichmentDefaulted(profileItem, null, list, (CdnProvider) cache.get(str), 4)) {
                    return str;
                }
            }
            Pair firstCandidate = null;
            for (Object element : arrayList) {
                Pair pair = (Pair) element;
                String name = (String) pair.getFirst();
                ProfileItem item = (ProfileItem) pair.getSecond();
                Regex components2 = CloudflareEnricher.blankMatcherA;
                if (CloudflareEnricher.needsEnrichmentDefaulted(item, null, list, (CdnProvider) cache.get(name), 4)) {
                    firstCandidate = pair;
                    break;
                }
            }

            String firstCandidateNeedingEnrichment = firstCandidate != null ? (String) firstCandidate.getFirst() : null;
            if (firstCandidateNeedingEnrichment != null) {
                return firstCandidateNeedingEnrichment;
            }
            // This can succeed only when z is false, because otherwise a reachable str has already
            // returned.
            if (str != null && !StringUtils.isBlank(str) && isVlessTlsReachable((ProfileItem) itemMap.get(str))) {
                return str;
            }
            Pair firstVlessTlsItem = null;
            for (Object obj : arrayList) {
                ProfileItem profileItem2 = (ProfileItem) ((Pair) obj).getSecond();
                if (isVlessTlsReachable(profileItem2)) {
                    firstVlessTlsItem = (Pair) obj;
                    break;
                }
            }

            String firstVlessTlsName = firstVlessTlsItem != null ? (String) firstVlessTlsItem.getFirst() : null;
            if (firstVlessTlsName != null) {
                return firstVlessTlsName;
            }
            // A str that is not a key in itemMap is never returned from here on.
            if (str != null && !StringUtils.isBlank(str) && itemMap.containsKey(str)) {
                return str;
            }
            Pair firstItem = (Pair) ListUtils.firstOrNull(arrayList);
            if (firstItem != null) {
                return (String) firstItem.getFirst();
            }
            return null;
        }
        return str;
    }
}
