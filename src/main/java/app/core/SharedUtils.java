package app.core;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

/**
 * Compose's scroll state, vertical scroll, padding and modifier materializing, and Closeable.use's
 * ending, as the screens call them.
 */
public final class SharedUtils {
    private SharedUtils() {
    }

    /** rememberScrollState(). */
    public static ScrollState rememberState(Composer composer) {
        return ScrollKt.rememberScrollState(0, composer, 0, 1);
    }

    /** Modifier.verticalScroll(state, enabled). */
    public static Modifier applyState(Modifier modifier, ScrollState state, boolean enabled) {
        return ScrollKt.verticalScroll(modifier, state, enabled, null, false);
    }

    /** Modifier.padding(all dp). */
    public static Modifier padding(Modifier modifier, float all) {
        return Paddings.all(modifier, all);
    }

    /** Modifier.padding(start, top, end, bottom) in dp; mask bits 0 to 3 leave that side at 0. */
    public static Modifier paddingOf(Modifier modifier, float start, float top, float end, float bottom, int mask) {
        return Paddings.only(modifier, start, top, end, bottom, mask);
    }

    /** Kotlin's Closeable.use ending: closes the resource, adding a close failure to cause. */
    public static void closeFinally(java.io.Closeable resource, Throwable cause) {
        CloseableUtils.closeFinally(resource, cause);
    }

    public static Modifier materialize(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }
}
