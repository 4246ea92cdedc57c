package app.core;

import android.content.Context;
import android.content.Intent;

/** Commands to the running proxy service, sent as broadcasts with a "key" extra. */
public final class ServiceControl {
    private ServiceControl() {
    }

    /** Key 5: the service restarts with the current settings and selection. */
    public static void restart(Context context) {
        context.sendBroadcast(new Intent("com.quietstorm.ng.action.service").setPackage(context.getPackageName()).putExtra("key", 5));
    }
}
