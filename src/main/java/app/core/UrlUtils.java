package app.core;

import java.util.List;

/** Percent-decoding under the name the WireGuard link reader calls. */
public final class UrlUtils {
    private UrlUtils() {
    }

    /** The URL with one more path segment: base, a slash unless base ends in one, then segment. */
    public static String join(String base, String segment) {
        return base.endsWith("/") ? base + segment : base + "/" + segment;
    }

    /** Same as LinkCodec.urlDecode. */
    public static String decode(String text) {
        return LinkCodec.urlDecode(text);
    }

    /** True for an https:// URL (the subscription editor warns about any other). */
    public static boolean isSecureProtocol(String url) {
        return url.regionMatches(true, 0, "https://", 0, 8);
    }

    /** The Logcat screen, under the name LogcatActivity calls it by. */
    public static void renderLogScreen(LogcatViewModel viewModel, ValueSupplier onBack, ValueSupplier onShare,
            androidx.compose.runtime.Composer composer, int changed) {
        LogScreen.render(viewModel, onBack, onShare, composer, changed);
    }

    /** True for an IPv4 address or a domain name (dot-separated labels of letters, digits, hyphens). */
    public static boolean isValidHost(String host) {
        if (host == null) return false;
        String value = host.trim();
        return !value.isEmpty() && (CommonUtils.isIpAddress(value)
                || value.matches("(?i)([a-z0-9]([a-z0-9-]{0,61}[a-z0-9])?\\.)+[a-z][a-z0-9-]{0,62}"));
    }

    /**
     * The proxy chain editor ({@link ServerEditorUi#ProxyChain}): remarks and the members, each
     * picked from the available remarks; onSave gets remarks and members, onDelete and onBack close.
     */
    public static void renderProxyChain(String id, boolean isRunning, String remarks, List members, List available,
            ValueSupplier onDelete, Producer onSave, ValueSupplier onBack, androidx.compose.runtime.Composer composer, int changed) {
        ServerEditorUi.ProxyChain(id, remarks, members, available, onDelete, onSave, onBack, composer, 0);
    }
}
