/*
 * Builds a NetworkStatus snapshot of the device's active network. The connected, validated and
 * not-roaming flags come from that network's capabilities, metered is asked of the manager
 * directly, and blocked is passed through from the caller unchanged.
 */
package app.core;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

/** The active network's state, read from the connectivity manager (NetworkWatcher kind 2). */
public final class NetworkStatusFactory {
    private NetworkStatusFactory() {
    }

    public static NetworkStatus create(ConnectivityManager manager, boolean blocked) {
        // With no capabilities, all three capability flags come out false, while metered and
        // blocked still keep their own values.
        NetworkCapabilities caps = manager.getNetworkCapabilities(manager.getActiveNetwork());
        return new NetworkStatus(
            caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET),
            caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED),
            manager.isActiveNetworkMetered(),
            caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING),
            blocked);
    }
}
