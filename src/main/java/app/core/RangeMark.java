package app.core;

/**
 * A style or link range of a text being built (Compose's AnnotatedString.Builder.MutableRange):
 * open until its end is set. Defaults bit 4 leaves the end open (Integer.MIN_VALUE).
 */
public final class RangeMark {
    public final Object item;
    public final int start;
    public int end;

    public RangeMark(Object item, int start, int end, int defaults) {
        this.item = item;
        this.start = start;
        this.end = (defaults & 4) != 0 ? Integer.MIN_VALUE : end;
    }

    /** The end, or fallback while the range is still open. */
    public int endOr(int fallback) {
        return end == Integer.MIN_VALUE ? fallback : end;
    }
}
