package app.core;

import android.net.ConnectivityManager;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One system network callback shared by every listener: listeners are kept in callbacks, the
 * system callback is registered while any remains, and the last network seen is cached.
 */
public final class ConnectivityRegistry {
    public static final Object lock = new Object();
    public static final Map<Object, Object> callbacks = new LinkedHashMap<>();
    public static final ConnectivityManager.NetworkCallback callback = new ConnectivityManager.NetworkCallback();
    public static Object networkInfo;
    public static Object currentNetwork;
    public static boolean registered;

    private ConnectivityRegistry() {
    }
}
