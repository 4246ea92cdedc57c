package app.core;

import kotlin.text.Regex;

/** IP literal checks on a server address (IPv6 with or without brackets). */
public final class AddressUtils {
    /** A dotted IPv4 address, each part 0-255. */
    public static final Regex pattern = new Regex("(25[0-5]|2[0-4]\\d|1?\\d?\\d)(\\.(25[0-5]|2[0-4]\\d|1?\\d?\\d)){3}");

    private AddressUtils() {
    }

    public static boolean isIpv4(String value) {
        return pattern.matches(value);
    }

    public static boolean isIpv6(String value) {
        String host = value.startsWith("[") && value.endsWith("]") ? value.substring(1, value.length() - 1) : value;
        return host.contains(":") && host.matches("[0-9a-fA-F:.]+");
    }
}
