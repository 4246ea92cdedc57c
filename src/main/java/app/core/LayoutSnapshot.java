package app.core;

/** A text layout placed in its container: its paragraphs and where it starts (packed x, y). */
public final class LayoutSnapshot {
    public final ParagraphLayout paragraphs;
    public final long origin;

    public LayoutSnapshot(ParagraphLayout paragraphs, long origin) {
        this.paragraphs = paragraphs;
        this.origin = origin;
    }

    /** A packed container position in the layout's own coordinates. */
    public long convert(long position) {
        float x = Float.intBitsToFloat((int) (position >> 32)) - Float.intBitsToFloat((int) (origin >> 32));
        float y = Float.intBitsToFloat((int) position) - Float.intBitsToFloat((int) origin);
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }
}
