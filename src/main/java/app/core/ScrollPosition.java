package app.core;

/** Projects a drag onto a scroll axis: the horizontal or vertical part, reversed when asked. */
public final class ScrollPosition {
    public final boolean horizontal;
    public final boolean reversed;

    public ScrollPosition(boolean horizontal, boolean reversed) {
        this.horizontal = horizontal;
        this.reversed = reversed;
    }

    /** The packed movement's part along the axis. */
    public float project(long offset) {
        return Float.intBitsToFloat(horizontal ? (int) (offset >> 32) : (int) offset);
    }

    /** The axis movement as a scroll value. */
    public float toValue(float delta) {
        return reversed ? -delta : delta;
    }
}
