package app.core;

import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Builds the state flows that the app's static holders publish (VpnConnector.state).
 */
public final class StateFactory {
    private StateFactory() {
    }

    /** A packed TextUnit of value sp ({@link TextUnits#sp}). */
    public static long sp(int value) {
        return TextUnits.sp(value);
    }

    /** A Compose snapshot state holding initial, under the scan screen's name. */
    public static MutableState mutableStateOf(Object initial) {
        return new MutableState(initial);
    }

    /** A MutableStateFlow holding initial, under MutableStateHolder's name. */
    public static MutableStateHolder create(Object initial) {
        return new MutableStateHolder(StateFlowKt.MutableStateFlow(initial));
    }
}
