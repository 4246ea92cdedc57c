package app.core;

import kotlin.Unit;

/** Flips a remembered boolean state (an ISP card's detail toggle). */
public final class StateSlot implements ValueSupplier {
    public final ScanPanels.StateHolder state;
    public final int variant;

    public StateSlot(ScanPanels.StateHolder state, int variant) {
        this.state = state;
        this.variant = variant;
    }

    @Override
    public Object invoke() {
        ((MutableState) state).setValue(!((Boolean) state.getValue()));
        return Unit.INSTANCE;
    }
}
