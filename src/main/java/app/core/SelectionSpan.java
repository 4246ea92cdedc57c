package app.core;

/** A text selection's span as SwitchFunction's cases 6 to 8 read it: start, end and offset. */
public final class SelectionSpan {
    public final int start;
    public final int end;
    public final int offset;

    public SelectionSpan(int start, int end, int offset) {
        this.start = start;
        this.end = end;
        this.offset = offset;
    }
}
