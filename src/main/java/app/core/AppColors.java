package app.core;

/**
 * The per-app proxy and update cards' palette, as packed Compose colours. The app's own values are
 * not in its sources; these are Material 3's baseline colours, as in {@link ColorTokens}.
 */
public final class AppColors {
    /** Primary: icons and titles. */
    public static final long accent = ColorTokens.BASE;
    /** Outline: the divider. */
    public static final long muted = ColorTokens.OUTLINE;
    /** On-surface-variant: secondary lines. */
    public static final long secondaryText = ColorTokens.MUTED;
    /** Primary container: the open list card and the focused field. */
    public static final long highlight = ColorValues.highlight;
    /** Outline: borders. */
    public static final long outline = ColorTokens.OUTLINE;
    /** On-surface: field text. */
    public static final long primaryText = ColorTokens.TEXT;
    /** Green: an available update. */
    public static final long positive = ColorTokens.GOOD;
    /** Outline variant: the check button's border. */
    public static final long border = androidx.compose.ui.graphics.ColorKt.Color(0xFFCAC4D0L);

    /** Surface container: the info cards. */
    public static final long CARD_BACKGROUND = androidx.compose.ui.graphics.ColorKt.Color(0xFFF3EDF7L);
    /** Outline variant: the info cards' border. */
    public static final long CARD_BORDER = border;
    /** On-surface: card titles. */
    public static final long TEXT_HEADLINE = ColorTokens.TEXT;
    /** On-surface: legend titles. */
    public static final long TEXT_ITEM = ColorTokens.TEXT;
    /** On-surface-variant: card and legend text. */
    public static final long TEXT_SECONDARY = ColorTokens.MUTED;
    /** The add-config card's title, outlined-button and confirm-button colours. */
    public static final long titleColor = ColorTokens.TEXT;
    public static final long accentColor = ColorTokens.BASE;
    public static final long buttonColor = ColorTokens.BASE;

    /** The connection card's palette: error red, primary, surface, subtle text and success green. */
    public static final long danger = androidx.compose.ui.graphics.ColorKt.Color(0xFFB3261EL);
    public static final long primary = ColorTokens.BASE;
    public static final long surface = ColorTokens.SURFACE;
    public static final long subtle = ColorTokens.MUTED;
    public static final long success = ColorTokens.GOOD;

    /** The subscription details card: its tint (secondary), title (on-surface) and dividers (outline variant). */
    public static final long SECONDARY = androidx.compose.ui.graphics.ColorKt.Color(0xFF625B71L);
    public static final long HEADING = ColorTokens.TEXT;
    public static final long DIVIDER = border;

    /** The settings tab's licence card: its colour (surface), content colour (primary), text, the filled button (primary container), borders. */
    public static final long PRIMARY = ColorTokens.BASE;
    public static final long SURFACE = ColorTokens.SURFACE;
    public static final long TEXT = ColorTokens.TEXT;
    public static final long ACCENT = ColorValues.highlight;
    public static final long BORDER = border;
    public static final long MUTED = ColorTokens.OUTLINE;

    private AppColors() {
    }
}
