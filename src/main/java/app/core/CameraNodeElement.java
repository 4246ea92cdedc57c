/*
 * Modifier element for a clickable camera node. b creates a CameraNode from the stored mode,
 * interaction source, scope, enabled flag, extra data and callback. c pushes the same values into
 * an existing node. c invalidates the node only when the mode reference changed, but it calls
 * update every time. equals and hashCode cover the same six fields.
 */
package app.core;

final class CameraNodeElement extends ModifierNodeElement2 {
    public final ModeValue mode;
    public final InteractionSource ui;
    public final ScopeKey scope;
    public final boolean enabled;
    public final ExtraData extra;
    public final ValueSupplier callback;

    public CameraNodeElement(ModeValue mode, InteractionSource ui, ScopeKey scope, boolean enabled, ExtraData extra, ValueSupplier callback) {
        this.mode = mode;
        this.ui = ui;
        this.scope = scope;
        this.enabled = enabled;
        this.extra = extra;
        this.callback = callback;
    }

    public final CameraSession b() {
        ValueSupplier onClick = this.callback;
        InteractionSource ui = this.ui;
        ScopeKey scope = this.scope;
        boolean enabled = this.enabled;
        ExtraData extra = this.extra;
        // The third and fifth constructor arguments are fixed at false and null. c passes the same
        // constants to update, so nodes built by b and updated by c match.
        CameraNode node = new CameraNode(ui, scope, false, enabled, null, extra, onClick);
        node.modeValue = this.mode;
        return node;
    }

    public final void c(CameraSession qv) {
        CameraNode node = (CameraNode) qv;
        ModeValue current = node.modeValue;
        ModeValue updated = this.mode;
        // This is a reference comparison, so a different but equal ModeValue instance still
        // triggers invalidation.
        if (current != updated) {
            node.modeValue = updated;
            ComposeFactory.invalidate(node);
        }
        node.update(this.ui, this.scope, false, this.enabled, null, this.extra, this.callback);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(getClass() == obj.getClass())) {
            return false;
        } else {
            CameraNodeElement other = (CameraNodeElement) obj;
            // mode and callback compare by reference, so a new callback instance makes two
            // elements unequal even if it behaves the same. extra.equals throws
            // NullPointerException when this.extra is null.
            if (this.mode == other.mode && AppUtils.objectsEqual(this.ui, other.ui) && AppUtils.objectsEqual(this.scope, other.scope) && this.enabled == other.enabled && this.extra.equals(other.extra) && this.callback == other.callback) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        int hashCode = this.mode.hashCode() * 31;
        InteractionSource interactionSource = this.ui;
        int result = (hashCode + (interactionSource != null ? interactionSource.hashCode() : 0)) * 31;
        ScopeKey key = this.scope;
        // The fixed false flag is mixed in before enabled, matching the constant argument that b
        // and c pass to the node.
        int combined = ProfileTextUtil.hashCombineBoolean(
                ProfileTextUtil.hashCombineBoolean((result + (key != null ? key.hashCode() : 0)) * 31, 31, false),
                31, this.enabled);
        int withExtra = ProfileTextUtil.hashCombine(this.extra.value, combined, 31);
        // The callback's hash is added last, without a further multiply by 31.
        return this.callback.hashCode() + withExtra;
    }
}
