/*
 * Stateless modifier element that creates or updates a MinModeNode with mode Min and enforced set
 * to true. Every instance is equal to every other and hashes the same, so swapping one for another
 * only re-applies the same two constants.
 */
package app.core;

final class MinModeElement extends ModifierNodeElement2 {
    public final CameraSession b() {
        MinModeNode minModeNode = new MinModeNode();
        minModeNode.mode = ElementMode.Min;
        minModeNode.enforced = true;
        return minModeNode;
    }

    public final void c(CameraSession qv) {
        MinModeNode minModeNode = (MinModeNode) qv;
        minModeNode.mode = ElementMode.Min;
        minModeNode.enforced = true;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (other instanceof MinModeElement) {
                ((MinModeElement) other).getClass();
                return true;
            } else {
                return false;
            }
        }
    }

    public final int hashCode() {
        // Boolean.hashCode(true) is 1231, and it is added to 31 times the enum constant's hash.
        return Boolean.hashCode(true) + (ElementMode.Min.hashCode() * 31);
    }

    public MinModeElement() {
    }
}
