package app.core;

import android.content.Context;

import com.belvetec.ang.service.CoreLoop;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Restarts the tunnel service only while its core runs. */
public final class VpnServiceControl {
    private VpnServiceControl() {
    }

    /**
     * When a core loop runs, asks the service to restart with the current settings and selection
     * (ServiceControl.restart); a stopped service stays stopped. onResult gets whether it ran.
     */
    public static void restartIfRunning(Context context, Function1<Boolean, Unit> onResult) {
        boolean running = !CoreLoop.running.isEmpty();
        if (running) ServiceControl.restart(context);
        onResult.invoke(running);
    }
}
