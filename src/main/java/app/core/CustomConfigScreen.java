package app.core;

import java.net.URI;

/** The custom config editor's screen, and a host helper the link parsers call under this name. */
public final class CustomConfigScreen {
    private CustomConfigScreen() {
    }

    /** The link's host without the brackets of an IPv6 literal; "" when the link has none. */
    public static String hostOf(URI uri) {
        String host = uri.getHost();
        if (host == null) {
            return "";
        }
        return host.startsWith("[") && host.endsWith("]") ? host.substring(1, host.length() - 1) : host;
    }

    /**
     * The custom config editor ({@link ServerEditorUi#CustomConfig}): remarks and the raw config;
     * onSave gets both, onDelete and onBack close the editor.
     */
    public static void show(String id, boolean isRunning, String remarks, String config, ValueSupplier onDelete, vp1 onSave,
            ValueSupplier onBack, androidx.compose.runtime.Composer composer, int changed) {
        ServerEditorUi.CustomConfig(id, remarks, config, onDelete, onSave, onBack, composer, 0);
    }

    /** Compose's rememberInfiniteTransition ({@link IpAnimations}) under the IP card's name. */
    public static androidx.compose.animation.core.InfiniteTransition rememberInfiniteTransition(String label, androidx.compose.runtime.Composer composer, int changed) {
        return IpAnimations.rememberInfiniteTransition(label, composer, changed);
    }

    /** InfiniteTransition.animateFloat ({@link IpAnimations}) under the IP card's name. */
    public static State animateFloat(androidx.compose.animation.core.InfiniteTransition transition, float initial, float target,
            androidx.compose.animation.core.InfiniteRepeatableSpec spec, String label, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        return IpAnimations.animateFloat(transition, initial, target, spec, label, composer, changed, defaults);
    }

    /**
     * Compose's HorizontalPager ({@link GroupPager#show}) under the servers screen's name: the state,
     * modifier, pages kept beside the shown one, the page key and the page content; the other
     * arguments (padding, page size, spacing, alignment, fling, nested scroll) are left at Compose's defaults.
     */
    public static void b(qw0 state, androidx.compose.ui.Modifier modifier, Object contentPadding, Object pageSize, int beyondViewportPageCount,
            Object pageSpacing, Object verticalAlignment, hp1 key, Object flingBehavior, Object nestedScroll, Object snapPosition, Object content,
            androidx.compose.runtime.Composer composer, int changed) {
        GroupPager.show(state, modifier, beyondViewportPageCount, key, content, composer);
    }
}
