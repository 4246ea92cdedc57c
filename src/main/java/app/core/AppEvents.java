package app.core;

import com.belvetec.ang.ui.qsn3d.QuietStormActivity;

import np.core.SessionStore;

/**
 * The home's licence events: the last failure is kept as the exit reason (the last_exit_reason_*
 * keys, under the launcher's lock) so the activation gate shows it, and a picked server opens the
 * Connect tab.
 */
public final class AppEvents {
    /** The launcher's session lock; the exit-reason keys change only under it. */
    public static final Object LOCK = LauncherManager.sessionLock;

    private AppEvents() {
    }

    /** Keeps a licence server refusal (its code, title and message) as the last exit reason. */
    public static void recordFailure(String code, String title, String message) {
        synchronized (LOCK) {
            SessionStore.putString("last_exit_reason_code", code);
            SessionStore.putString("last_exit_reason_title", title);
            SessionStore.putString("last_exit_reason_msg", message);
            SessionStore.putLong(System.currentTimeMillis(), "last_exit_reason_at_ms");
        }
    }

    /** The kept exit reason, or null when none is kept. */
    public static ExitInfo pendingNotice() {
        return ExitReasonsKt.lastExitReason(LauncherManager.INSTANCE);
    }

    /** Shows the Connect tab, where the picked server is shown. */
    public static void openDetails(QuietStormActivity activity) {
        activity.homeViewModel().setConnectionMode(TabKind.Connect);
    }
}
