package app.core;

/** A node hosting an inner modifier node. */
public final class HostNode {
    public final ModifierNode innerNode;

    public HostNode(ModifierNode innerNode) {
        this.innerNode = innerNode;
    }
}
