/*
 * Handler that acts only on message 1. It asks the availability checker for the service status
 * and, for statuses 1, 2, 3 or 9, posts an error notification that carries a resolution intent
 * when one exists. Other messages and statuses do nothing.
 */
package app.core;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;

public final class ErrorNotifier extends LooperHandler {
    public final ServiceAvailability availability;
    public final Context context;

    public ErrorNotifier(ServiceAvailability availability, Context context) {
        // Binds to the calling thread's looper, or to the main looper when the thread has none, so
        // construction works from any thread.
        super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper(), 0);
        this.availability = availability;
        // Keeps the application context instead of the context passed in.
        this.context = context.getApplicationContext();
    }

    @Override // android.os.Handler
    public final void handleMessage(Message message) {
        int what = message.what;
        if (what != 1) {
            int length = String.valueOf(what).length();
            new StringBuilder(length + 39);
            return;
        }
        int minVersion = ServiceVersion.minVersion;
        ServiceAvailability availability = this.availability;
        Context context = this.context;
        int status = availability.checkAvailability(context, minVersion);
        if (status != 1 && status != 2 && status != 3) {
            int code = AvailabilityInfo.code;
            if (status != 9) {
                return;
            }
        }
        Intent intent = availability.getResolutionIntent(status, context, "n");
        // When no resolution intent exists, the notification is posted without a pending intent.
        availability.showErrorNotification(context, status, intent == null ? null : PendingIntent.getActivity(context, 0, intent, 201326592));
    }
}
