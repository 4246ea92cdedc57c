package app.core;

/** A size as two ints packed in one long (width in the high 32 bits, height in the low 32 bits). */
public final class PackedSize {
    public final long packed;

    public PackedSize(long packed) {
        this.packed = packed;
    }

    public static boolean equal(long first, long second) {
        return first == second;
    }
}
