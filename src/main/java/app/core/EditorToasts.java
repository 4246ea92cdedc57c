package app.core;

import android.content.Context;

/** The editors' messages under the callers' name: {@link #U} an error, {@link #X} a success (both ServerScreen.showMessage). */
public final class EditorToasts {
    private EditorToasts() {
    }

    public static void U(Context context, int resId) {
        ServerScreen.showMessage(context, resId);
    }

    public static void X(Context context, int resId) {
        ServerScreen.showMessage(context, resId);
    }
}
