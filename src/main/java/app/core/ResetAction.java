/*
 * A zero-argument action that sets the stored state to false and then calls the next supplier,
 * returning Unit.
 */
package app.core;

import kotlin.Unit;

public final class ResetAction implements ValueSupplier {
    public final int kind;
    public final ValueSupplier next;
    public final StateValue state;

    public ResetAction(ValueSupplier valueSupplier, StateValue state, int i) {
        this.kind = i;
        this.next = valueSupplier;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Unit unit = UnitResult.INSTANCE;
        StateValue state = this.state;
        ValueSupplier valueSupplier = this.next;
        // Every branch does the same thing, so kind has no effect on behaviour. The state is
        // cleared before the supplier runs, so the supplier already sees false.
        switch (i) {
            case 0:
                state.setValue(Boolean.FALSE);
                valueSupplier.supply();
                break;
            case 1:
                state.setValue(Boolean.FALSE);
                valueSupplier.supply();
                break;
            case 2:
                state.setValue(Boolean.FALSE);
                valueSupplier.supply();
                break;
            case 3:
                state.setValue(Boolean.FALSE);
                valueSupplier.supply();
                break;
            case 4:
                state.setValue(Boolean.FALSE);
                valueSupplier.supply();
                break;
            default:
                state.setValue(Boolean.FALSE);
                valueSupplier.supply();
                break;
        }
        return unit;
    }
}
