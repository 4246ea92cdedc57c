package app.core;

import android.net.ConnectivityManager;

/**
 * The network state tracker that NetworkWatcher kind 2 updates (a library copy's target, which
 * nothing of the app builds): its connectivity manager, the last blocked flag and state.
 */
public final class NetworkStatusHolder {
    public final ConnectivityManager connectivityManager;
    public final Object lock = new Object();
    public boolean blocked;
    public Object currentState;

    public NetworkStatusHolder(ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
    }

    public Object readState() {
        return NetworkStatusFactory.create(connectivityManager, blocked);
    }

    public void setState(Object state) {
        synchronized (lock) {
            currentState = state;
        }
    }
}
