package app.core;

import android.content.Context;

/** Discovery's physical-network guard (NetworkWatcher kind 3): the context it checks networks with and the discovery it halts. */
public final class NetworkCoordinationController {
    public final Context context;
    public final DiscoveryHalter discovery;

    public NetworkCoordinationController(Context context, DiscoveryHalter discovery) {
        this.context = context;
        this.discovery = discovery;
    }
}
