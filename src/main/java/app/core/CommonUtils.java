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

    /** Compose's node Updater.set ({@link ComposerUpdates}) under the update content's name. */
    public static void set(Object value, kotlin.jvm.functions.Function2 setter, androidx.compose.runtime.Composer composer) {
        ComposerUpdates.set(value, setter, composer);
    }

    /** The node's init step ({@link ComposerUpdates#update}) under the update content's name. */
    public static void apply(androidx.compose.runtime.Composer composer, kotlin.jvm.functions.Function1 block) {
        ComposerUpdates.update(composer, block);
    }
}
