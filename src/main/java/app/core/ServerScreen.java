package app.core;

import android.content.Context;
import android.widget.Toast;

/** Messages the screens show. */
public final class ServerScreen {
    private ServerScreen() {
    }

    /** Shows the string resId as a short toast. */
    public static void showMessage(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
