package app.core;

import androidx.compose.runtime.ProvidedValue;

/** Colour and composition-local helpers under the screens' name. */
public final class ColorUtils {
    private ColorUtils() {
    }

    /** Color(argb: Long): the packed Compose colour of an ARGB value. */
    public static long ofLong(long argb) {
        return argb << 32;
    }

    /** CompositionLocalProvider(value, content). */
    public static void provideLocal(ProvidedValue value, Object content, androidx.compose.runtime.Composer composer, int changed) {
        xj5.f(value, (kotlin.jvm.functions.Function2) content, composer, changed);
    }

    /** The stop button's square: error red. */
    public static final long Background = androidx.compose.ui.graphics.ColorKt.Color(0xFFB3261EL);

    /** Color.copy(alpha = alpha) ({@link ColorMath#withAlpha}) under the home cards' name. */
    public static long alpha(float alpha, long color) {
        return ColorMath.withAlpha(alpha, color);
    }

    /** Color.Transparent (the dropdown field's containers). */
    public static final long TRANSPARENT = androidx.compose.ui.graphics.ColorKt.Color(0x00000000L);

    /** {@link #alpha} under the dropdown field's and the promo card's name. */
    public static long withAlpha(float alpha, long color) {
        return alpha(alpha, color);
    }

    /** The modifier as a {@link ModifierChain}. */
    public static ModifierChain wrapModifier(androidx.compose.ui.Modifier modifier) {
        return ComposedModifier.of(modifier);
    }
}
