package app.core;

import android.content.Context;
import android.widget.Toast;

/** Messages the screens show, and JSON parsing for their callers. */
public final class ServerScreen {
    private ServerScreen() {
    }

    /** Shows the string resId as a short toast. */
    public static void showMessage(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    /** Parses JSON text into a JsonValue tree (Gson underneath). */
    public static JsonValue parseJson(String json) {
        return JsonValue.parse(json);
    }
}
