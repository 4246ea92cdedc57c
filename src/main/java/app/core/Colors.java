package app.core;

/** Colour helpers and the accent colour under the name some cards call them by (packed Compose colours). */
public final class Colors {
    /** Primary: accent labels. */
    public static final long accent = AppColors.accent;

    private Colors() {
    }

    /** Color.copy(alpha = alpha) (see {@link ColorMath#withAlpha}). */
    public static long withAlpha(float alpha, long color) {
        return ColorMath.withAlpha(alpha, color);
    }

    /** The packed colour of an ARGB value (Compose's Color(Long)). */
    public static long fromArgb(long argb) {
        return androidx.compose.ui.graphics.ColorKt.Color(argb);
    }
}
