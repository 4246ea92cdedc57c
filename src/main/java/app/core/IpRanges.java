/*
 * Checks whether a dotted IPv4 address falls inside any of a set of CIDR blocks, and rewrites CIDR
 * strings with their host bits cleared. Three fixed lists of CIDR strings are offered for callers
 * to pass in as the ranges argument. parseIpv4 turns an address into an unsigned 32-bit value held
 * in a long. isAddressInAnyRange and normalizeCidr both split a CIDR at the slash, parse the
 * network part with parseIpv4 and build the prefix mask in the same way. Malformed entries are
 * skipped during matching, and normalizeCidr returns null for them.
 */
package app.core;

import java.util.Collection;
import java.util.List;

public abstract class IpRanges {

    /**
     * Fixed CIDR list. Entries are matched as written, and matching stops at the first block that
     * contains the address, so entries repeated across lists do no harm.
     */
    public static final List RANGES_A = CollectionSizes.asList(new String[]{
        "5.10.214.0/23", "8.34.146.0/24", "8.34.70.0/23", "8.35.211.0/24", "8.39.125.0/24", "8.39.214.0/23", "8.47.69.0/24", "23.227.38.0/23", "23.227.60.0/24",
        "37.153.171.0/24", "31.185.108.0/24", "45.128.76.0/24", "45.192.222.0/23", "45.192.224.0/24", "45.196.29.0/24", "49.238.236.0/22",
        "66.235.200.0/24", "82.26.156.0/24", "88.216.69.0/24", "185.18.184.0/24", "170.168.7.0/24", "156.224.73.0/24", "173.0.92.0/24",
        "162.158.0.0/15", "159.242.242.0/24", "188.95.12.0/24", "185.156.19.0/24", "204.69.207.0/24", "176.103.113.0/24", "204.153.16.0/24",
        "94.156.10.0/24", "103.31.79.0/24", "104.16.0.0/13", "104.24.0.0/14", "104.29.124.0/22", "109.234.211.0/24", "154.81.141.0/24",
        "162.251.82.0/24", "185.146.172.0/23", "185.149.135.0/24", "185.158.133.0/24", "192.71.82.0/24", "5.10.244.0/22", "8.6.112.0/24",
        "8.39.204.0/23", "45.135.235.0/24"});

    public static final List RANGES_B = CollectionSizes.asList(new String[]{
        "5.175.141.0/24", "14.102.228.0/23", "31.12.75.0/24", "45.80.110.0/23", "45.81.58.0/24", "45.131.4.0/22", "45.149.12.0/24",
        "46.202.30.0/24", "66.81.247.0/24", "66.45.118.0/24", "66.225.252.0/24", "74.49.214.0/23", "77.75.199.0/24", "77.37.33.0/24",
        "77.74.228.0/24", "77.232.140.0/24", "80.93.202.0/24", "86.38.214.0/24", "88.216.66.0/23", "89.116.46.0/24",
        "89.116.161.0/24", "89.116.180.0/24", "89.116.250.0/24", "89.117.112.0/24", "91.209.253.0/24", "92.53.188.0/22",
        "94.140.0.0/24", "94.247.142.0/24", "103.21.244.0/22", "103.31.4.0/22", "103.116.7.0/24", "103.133.1.0/24", "103.169.142.0/24",
        "104.31.16.0/22", "104.129.164.0/22", "104.234.239.0/24", "104.239.72.0/24", "104.254.140.0/24", "108.165.152.0/24",
        "108.165.216.0/24", "114.129.43.0/24", "139.64.234.0/23", "141.11.202.0/23", "141.193.213.0/24", "147.78.140.0/24",
        "147.185.161.0/24", "154.83.2.0/24", "154.92.9.0/24", "154.194.12.0/24", "154.197.64.0/23", "154.197.75.0/24", "154.198.173.0/24",
        "154.206.12.0/24", "154.211.8.0/24", "154.218.15.0/24", "156.243.246.0/24", "159.112.235.0/24", "159.246.55.0/24",
        "162.120.94.0/24", "188.114.96.0/20"});

    public static final List RANGES_C = CollectionSizes.asList(new String[]{
        "103.21.244.0/22", "103.22.200.0/22", "103.31.4.0/22", "104.16.0.0/13", "104.24.0.0/14", "108.162.192.0/18", "131.0.72.0/22",
        "141.101.64.0/18", "162.158.0.0/15", "172.64.0.0/13", "173.245.48.0/20", "188.114.96.0/20", "190.93.240.0/20", "197.234.240.0/22",
        "198.41.128.0/17"});

