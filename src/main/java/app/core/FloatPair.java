package app.core;

/**
 * Element carrying a width and a height that either creates a FloatPairNode holding them or copies
 * them onto an existing node.
 */
final class FloatPair extends NodeElement {

    public final float width;
    public final float height;

    public FloatPair(float width, float height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final Node createNode() {
        FloatPairNode node = new FloatPairNode();
        node.width = this.width;
        node.height = this.height;
        return node;
    }

    @Override
    public final void updateNode(Node target) {
        FloatPairNode node = (FloatPairNode) target;
        node.width = this.width;
        node.height = this.height;
    }

    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof FloatPair)) return false;
        FloatPair other = (FloatPair) object;
        // Compares each size through DpValue.areEqual rather than ==.
        return DpValue.areEqual(width, other.width) && DpValue.areEqual(height, other.height);
    }

    @Override
    public final int hashCode() {
        int result = Float.hashCode(width);
        return Float.hashCode(height) + result * 31;
    }
}
