package app.core;

import androidx.compose.runtime.ProvidedValue;

/** Compose's Color(...) makers (ColorKt) and CompositionLocalProvider under the flag screens' names. */
public final class ColorKt {
    private ColorKt() {
    }

    /** Color(argb: Long): the packed colour. */
    public static long color(long argb) {
        return androidx.compose.ui.graphics.ColorKt.Color(argb);
    }

    /** Color(argb: Int): the packed colour. */
    public static long colorOf(int argb) {
        return androidx.compose.ui.graphics.ColorKt.Color(argb);
    }

    /** CompositionLocalProvider(value, content). */
    public static void provideLocal(ProvidedValue value, Object content, androidx.compose.runtime.Composer composer, int changed) {
        ColorUtils.provideLocal(value, content, composer, changed);
    }
}