    // Parses a dotted IPv4 address into its 32-bit value, or null if it is malformed.
    public static Long parseIpv4(String ip) {
        // Throws NullPointerException when ip is null, before any parsing.
        ip.getClass();
        List parts = StringUtils.split(ip, new String[]{"."}, 6);
        // Exactly four dot-separated parts are required, so "10.0.0" or "1.2.3.4.5" give null.
        if (parts.size() != 4) {
            return null;
        }
        long result = 0L;
        boolean valid = true;
        for (Object octetStr : parts) {
            Integer octet = StringSearch.parseIntOrNull((String) octetStr);
            if (octet != null) {
                int o = octet;
                if (o >= 0 && o < 256) {
                    result = (result << 8) | (((long) o) & 255L);
                    continue;
                }
            }
            // A part that is not an integer or is out of range ends the loop and makes the whole
            // result null.
            valid = false;
            break;
        }
        if (!valid) {
            return null;
        }
        // The result lies in 0..4294967295 and is never negative, because it is built in a long.
        return result;
    }

    public static boolean isAddressInAnyRange(String address, Collection ranges) {
        // A null address or null ranges throws NullPointerException at once.
        address.getClass();
        ranges.getClass();
        // An address that does not parse after trimming returns false without looking at the
        // ranges.
        if (parseIpv4(StringUtils.trim(address).toString()) == null) {
            return false;
        }
        // An empty collection can never match.
        if (ranges instanceof Collection && ((Collection) ranges).isEmpty()) {
            return false;
        }
        for (Object item : ranges) {
            String cidr = (String) item;
            // A null entry in ranges throws NullPointerException here.
            cidr.getClass();
            Long ip = parseIpv4(StringUtils.trim(address).toString());
            if (ip == null) {
                continue;
            }
            long ipLong = ip;
            List parts = StringUtils.split(StringUtils.trim(cidr).toString(), new String[]{"/"}, 6);
            // An entry without exactly one slash, with a bad network address or with a non-numeric
            // prefix is skipped, and the search goes on.
            if (parts.size() != 2) {
                continue;
            }
            Long networkObj = parseIpv4((String) parts.get(0));
            if (networkObj == null) {
                continue;
            }
            long network = networkObj;
            Integer prefixObj = StringSearch.parseIntOrNull((String) parts.get(1));
            if (prefixObj == null) {
                continue;
            }
            int prefix = prefixObj;
            // A prefix outside 0..32 is skipped. A prefix of 0 gives an all-zero mask, which
            // matches every address.
            if (prefix < 0 || prefix >= 33) {
                continue;
            }
            // The mask keeps the top prefix bits. For /24 this is 0xFFFFFFFF shifted left by 8,
            // which is 0xFFFFFF00 once the bits above 32 are dropped by the AND.
            long mask = prefix == 0 ? 0L : (0xFFFFFFFFL << (32 - prefix)) & 0xFFFFFFFFL;
            if ((ipLong & mask) == (mask & network)) {
                return true;
            }
        }
        return false;
    }

    public static String normalizeCidr(String cidr) {
        cidr.getClass();
        List parts = StringUtils.split(StringUtils.trim(cidr).toString(), new String[]{"/"}, 6);
        if (parts.size() != 2) {
            return null;
        }
        Long ipObj = parseIpv4((String) parts.get(0));
        if (ipObj == null) {
            return null;
        }
        long ip = ipObj;
        Integer prefixObj = StringSearch.parseIntOrNull((String) parts.get(1));
        if (prefixObj == null) {
            return null;
        }
        int prefix = prefixObj;
        if (1 > prefix || prefix >= 33) {
            return null;
        }
        long shift = prefix == 0 ? 0L : (0xFFFFFFFFL << (32 - prefix)) & 0xFFFFFFFFL;
        long aligned = shift & ip;
        // The aligned value is split back into four octets, most significant first.
        long a = (aligned >>> 24) & 255L;
        long b = (aligned >>> 16) & 255L;
        long c = (aligned >>> 8) & 255L;
        long d = aligned & 255L;
        StringBuilder builder = new StringBuilder();
        builder.append(a);
        builder.append(".");
        builder.append(b);
        StringBuilderUtils.appendStringLongString(builder, ".", c, ".");
        String base = builder.append(d).toString();
        return new StringBuilder(base).append("/").append(prefix).toString();
    }

}
