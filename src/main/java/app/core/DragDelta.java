package app.core;

/** A drag movement: when (ms) and how far (packed x, y floats). */
public final class DragDelta {
    public final long time;
    public final long offset;

    public DragDelta(long time, long offset) {
        this.time = time;
        this.offset = offset;
    }

    /** Both movements together, at the later time. */
    public DragDelta plus(DragDelta other) {
        float x = Float.intBitsToFloat((int) (offset >> 32)) + Float.intBitsToFloat((int) (other.offset >> 32));
        float y = Float.intBitsToFloat((int) offset) + Float.intBitsToFloat((int) other.offset);
        return new DragDelta(Math.max(time, other.time),
                (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL);
    }
}
