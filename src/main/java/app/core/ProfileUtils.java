/*
 * Filters and ranks proxy profiles and share links. filterSupportedUris keeps text lines that
 * start with a known scheme prefix. isValid checks a parsed ProfileItem for a supported type, a
 * server, a port in range and the credential its type needs. sortPriority, describe and selectBest
 * rank, label and pick among named profiles. Profiles that VlessTlsChecker reports as reachable
 * are handled separately: resolveType, isCdn and describe mark them as CDN, isValid rejects them,
 * and isUsable accepts either kind.
 */
package app.core;

import com.belvetec.ang.dto.entities.ProfileItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import kotlin.text.Regex;
import kotlin.Pair;

public final class ProfileUtils {
    /**
     * Types that isValid accepts; the link prefixes below are a separate list, checked only by
     * filterSupportedUris.
     */
    public static final Set<ConfigType> SUPPORTED_TYPES;
    public static final List<String> URI_PREFIXES;

    static {
        ConfigType[] configTypeArr = new ConfigType[8];
        ConfigType configType = ConfigType.SOCKS;
        ConfigType configType2 = ConfigType.HTTP;
        configTypeArr[0] = ConfigType.VLESS;
        configTypeArr[1] = ConfigType.VMESS;
        configTypeArr[2] = ConfigType.TROJAN;
        configTypeArr[3] = ConfigType.SHADOWSOCKS;
        configTypeArr[4] = ConfigType.HYSTERIA2;
        configTypeArr[5] = ConfigType.WIREGUARD;
        configTypeArr[6] = configType;
        configTypeArr[7] = configType2;
        SUPPORTED_TYPES = ArrayCopy.toSet(configTypeArr);
        URI_PREFIXES = CollectionSizes.listOf(new String[]{"vless://", "vmess://", "trojan://", "ss://", "hysteria2://", "hy2://", "wireguard://", "socks://"});
    }

    public static DownloadSource resolveType(ProfileItem profile) {
        return VlessTlsChecker.isVlessTlsReachable(profile) ? DownloadSource.CDN : DownloadSource.STANDARD;
    }

