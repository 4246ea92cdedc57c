package app.core;

import android.content.Context;
import android.content.Intent;

/** The home's service messages and the delay text of a config row. */
public final class ServiceHelper {
    private ServiceHelper() {
    }

    /**
     * The row's delay text: while a test runs, {@link TestStatus#TESTING}; an untested config (no
     * delay or 0) shows nothing; else the delay in ms, a failed test showing its negative value.
     */
    public static String formatDelay(Long delayMillis, boolean testing) {
        if (testing) {
            return TestStatus.TESTING;
        }
        if (delayMillis == null || delayMillis == 0L) {
            return "";
        }
        return delayMillis + "ms";
    }

    /** Sends a command to the running service: a broadcast on action with the key and its content. */
    public static void sendCommand(Context context, String action, int key, String content) {
        context.sendBroadcast(new Intent(action).setPackage(context.getPackageName()).putExtra("key", key)
                .putExtra("content", content));
    }

    /** sendCommand with a Serializable content (a delay result, a test request). */
    public static void sendCommand(Context context, String action, int key, java.io.Serializable content) {
        context.sendBroadcast(new Intent(action).setPackage(context.getPackageName()).putExtra("key", key)
                .putExtra("content", content));
    }
}
