/*
 * Modifier element that carries a Function1 key: create builds a NodeImpl holding it, and update
 * copies it onto an existing node.
 */
package app.core;

import kotlin.jvm.functions.Function1;

final class NodeElement2 extends ModifierNodeElement2 {

    public final Function1 key;

    public NodeElement2(Function1 key) {
        this.key = key;
    }

    @Override
    public final Node create() {
        NodeImpl node = new NodeImpl();
        node.key = this.key;
        return node;
    }

    @Override
    public final void update(Node node) {
        ((NodeImpl) node).key = this.key;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof NodeElement2)) {
            return false;
        }
        // Equality compares keys by reference, so distinct but equivalent functions count as
        // different.
        return key == ((NodeElement2) obj).key;
    }

    @Override
    public final int hashCode() {
        return key.hashCode();
    }
}
