package app.core;

/** One notice kind's colours (packed Compose colours), as UpdateNoticeKt.colorsFor builds them. */
public final class NoticeColors extends c33 {
    public final long primary;
    public final long secondary;
    public final long background;
    public final long backgroundDeep;
    public final long border;
    public final long borderStrong;
    public final long glow;
    /** The primary colour under the name the changelog rows read. */
    public final long accent;

    public NoticeColors(long primary, long secondary, long background, long backgroundDeep, long border, long borderStrong,
            long glow) {
        super(primary);
        this.primary = primary;
        this.secondary = secondary;
        this.background = background;
        this.backgroundDeep = backgroundDeep;
        this.border = border;
        this.borderStrong = borderStrong;
        this.glow = glow;
        this.accent = primary;
    }
}
