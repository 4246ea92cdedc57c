package app.core;

/** Host text checks. */
public final class HostFormat {
    private HostFormat() {
    }

    /** True for an IPv4 address or an IPv6 literal (with or without brackets). */
    public static boolean isIp(String host) {
        if (host == null) {
            return false;
        }
        String h = host.trim();
        if (IpRanges.parseIpv4(h) != null) {
            return true;
        }
        if (h.startsWith("[") && h.endsWith("]")) {
            h = h.substring(1, h.length() - 1);
        }
        return h.indexOf(':') >= 0 && h.matches("[0-9A-Fa-f:.]+");
    }
}
