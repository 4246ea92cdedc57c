package app.core;

import android.os.Build;

/** A runtime permission the screens ask for, with the API level from which it must be asked. */
public enum AppPermission {
    CAMERA(23),
    POST_NOTIFICATIONS(33),
    ACCESS_LOCAL_NETWORK(37);

    public final int minSdk;

    AppPermission(int minSdk) {
        this.minSdk = minSdk;
    }

    /** The manifest name, android.permission.NAME. */
    public String permission() {
        return "android.permission." + name();
    }

    /** Below minSdk the platform grants it without asking. */
    public boolean needsRequest() {
        return Build.VERSION.SDK_INT >= minSdk;
    }
}
