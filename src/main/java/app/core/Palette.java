package app.core;

/**
 * The licence card's palette, as packed Compose colours. The app's own values are not in its
 * sources; these are Material 3's baseline colours, as in {@link ColorTokens}.
 */
public final class Palette {
    /** The home's label and card palette (Material 3's baseline colours, as {@link ColorTokens}). */
    public static final long Primary = ColorTokens.BASE;
    public static final long Secondary = ColorTokens.MUTED;
    public static final long Tertiary = ColorTokens.HIGH;
    public static final long Accent = ColorTokens.INFO;
    public static final long Highlight = ColorTokens.GOOD;
    public static final long Muted = ColorTokens.OUTLINE;
    public static final long Surface = ColorTokens.SURFACE;
    public static final long Background = androidx.compose.ui.graphics.ColorKt.Color(0xFFF3EDF7L);
    public static final long Overlay = ColorTokens.TEXT;
    public static final long Border = androidx.compose.ui.graphics.ColorKt.Color(0xFFCAC4D0L);
    public static final long Divider = Border;
    public static final long textPrimary = ColorTokens.TEXT;
    public static final long textSecondary = ColorTokens.MUTED;
    public static final long accent = ColorTokens.BASE;
    /** The point cloud's mirrored accent. */
    public static final long accentAlt = ColorTokens.INFO;
    public static final long surface = ColorTokens.SURFACE;
    public static final long outline = ColorTokens.OUTLINE;
    /** On-surface at 12% alpha, Material's disabled container. */
    public static final long disabled = ColorMath.withAlpha(0.12F, ColorTokens.TEXT);

    /** The range editor's colours: best and good results (green), errors (red), the input field's fill. */
    public static final long colorBest = ColorTokens.GOOD;
    public static final long colorGood = ColorTokens.GOOD;
    public static final long colorError = androidx.compose.ui.graphics.ColorKt.Color(0xFFB3261EL);
    public static final long colorField = ColorTokens.SURFACE;

    /** The theme's surface-container colour, for the dialogs ({@link PaletteLocals}). */
    public final long surfaceContainer;

    public Palette(long surfaceContainer) {
        this.surfaceContainer = surfaceContainer;
    }
}
