/*
 * Builds size modifiers through SizeKt and wraps each result in a ComposedModifier, so callers
 * receive the app's own Modifier type.
 */
package app.core;

/** Modifier.fillMaxWidth(fraction), Modifier.height(dp) and fillMaxSize() under the licence card's names. */
public final class ModifierUtils {
    /**
     * Built once at class load and shared by every caller.
     */
    public static final Modifier FILL_MAX_SIZE = ComposedModifier.of(SizeModifiers.fillMaxSize);

    private ModifierUtils() {
    }

    public static Modifier fraction(androidx.compose.ui.Modifier modifier, float fraction) {
        return ComposedModifier.of(SizeKt.fillMaxWidth(modifier, fraction));
    }

    public static Modifier extent(androidx.compose.ui.Modifier modifier, float height) {
        return ComposedModifier.of(SizeKt.height(modifier, height));
    }
}
