/*
 * Describes a modifier node by its interaction source, enabled flag and two value suppliers. It
 * creates a NodeImpl from these values and later pushes new values into an existing NodeImpl.
 * Equality compares the source by value and the suppliers by identity. update marks the node as
 * updating and swaps in the secondary supplier. It then resets input and press state when the node
 * is detached or the secondary supplier appeared or disappeared.
 */
package app.core;

final class ModifierNodeElement extends ModifierNodeElement2 {
    public final InteractionSource interactionSource;
    public final boolean enabled;
    public final ValueSupplier supplier;
    public final ValueSupplier secondarySupplier;

    public ModifierNodeElement(ValueSupplier valueSupplier, ValueSupplier valueSupplier2, InteractionSource interactionSource, boolean enabled) {
        this.interactionSource = interactionSource;
        this.enabled = enabled;
        this.supplier = valueSupplier;
        this.secondarySupplier = valueSupplier2;
    }

    @Override // app.core.ModifierNodeElement2
    public final Node create() {
        return new NodeImpl(this.supplier, this.secondarySupplier, this.interactionSource, this.enabled);
    }

    @Override // app.core.ModifierNodeElement2
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other != null && ModifierNodeElement.class == other.getClass()) {
            ModifierNodeElement modifierNodeElement = (ModifierNodeElement) other;
            // Suppliers are compared with == rather than equals, so equal but distinct supplier
            // instances make the elements unequal.
            if (AppUtils.objectsEqual(this.interactionSource, modifierNodeElement.interactionSource) && this.enabled == modifierNodeElement.enabled && this.supplier == modifierNodeElement.supplier && this.secondarySupplier == modifierNodeElement.secondarySupplier) {
                return true;
            }
        }
        return false;
    }

    @Override // app.core.ModifierNodeElement2
    public final int hashCode() {
        InteractionSource interactionSource = this.interactionSource;
        // Mixes the source hash with the enabled flag and a constant true. A null source
        // contributes 0.
        int combined = ProfileTextUtil.hashCombineBoolean(ProfileTextUtil.hashCombineBoolean((interactionSource != null ? interactionSource.hashCode() : 0) * 961, 31, this.enabled), 29791, true);
        ValueSupplier valueSupplier = this.supplier;
        int hash = (valueSupplier.hashCode() + combined) * 961;
        ValueSupplier valueSupplier2 = this.secondarySupplier;
        // The secondary supplier may be null and then adds 0. The primary supplier is hashed
        // directly, so it is expected to be non-null.
        return Boolean.hashCode(true) + ((hash + (valueSupplier2 != null ? valueSupplier2.hashCode() : 0)) * 961);
    }

    @Override // app.core.ModifierNodeElement2
    public final void update(Node node) {
        NodeImpl nodeImpl = (NodeImpl) node;
        nodeImpl.isUpdating = true;
        boolean noSecondary = nodeImpl.secondarySupplier == null;
        ValueSupplier valueSupplier = this.secondarySupplier;
        boolean changed = false;
        // Only a switch between having and lacking a secondary supplier resets and invalidates the
        // node. Replacing one non-null supplier with another does not.
        if (noSecondary != (valueSupplier == null)) {
            nodeImpl.resetState();
            ComposeFactory.invalidate(nodeImpl);
            changed = true;
        }
        nodeImpl.secondarySupplier = valueSupplier;
        // A detached node is always reset, as is one whose secondary supplier presence just
        // changed.
        boolean needsReset = !nodeImpl.isAttached || changed;
        nodeImpl.updateCommon(this.interactionSource, null, this.enabled, true, null, null, this.supplier);
        if (needsReset) {
            InputNode inputNode = nodeImpl.inputNode;
            if (inputNode != null) {
                inputNode.resetInput();
            }
            // Press state is cleared for both flag values after any input handler is reset.
            nodeImpl.resetPressState(false);
            nodeImpl.resetPressState(true);
        }
    }
}
