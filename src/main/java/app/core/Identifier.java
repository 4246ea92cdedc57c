/*
 * Wraps one value and compares wrappers by the reference identity of that value.
 */
package app.core;

public final class Identifier {

    public final Object value;

    public Identifier(Object value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof Identifier)) {
            return false;
        }
        return this.value == ((Identifier) other).value;
    }

    @Override
    public final int hashCode() {
        // A null value makes hashCode throw NullPointerException, although equals still works for
        // it.
        return this.value.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return "Identifier{value=" + this.value + "}";
    }
}
