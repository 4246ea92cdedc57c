/*
 * Modifier element carrying a positive aspect ratio. It creates an AspectRatioNode holding that
 * ratio and copies the ratio onto an existing node on update. Equality and hashing depend only on
 * the ratio.
 */
package app.core;

final class AspectRatioSpec extends ModifierNodeElement2 {
    public final float aspectRatio;

    public AspectRatioSpec(float v) {
        super();
        this.aspectRatio = v;
        boolean z = false;
        if (v > 0.0f) {
            z = true;
        }
        // Only values strictly greater than zero pass. Zero, negatives and NaN fail, since every
        // comparison with NaN is false, and the message names the value, e.g. "aspectRatio -1.0
        // must be > 0".
        if (!z) {
            String msg = "aspectRatio " + v + " must be > 0";
            String message = msg.toString();
            Assertions.check(message);
        }
    }

    @Override
    public final Node createState() {
        AspectRatioNode node = new AspectRatioNode();
        node.aspectRatio = this.aspectRatio;
        return node;
    }

    @Override
    public final void applyState(Node node) {
        AspectRatioNode cast = (AspectRatioNode) node;
        cast.aspectRatio = this.aspectRatio;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        AspectRatioSpec other = o instanceof AspectRatioSpec ? (AspectRatioSpec) o : null;
        float f = this.aspectRatio;
        if (other == null || f != other.aspectRatio) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(false) + (Float.hashCode(this.aspectRatio) * 31);
    }
}
