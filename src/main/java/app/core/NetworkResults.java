package app.core;

import androidx.work.impl.constraints.ConstraintsState;

/** WorkManager's ConstraintsState.ConstraintsMet under NetworkWatcher's name (kind 0: the network is there). */
public final class NetworkResults {
    public static final ConstraintsState VALUE = ConstraintsState.ConstraintsMet.INSTANCE;

    private NetworkResults() {
    }
}
