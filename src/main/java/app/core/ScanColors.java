package app.core;

/** The scan indicator's fixed colours (Material 3's baseline, as {@link ColorTokens}): rings, the progress arc, the face path. */
public final class ScanColors {
    public static final long ringColor = ColorTokens.OUTLINE;
    public static final long progressColor = ColorTokens.GOOD;
    public static final long pathColor = ColorTokens.INFO;

    private ScanColors() {
    }
}
