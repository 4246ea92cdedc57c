/*
 * Holds a packed default duration value and a zero starting index.
 */
package app.core;

public abstract class DefaultConstants {
    public static final long DEFAULT_DURATION;
    public static final int INITIAL_INDEX = 0;

    static {
        DEFAULT_DURATION = PackedInts.pack(0, 0, 0, 0, 15);
    }
}
