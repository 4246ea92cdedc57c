package app.core;

/** A text selection range (Compose's TextRange, packed start and end); ZERO is the empty range at 0. */
public final class TextRange {
    public static final int ZERO = 0;

    /** The packed range (start in the high 32 bits, end in the low 32 bits), when one is held. */
    public long packed;

    private TextRange() {
    }

    public TextRange(long packed) {
        this.packed = packed;
    }
}
