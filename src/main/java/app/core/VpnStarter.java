package app.core;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;

/**
 * The current VPN start task's job and scope (VpnConnector.startVpn replaces both on every start).
 */
public final class VpnStarter {
    public static volatile CompletableJob job;
    public static volatile CoroutineScope scope;

    private VpnStarter() {
    }

    /** Cancels the current start task, if any; a later start gets a new job. */
    public static void cancel() {
        CompletableJob current = job;
        if (current != null) current.cancel(null);
    }
}
