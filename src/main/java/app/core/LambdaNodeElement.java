/*
 * A modifier element that carries one function block into a LambdaNode. create builds a new node
 * holding the block, and update moves a newer element's block into an existing node. Equality
 * decides whether two elements count as the same, and it compares blocks by reference.
 */
package app.core;

import kotlin.jvm.functions.Function1;

final class LambdaNodeElement extends ModifierNodeElement2 {
    public final Function1 block;

    public LambdaNodeElement(Function1 block) {
        this.block = block;
    }

    @Override // app.core.ModifierNodeElement2
    public final CameraSession create() {
        LambdaNode lambdaNode = new LambdaNode();
        lambdaNode.block = this.block;
        return lambdaNode;
    }

    /**
     * The block is reassigned on every update without any comparison, so a reused node runs the
     * latest function it was given.
     */
    @Override // app.core.ModifierNodeElement2
    public final void update(CameraSession common) {
        ((LambdaNode) common).block = this.block;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        LambdaNodeElement lambdaNodeElement = obj instanceof LambdaNodeElement ? (LambdaNodeElement) obj : null;
        if (lambdaNodeElement != null) {
            // This is an identity comparison: two distinct lambdas that behave the same count as
            // different elements.
            return this.block == ((LambdaNodeElement) obj).block;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.block.hashCode();
    }
}