    public static ArrayList filterSupportedUris(List list) {
        ArrayList arrayList = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            String trimmed = StringHelpers.trim((String) it.next()).toString();
            boolean supported = false;
            if (trimmed.length() != 0) {
                // Locale.ROOT keeps lowercasing independent of the device language.
                String lowerCase = trimmed.toLowerCase(Locale.ROOT);
                lowerCase.getClass();
                List<String> prefixes = URI_PREFIXES;
                if (prefixes == null || !prefixes.isEmpty()) {
                    Iterator<String> it2 = prefixes.iterator();
                    while (it2.hasNext()) {
                        if (StringSearch.startsWith(lowerCase, (String) it2.next(), false)) {
                            supported = true;
                            break;
                        }
                    }
                }
            }
            if (!supported) {
                trimmed = null;
            }
            if (trimmed != null) {
                arrayList.add(trimmed);
            }
        }
        return arrayList;
    }

    /** filterSupportedUris under the name the add-config import calls. */
    public static ArrayList extractLinks(List list) {
        return filterSupportedUris(list);
    }

    public static boolean isCdn(ProfileItem profile) {
        return VlessTlsChecker.isVlessTlsReachable(profile);
    }

    public static boolean isUsable(ProfileItem profile) {
        return VlessTlsChecker.isVlessTlsReachable(profile) || isValid(profile);
    }

    public static boolean isValid(ProfileItem profile) {
        // A null profile, one the checker reports as reachable, or one with an unsupported type is
        // rejected before any field is read.
        if (profile != null && !VlessTlsChecker.isVlessTlsReachable(profile) && SUPPORTED_TYPES.contains(profile.getConfigType())) {
            String server = profile.getServer();
            if (server == null || StringHelpers.isBlank(server)) {
                return false;
            }
            String serverPort = profile.getServerPort();
            if (serverPort == null) {
                return false;
            }
            String trimmedPort = StringHelpers.trim(serverPort).toString();
            if (trimmedPort == null) {
                return false;
            }
            Integer port = StringSearch.toIntOrNull(trimmedPort);
            // The port must parse as an integer from 1 to 65535: " 443 " passes after trimming,
            // while "0", "70000" and "abc" fail.
            if (port == null || port.intValue() < 1 || port.intValue() >= 65536) {
                return false;
            }
            // Checked by ordinal of ConfigType: 0, 4, 5 and 7 need a password.
            int ordinal = profile.getConfigType().ordinal();
            // Apart from the password cases, ordinals 9 and 3 pass with no credential, 2 needs
            // both a password and a method, 6 needs a secret key, and every other ordinal fails.
            if (ordinal != 0) {
                if (ordinal == 9) {
                    return true;
                }
                switch (ordinal) {
                    case 2: {
                        String password = profile.getPassword();
                        if (password == null || StringHelpers.isBlank(password)) {
                            return false;
                        }
                        String method = profile.getMethod();
                        return (method == null || StringHelpers.isBlank(method)) ? false : true;
                    }
                    case 3:
                        return true;
                    case 4:
                    case 5:
                    case 7:
                        break;
                    case 6: {
                        String secretKey = profile.getSecretKey();
                        return (secretKey == null || StringHelpers.isBlank(secretKey)) ? false : true;
                    }
                    default:
                        return false;
                }
            }
            String password = profile.getPassword();
            return (password == null || StringHelpers.isBlank(password)) ? false : true;
        }
        return false;
    }

    /**
     * Lower is better. Security "reality" gives 0 whatever the type, HYSTERIA2 gives 1, VLESS,
     * TROJAN and VMESS give 2, and anything else gives 3. A null profile throws at once.
     */
    public static int sortPriority(ProfileItem profile) {
        profile.getClass();
        if (StringSearch.textEquals(profile.getSecurity(), "reality")) {
            return 0;
        }
        if (profile.getConfigType() == ConfigType.HYSTERIA2) {
            return 1;
        }
        return (profile.getConfigType() == ConfigType.VLESS || profile.getConfigType() == ConfigType.TROJAN || profile.getConfigType() == ConfigType.VMESS) ? 2 : 3;
    }

    /**
     * Builds a short label of kind and network. Reachable profiles get a CDN-style prefix and
     * default network xhttp, and HYSTERIA2 gets a fixed label. Otherwise "reality" security wins
     * over the type name, with default network tcp; for example, a VLESS profile with network "ws"
     * gives "VLESS • WS".
     */
    public static String describe(ProfileItem profile) {
        profile.getClass();
        if (VlessTlsChecker.isVlessTlsReachable(profile)) {
            String network = profile.getNetwork();
            if (network == null) {
                network = "xhttp";
            }
            String upperCase = network.toUpperCase(Locale.ROOT);
            upperCase.getClass();
            Regex logger2 = CloudflareEnricher.blankMatcherA;
            // Which of the two prefixes is used depends on the enricher's candidate test, called
            // with null and 14.
            return CloudflareEnricher.isCloudfrontCandidate(profile, null, 14) ? "CloudFront • ".concat(upperCase) : "CDN • ".concat(upperCase);
        }
        if (profile.getConfigType() == ConfigType.HYSTERIA2) {
            return "Hysteria2 • QUIC";
        }
        String network2 = profile.getNetwork();
        if (network2 == null) {
            network2 = "tcp";
        }
        String upperCase2 = network2.toUpperCase(Locale.ROOT);
        upperCase2.getClass();
        if (StringSearch.textEquals(profile.getSecurity(), "reality")) {
            return "REALITY • ".concat(upperCase2);
        }
        return profile.getConfigType().name() + " • " + upperCase2;
    }

    /**
     * Picks the valid profile with the lowest positive measured value; without any, the one with the best sort priority.
     */
    /** selectBest with no measurements: the best sort priority among the valid profiles. */
    public static String selectBest(List profiles) {
        // Passing 2 makes the three-argument form ignore its map argument, here null, and read
        // DefaultMap.INSTANCE instead.
        return selectBest(new ArrayList(profiles), null, 2);
    }

    /**
     * Expects Pairs of a String name and a ProfileItem, and a map from name to Long. Bit 2 of i
     * replaces map with DefaultMap.INSTANCE. Returns the chosen name, or null when no entry has
     * both a non-null name and a valid profile.
     */
    public static String selectBest(ArrayList arrayList, LinkedHashMap map, int i) {
        Map measurements;
        if ((i & 2) != 0) {
            measurements = DefaultMap.INSTANCE;
        } else {
            measurements = map;
        }
        ArrayList arrayList2 = new ArrayList();
        for (Object obj : arrayList) {
            Pair namedProfile = (Pair) obj;
            String str = (String) namedProfile.getFirst();
            ProfileItem profileItem = (ProfileItem) namedProfile.getSecond();
            // An entry needs a non-null name and a profile that passes isValid.
            if (!Equality.areEqual(str, null) && isValid(profileItem)) {
                arrayList2.add(obj);
            }
        }
        if (!arrayList2.isEmpty()) {
            ArrayList arrayList3 = new ArrayList();
            Iterator it = arrayList2.iterator();
            while (it.hasNext()) {
                String str2 = (String) ((Pair) it.next()).getFirst();
                Long l = (Long) measurements.get(str2);
                Pair namedProfile2 = null;
                // Missing, zero and negative measurements are skipped, so only positive values
                // compete.
                long measured = l != null ? l.longValue() : 0L;
                if (measured > 0) {
                    namedProfile2 = new Pair(str2, Long.valueOf(measured));
                }
                if (namedProfile2 != null) {
                    arrayList3.add(namedProfile2);
                }
            }
            // Measurements a=120, b=0, c=80 leave a and c, and c wins with the lower value. Ties
            // keep the earlier entry, because only a strictly lower value replaces it.
            if (!arrayList3.isEmpty()) {
                Iterator it2 = arrayList3.iterator();
                Object next = it2.hasNext() ? it2.next() : null;
                if (it2.hasNext()) {
                    long lowest = ((Number) ((Pair) next).getSecond()).longValue();
                    do {
                        Object next2 = it2.next();
                        long candidate = ((Number) ((Pair) next2).getSecond()).longValue();
                        if (lowest > candidate) {
                            next = next2;
                            lowest = candidate;
                        }
                    } while (it2.hasNext());
                }
                Pair namedProfile3 = (Pair) next;
                if (namedProfile3 != null) {
                    return (String) namedProfile3.getFirst();
                }
            } else {
                // With no positive measurement, the lowest sortPriority wins, again keeping the
                // first of equal entries; for example, priorities 2, 0, 0 pick the second entry.
                Iterator it3 = arrayList2.iterator();
                Object next3 = it3.hasNext() ? it3.next() : null;
                if (it3.hasNext()) {
                    int bestPriority = sortPriority((ProfileItem) ((Pair) next3).getSecond());
                    do {
                        Object next4 = it3.next();
                        int priority = sortPriority((ProfileItem) ((Pair) next4).getSecond());
                        if (bestPriority > priority) {
                            next3 = next4;
                            bestPriority = priority;
                        }
                    } while (it3.hasNext());
                }
                Pair namedProfile4 = (Pair) next3;
                if (namedProfile4 != null) {
                    return (String) namedProfile4.getFirst();
                }
            }
        }
        return null;
    }

    /** isValid under the failover loop's name (SmartFailoverTask): a profile that can stand in for a CDN one. */
    public static boolean isFailoverCandidate(ProfileItem profile) {
        return isValid(profile);
    }
}
