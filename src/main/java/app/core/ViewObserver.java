package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The device identity's private preferences ("np_device_identity"). The int argument is the
 * defaults mask of the decompiled constructor call and selects nothing.
 */
public final class ViewObserver {
    public final SharedPreferences prefs;

    public ViewObserver(Context context, int defaultsMask) {
        this.prefs = context.getSharedPreferences("np_device_identity", Context.MODE_PRIVATE);
    }

    /** The stored value, or null when there is none. */
    public String getString(String key) {
        return prefs.getString(key, null);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).commit();
    }
}
