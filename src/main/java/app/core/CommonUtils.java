package app.core;

import java.util.UUID;

import kotlin.text.Regex;

/**
 * Guid and address helpers that VpnConnector calls.
 */
public final class CommonUtils {
    /** An IPv4 address literal. */
    public static final Regex instance = new Regex("(25[0-5]|2[0-4]\\d|1?\\d?\\d)(\\.(25[0-5]|2[0-4]\\d|1?\\d?\\d)){3}");

    private CommonUtils() {
    }

    /** A new guid: a random UUID without dashes, as MmkvManager makes them. */
    public static String newGuid() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** True for an IPv4 or IPv6 address literal. */
    public static boolean isIpAddress(String value) {
        return ConfigUtils.isIpAddress(value);
    }
}
