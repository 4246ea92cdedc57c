/*
 * Describes a modifier node by key, handler and data. create builds a ModifierNodeImpl, and update
 * writes the same key and handler onto an existing node. data is never passed to the node; it only
 * takes part in equality and hash.
 */
package app.core;

final class NodeElement extends ModifierNodeElement2 {
    public final NodeKey target;
    public final NodeHandler handler;
    public final Object data;

    public NodeElement(NodeKey key, NodeHandler handler, Object data) {
        this.target = key;
        this.handler = handler;
        this.data = data;
    }

    @Override
    public final CameraSession create() {
        ModifierNodeImpl modifierNodeImpl = new ModifierNodeImpl();
        modifierNodeImpl.key = this.target;
        modifierNodeImpl.handler = this.handler;
        return modifierNodeImpl;
    }

    @Override
    public final void update(CameraSession node) {
        ModifierNodeImpl modifierNodeImpl = (ModifierNodeImpl) node;
        modifierNodeImpl.key = this.target;
        modifierNodeImpl.handler = this.handler;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || NodeElement.class != object.getClass()) {
            return false;
        }
        NodeElement nodeElement = (NodeElement) object;
        // The key is compared by identity and the handler is ignored, so elements that differ only
        // in handler are equal.
        return this.target == nodeElement.target && AppUtils.objectsEqual(this.data, nodeElement.data);
    }

    @Override
    public final int hashCode() {
        // The handler is left out here as it is in equals, which keeps the hash consistent with
        // equality.
        return this.data.hashCode() + ProfileTextUtil.hashCombineBoolean(this.target.hashCode() * 31, 31, false);
    }
}
