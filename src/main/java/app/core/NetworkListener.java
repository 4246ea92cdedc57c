package app.core;

import android.net.Network;

/** NetworkWatcher kind 4's target: told of each network that becomes available (true) or is lost (false). */
public interface NetworkListener {
    void onNetworkChanged(Network network, boolean available);
}
