package app.core;

/** A size as two floats packed in one long; 0x7FC000007FC00000 (two NaNs) is unspecified. */
public final class SizeChecks {
    public final long packed;

    public SizeChecks(long packed) {
        this.packed = packed;
    }

    public static boolean isUnspecified(long packed) {
        return packed == 0x7FC000007FC00000L;
    }

    /** The smaller of the packed size's width and height (as absolute values). */
    public static float minDimension(long packed) {
        return Math.min(Math.abs(Float.intBitsToFloat((int) (packed >> 32))), Math.abs(Float.intBitsToFloat((int) packed)));
    }
}
