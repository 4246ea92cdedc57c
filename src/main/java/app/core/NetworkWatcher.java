/*
 * Routes ConnectivityManager network callbacks to one target, chosen by the integer kind fixed at
 * construction. Each callback switches on kind and casts target to the type that kind expects, so
 * a mismatched pair fails with ClassCastException on the first callback of that kind. Kind 0 feeds
 * a DispatchLambda, kind 1 an UpstreamState publisher, kind 2 a NetworkStatusHolder and kind 3 a
 * discovery controller, while kind 4 forwards availability and loss to a NetworkListener.
 */
package app.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.util.Log;
import androidx.work.impl.constraints.ConstraintsState.ConstraintsNotMet;
import kotlinx.coroutines.Job;

// One callback class for several listeners; the kind selects how the target is notified.

public final class NetworkWatcher extends ConnectivityManager.NetworkCallback {

    /**
     * Equals the kind that the single-argument constructor passes.
     */
    public static final int DEFAULT_KIND = 0;

    public final int kind;
    public final Object target;

    /**
     * Uses kind 0, so the callback must be a DispatchLambda.
     */
    public NetworkWatcher(DispatchLambda callback) {
        this(0, callback);
    }

    /**
     * Generic constructor: the expected type of {@code target} depends on {@code type}.
     */
    public NetworkWatcher(int type, Object target) {
        super();
        this.kind = type;
        this.target = target;
    }

    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        // Kind 0 passes NetworkResults.VALUE on any capability change, and onLost passes a
        // ConstraintsNotMet instead.
        switch (kind) {
            case 0 -> {
                DebugLogger.getInstance();
                ((DispatchLambda) target).invoke(NetworkResults.VALUE);
            }
            // Re-emits the network as a one-element array, while onLost emits null for the same
            // publisher.
            case 1 -> {
                ((NetworkPublisher) ((UpstreamState) target).publisher).emit(new Network[] { network });
            }
            case 2 -> {
                DebugLogger.getInstance();
                networkCapabilities.toString();
                NetworkStatusHolder holder = (NetworkStatusHolder) target;
                // Rebuilds the status from the connectivity manager, keeping the blocked flag last
                // recorded by onBlockedStatusChanged.
                holder.setState(NetworkStatusFactory.create(holder.connectivityManager, holder.blocked));
            }
            // Kinds 3 and 4 keep the platform's default handling here.
            default -> super.onCapabilitiesChanged(network, networkCapabilities);
        }
    }

    @Override
    public final void onLost(Network network) {
        switch (kind) {
            case 0 -> {
                DebugLogger.getInstance();
                ((DispatchLambda) target).invoke(new ConstraintsNotMet(7));
            }
            case 1 -> {
                ((NetworkPublisher) ((UpstreamState) target).publisher).emit(null);
            }
            // On loss, publishes an all-false status without querying the manager.
            case 2 -> {
                DebugLogger.getInstance();
                ((NetworkStatusHolder) target).setState(new NetworkStatus(false, false, false, false, false));
            }
            case 3 -> {
                NetworkCoordinationController controller = (NetworkCoordinationController) target;
                Context context = (Context) controller.context;
                // Discovery halts only when no physical network is left, so losing one network
                // while another physical one remains leaves discovery running.
                if (NetworkUtils.getPhysicalNetwork(context) == null) {
                    NetworkUtils.logger.log(Log.WARN, "PhysicalNetworkGuard",
                            "Physical non-VPN internet lost during discovery; halting discovery.", null);
                    ((DiscoveryHalter) controller.discovery).halt();
                }
            }
            // Every kind other than 0 to 3 reaches this cast and must supply a NetworkListener.
            default -> ((NetworkListener) target).onNetworkChanged(network, false);
        }
    }

    @Override
    public void onAvailable(Network network) {
        switch (kind) {
            case 1 -> {
                UpstreamState state = (UpstreamState) target;
                Network old = (Network) state.network;
                state.network = network;
                ((NetworkPublisher) state.publisher).emit(new Network[] { network });
                // The network is stored and emitted on every call, but the job restarts only when
                // a different network replaces an earlier one: the first network (old is null) or
                // a repeat of the same network skips it.
                if (old != null && !old.equals(network)) {
                    NetworkUtils.logger.log(Log.INFO, "com.example.app", "NetworkMonitor: Upstream is now " + network, null);
                    Job prev = (Job) state.job;
                    // Cancelling before launching keeps this path from leaving two UpstreamRoutine
                    // jobs on one state.
                    if (prev != null) prev.cancel(null);
                    state.job = JobLauncher.launch(
                        ScopeFactory.create(DispatcherHolder.dispatcher),
                        null, null,
                        new UpstreamRoutine(state, null, 27), 3
                    );
                }
            }
            case 3 -> network.getClass();
            case 4 -> ((NetworkListener) target).onNetworkChanged(network, true);
            default -> super.onAvailable(network);
        }
    }

    @Override
    public void onBlockedStatusChanged(Network network, boolean blocked) {
        switch (kind) {
            case 2 -> {
                // Events for networks other than the active one are ignored.
                if (network.equals(((NetworkStatusHolder) target).connectivityManager.getActiveNetwork())) {
                    DebugLogger.getInstance();
                    NetworkStatusHolder holder = (NetworkStatusHolder) target;
                    Object current = holder.currentState;
                    // Falls back to reading the state when none is cached yet.
                    NetworkStatus status = (NetworkStatus) (current == null ? holder.readState() : current);
                    // The flag is compared and set under the holder's lock, and a repeat such as
                    // true then true returns before setState.
                    synchronized (holder.lock) {
                        if (holder.blocked == blocked) {
                            return;
                        }
                        holder.blocked = blocked;
                    }
                    // Copies every other field from the prior status and replaces only the blocked
                    // flag.
                    holder.setState(new NetworkStatus(
                        status.connected, status.validated, status.metered, status.notRoaming, blocked));
                }
            }
            default -> super.onBlockedStatusChanged(network, blocked);
        }
    }
}
