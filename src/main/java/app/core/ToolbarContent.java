/*
 * The callback emits one toolbar node and then decides whether the overlay is shown. It builds a
 * Page from the toolbar state, the callbacks and the density, and applies it together with the
 * current scope, the key hash and the materialized modifier. It then computes visibility from the
 * toolbar mode, the placeable, attachment and enabled, and renders the overlay's visible state. A
 * second overlay render happens only in Cursor mode, when not compact and when enabled.
 */
package app.core;

public final class ToolbarContent implements Invokable2 {
    public final ToolbarOverlay overlay;
    public final ToolbarState state;
    public final boolean enabled;
    public final boolean compact;
    public final Invokable1 onAction;
    public final ToolbarActions actions;
    public final ToolbarCallbacks callbacks;
    public final DensityScale density;
    public final int modifier;

    public ToolbarContent(ToolbarOverlay overlay, ToolbarState state, boolean enabled, boolean compact, Invokable1 onAction, ToolbarActions actions, ToolbarCallbacks callbacks, DensityScale density, int modifier) {
        this.overlay = overlay;
        this.state = state;
        this.enabled = enabled;
        this.compact = compact;
        this.onAction = onAction;
        this.actions = actions;
        this.callbacks = callbacks;
        this.density = density;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        int intValue = (Integer) obj2;
        boolean visible = true;
        // The body runs only when shouldSkip returns true. The second argument is false when the
        // low two bits of the changed flags equal 2. Otherwise the group is skipped through
        // skipToGroupEnd and nothing is emitted.
        if (composer.shouldSkip(intValue & 1, (intValue & 3) != 2)) {
            Page page = new Page(this.state, this.onAction, this.actions, this.callbacks, this.density, this.modifier);
            // The long key hash is folded to an int because the key-hash slot receives an Integer.
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionScope scope = composer.currentScope();
            UiModifier modifier = ModifierMaterializer.materialize(composer, EmptyModifier.INSTANCE);
            ComposeKey c = ComposeKeyTable.constructor;
            // Emit the node, then apply its page, scope, key hash and modifier
            composer.startGroup();
            // A new node is created only while the composer is inserting. Otherwise the existing
            // node is reused, and the setters below update it.
            if (composer.inserting) {
                composer.createNode(c);
            } else {
                composer.useNode();
            }
            ComposerUpdater.set(page, ComposeKeyTable.page, composer);
            ComposerUpdater.set(scope, ComposeKeyTable.scope, composer);
            ComposerUpdater.set(Integer.valueOf(hashCode), ComposeKeyTable.keyHash, composer);
            ComposerUpdater.update(composer, ComposeKeyTable.update);
            ComposerUpdater.set(modifier, ComposeKeyTable.modifier, composer);
            composer.end(true);
            ToolbarMode toolbarMode = this.state.getMode();
            ToolbarMode toolbarMode2 = ToolbarMode.None;
            boolean isEnabled = this.enabled;
            // Example: in Cursor mode with an attached placeable but enabled false, visible
            // becomes false. Mode None or a null placeable also gives false.
            if (toolbarMode != toolbarMode2 && this.state.getPlaceable() != null) {
                PlacedItem placeable = this.state.getPlaceable();
                if (!placeable.isAttached() || !isEnabled) {
                    visible = false;
                }
            } else {
                visible = false;
            }
            BitPatternData.renderOverlayVisible(this.overlay, visible, composer, 0);
            // Both branches open and close one replace group under distinct keys, so the group
            // structure stays balanced whichever branch runs.
            if (this.state.getMode() == ToolbarMode.Cursor && !this.compact && isEnabled) {
                composer.startReplaceGroup(-714666198);
                BitPatternData.renderOverlay(this.overlay, composer, 0);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-714589318);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
