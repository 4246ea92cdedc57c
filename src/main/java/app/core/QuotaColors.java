package app.core;

/**
 * The home's quota card palette, as packed Compose colours. The app's own values are not in its
 * sources; these are Material 3's baseline colours, as in {@link ColorTokens}.
 */
public final class QuotaColors {
    /** Surface container: the card. */
    public static final long background = androidx.compose.ui.graphics.ColorKt.Color(0xFFF3EDF7L);
    /** Primary: the dark theme's tint and an unlimited meter. */
    public static final long primary = ColorTokens.BASE;
    /** Error red: the light theme's tint and a meter with over 88% used. */
    public static final long error = androidx.compose.ui.graphics.ColorKt.Color(0xFFB3261EL);
    /** Amber: a meter with over 70% used. */
    public static final long warning = androidx.compose.ui.graphics.ColorKt.Color(0xFFB26A00L);
    /** Green: a meter with up to 70% used, and the usage line. */
    public static final long success = ColorTokens.GOOD;
    /** On-surface-variant: the labels. */
    public static final long labelColor = ColorTokens.MUTED;
    /** On-surface: the plan name and the remaining traffic. */
    public static final long valueColor = ColorTokens.TEXT;
    /** Surface: the detail box. */
    public static final long trackColor = ColorTokens.SURFACE;
    /** Outline: the detail box's border. */
    public static final long detailColor = ColorTokens.OUTLINE;

    private QuotaColors() {
    }
}
