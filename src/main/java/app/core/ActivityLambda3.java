package app.core;

import com.belvetec.ang.ui.qsn3d.QuietStormActivity;

import kotlin.Unit;

/**
 * The home tab's connection actions, by the state they are built with: 0 the orb (connects, or
 * stops a running core), 1 retry (connects again), 2 stop.
 */
public final class ActivityLambda3 implements ValueSupplier {
    public final QuietStormActivity activity;
    public final StateSource uiState;
    public final int kind;

    public ActivityLambda3(QuietStormActivity activity, StateSource uiState, int kind) {
        this.activity = activity;
        this.uiState = uiState;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        boolean running = ((UpdateUiState) uiState.getValue()).coreRunning;
        if (kind == 2 || (kind == 0 && running)) {
            LauncherManager.stopCore(activity);
        } else {
            activity.requestVpnPermission();
        }
        return Unit.INSTANCE;
    }
}
