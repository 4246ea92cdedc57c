package app.core;

/**
 * The home's palette (tab bar, link buttons, range chips), as packed Compose colours. The app's own
 * values are not in its sources; these are Material 3's baseline colours.
 */
public final class ColorTokens {
    /** Primary: the selected tab and plain links. */
    public static final long BASE = argb(0xFF6750A4L);
    /** On-surface-variant: unselected tabs. */
    public static final long MUTED = argb(0xFF49454FL);
    /** Surface: chip backgrounds. */
    public static final long SURFACE = argb(0xFFFEF7FFL);
    /** Outline: chip borders. */
    public static final long OUTLINE = argb(0xFF79747EL);
    /** On-surface: text on buttons. */
    public static final long TEXT = argb(0xFF1D1B20L);
    /** Tertiary: highlighted links. */
    public static final long HIGH = argb(0xFF7D5260L);
    /** Green: the Cloudflare range tint. */
    public static final long GOOD = argb(0xFF2E7D32L);
    /** Blue: the CloudFront range tint. */
    public static final long INFO = argb(0xFF1565C0L);

    private ColorTokens() {
    }

    /** Compose's packed form of an sRGB colour: the ARGB bits in the high word. */
    private static long argb(long argb) {
        return argb << 32;
    }
}
