package app.core;

/** Packed text range helpers. */
public final class UnitConverter {
    private UnitConverter() {
    }

    /** The range (start high, end low) moved into the transformed text. */
    public static long remapRange(long range, OffsetMapping mapping, TextDecoration affinity) {
        int start = mapping.toTransformed((int) (range >> 32));
        int end = mapping.toTransformed((int) range);
        return (long) start << 32 | end & 0xffffffffL;
    }
}
