/*
 * Immutable value of four Part references with value equality: two instances are equal when all
 * four positions match, and the hash combines the four positions.
 */
package app.core;

public final class Quadruple {
    public final Part first;
    public final Part second;
    public final Part third;
    public final Part fourth;

    public Quadruple(Part first, Part second, Part third, Part fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || !(other instanceof Quadruple)) return false;

        Quadruple quadruple = (Quadruple) other;

        // Positions are compared in order, and the first mismatch returns false.
        if (!AppUtils.objectsEqual(first, quadruple.first)) return false;
        if (!AppUtils.objectsEqual(second, quadruple.second)) return false;
        if (!AppUtils.objectsEqual(third, quadruple.third)) return false;
        return AppUtils.objectsEqual(fourth, quadruple.fourth);
    }

    @Override
    public final int hashCode() {
        // Combines the fields with the usual multiplier of 31, counting a null position as 0, so
        // four nulls hash to 0.
        int result = first != null ? first.hashCode() : 0;
        result = 31 * result + (second != null ? second.hashCode() : 0);
        result = 31 * result + (third != null ? third.hashCode() : 0);
        result = 31 * result + (fourth != null ? fourth.hashCode() : 0);
        return result;
    }
}
