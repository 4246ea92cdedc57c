/*
 * A modifier element that carries an InsetsSpec into an InsetsLayoutNode. create builds the node
 * from the spec. update replaces the node's spec and reruns onAttach, but only when the spec
 * actually changed. Equality and the hash follow the spec's value.
 */
package app.core;

final class LayoutNodeElement extends ModifierNodeElement2 {
    public final InsetsSpec layoutData;

    public LayoutNodeElement(InsetsSpec insetsSpec) {
        this.layoutData = insetsSpec;
    }

    @Override // app.core.ModifierNodeElement2
    public final CameraSession create() {
        return new InsetsLayoutNode(this.layoutData);
    }

    @Override // app.core.ModifierNodeElement2
    public final void update(CameraSession common) {
        InsetsLayoutNode insetsLayoutNode = (InsetsLayoutNode) common;
        InsetsSpec current = insetsLayoutNode.layoutModifier;
        InsetsSpec next = this.layoutData;
        // An equal spec returns early, so onAttach runs again only when the node's spec really
        // changes.
        if (AppUtils.objectsEqual(next, current)) {
            return;
        }
        insetsLayoutNode.layoutModifier = next;
        insetsLayoutNode.onAttach();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LayoutNodeElement)) {
            return false;
        }
        // Equality uses the spec's value, which matches hashCode's use of the spec hash, so equal
        // elements hash alike.
        return AppUtils.objectsEqual(((LayoutNodeElement) obj).layoutData, this.layoutData);
    }

    @Override
    public final int hashCode() {
        return this.layoutData.hashCode();
    }
}
