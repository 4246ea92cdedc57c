package app.core;

import kotlinx.coroutines.flow.StateFlow;

/** StateFlow.collectAsState() for the per-app screen (the same as {@link iz2#p}). */
public final class StateCollector {
    private StateCollector() {
    }

    public static ObservedState collect(StateFlow flow, Composer composer) {
        return new ObservedState(iz2.p(flow, composer));
    }
}
