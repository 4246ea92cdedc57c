/*
 * Builds one shared default FrameState when the class loads and offers a composable helper that
 * remembers a LayoutState2. rememberLayoutState caches a StateSupplier in the composer's next
 * slot, creating a new one when the slot is empty or the change check reports a change. It then
 * passes that supplier to ComposeFactory.rememberComposable under LayoutState2.KEY with no extra
 * inputs.
 */
package app.core;

import kotlin.collections.EmptyList;

public abstract class DefaultsHolder2 {
    public static final FrameState defaultState;

    static {
        ScrollSpec scrollSpec = new ScrollSpec(1);
        CoroutineScopeHolder2 scope = CoroutineScopes.createScope(EmptyContext.INSTANCE);
        Insets insets = LabField.defaultInsets();
        defaultState = new FrameState(null, 0, false, 0.0f, scrollSpec, 0.0f, false, scope, insets, PackedInts.pack(0, 0, 0, 0, 15), EmptyList.INSTANCE, 0, 0, 0, LayoutOrientation.Vertical, 0, 0);
    }

    public static final LayoutState2 rememberLayoutState(Composer composer) {
        Object[] objArr = new Object[0];
        ComposeKey composeKey = LayoutState2.KEY;
        boolean changed = composer.changed(0) | composer.changed(0);
        Object slot = composer.nextSlot();
        if (changed || slot == EmptySlot.INSTANCE) {
            slot = new StateSupplier(9);
            composer.updateValue(slot);
        }
        return (LayoutState2) ComposeFactory.rememberComposable(objArr, composeKey, (ValueSupplier) slot, composer, 0);
    }
}
