package app.core;

/** A position as two floats packed in one long (x in the high 32 bits, y in the low 32 bits). */
public final class PackedOffset {
    public final long packed;

    public PackedOffset(long packed) {
        this.packed = packed;
    }
}
