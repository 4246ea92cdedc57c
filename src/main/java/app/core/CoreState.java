package app.core;

import com.belvetec.ang.service.CoreLoop;

/** Whether the proxy core runs, as the shortcuts ask it ({@code CoreState.controller.getIsRunning()}). */
public final class CoreState {
    public static final CoreState controller = new CoreState();

    private CoreState() {
    }

    /** True while a core service's loop runs. */
    public boolean getIsRunning() {
        return !CoreLoop.running.isEmpty();
    }
}
