/*
 * Immutable wrapper around a long whose equality, hash and text form all come from that one value.
 */
package app.core;

public final class StreamUseCase {
    public final long value;

    public StreamUseCase(long value) {
        this.value = value;
    }

    /**
     * Compares raw values without boxing; the result is true exactly when equals would hold for
     * wrappers of both values.
     */
    public static final boolean equals_impl0(long first, long second) {
        return first == second;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof StreamUseCase) && this.value == ((StreamUseCase) obj).value;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return "StreamUseCase(value=" + this.value + ')';
    }
}
