package app.core;

import android.net.Network;

/**
 * Where the upstream monitor (NetworkWatcher kind 1) publishes the networks under the tunnel: the
 * current upstream, or null when it is lost (VpnService.setUnderlyingNetworks takes the same
 * array; a guess: nothing in the first commit implements it).
 */
public interface NetworkPublisher {
    void emit(Network[] networks);
}
