package app.core;

import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Builds the state flows that the app's static holders publish (VpnConnector.state).
 */
public final class StateFactory {
    private StateFactory() {
    }

    /** A MutableStateFlow holding initial, under MutableStateHolder's name. */
    public static MutableStateHolder create(Object initial) {
        return new MutableStateHolder(StateFlowKt.MutableStateFlow(initial));
    }
}
