package app.core;

import androidx.compose.ui.graphics.ColorKt;

/** Packed colours of the button rows and the update card: Material 3's baseline tones. */
public final class ColorValues {
    /** Primary. */
    public static final long accent = ColorKt.Color(0xFF6750A4);
    /** Outline. */
    public static final long muted = ColorKt.Color(0xFF79747E);
    /** Primary container. */
    public static final long highlight = ColorKt.Color(0xFFEADDFF);
    /** Surface. */
    public static final long surface = ColorKt.Color(0xFFFEF7FF);

    /** The packed colour of an ARGB value (Compose's Color(Long)). */
    public static long colorOf(long argb) {
        return ColorKt.Color(argb);
    }

    private ColorValues() {
    }
}
