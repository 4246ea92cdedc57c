package app.core;

public interface ValueSupplier extends Transform {
    /**
     * AlignmentOffset casts this value to SizeUtils, so it must return one there.
     */
    Object getValue();
}
