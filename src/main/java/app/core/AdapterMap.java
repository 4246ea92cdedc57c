package app.core;

/** A pair of values (a drag's x and y velocity trackers). */
public final class AdapterMap {
    public final Object first;
    public final Object second;

    public AdapterMap(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    /** The leading int is the maps' expected size, not kept. */
    public AdapterMap(int expectedSize, Object first, Object second) {
        this(first, second);
    }
}
