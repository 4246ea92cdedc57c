/*
 * Acts as a no-argument callback that writes true to the shared visible state; calling it again
 * keeps the value true.
 */
package app.core;

import kotlin.Unit;

/** Shows the range input: sets its visible flag. */
public final class ToggleBlock implements ValueSupplier {
    public final StateSource visible;
    public final int kind;

    public ToggleBlock(StateSource visible, int kind) {
        this.visible = visible;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        visible.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
