package app.core;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.quietstorm.ng.R;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Notifications of the app's services, posted on their NotificationChannel2 channel. */
public final class NotificationHelper {
    /** The notifications posted and not yet cancelled, by id. */
    public static final Map<Integer, Notification> activeNotifications = new ConcurrentHashMap<>();

    private NotificationHelper() {
    }

    public static NotificationManager getManager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Creates the channel (API 26 and up; before that there are none). */
    public static void ensureChannel(NotificationChannel2 channel, Context context) {
        if (Build.VERSION.SDK_INT >= 26) {
            getManager(context).createNotificationChannel(new NotificationChannel(channel.id, channel.channelName, NotificationManager.IMPORTANCE_LOW));
        }
    }

    /** A silent notification with title and text; contentIntent, when given, opens on a tap. */
    public static NotificationCompat.Builder buildNotification(NotificationChannel2 channel, Context context, String title, String text, PendingIntent contentIntent) {
        return new NotificationCompat.Builder(context, channel.id)
                .setSmallIcon(R.drawable.ic_subscriptions_24dp)
                .setContentTitle(title)
                .setContentText(text)
                .setOnlyAlertOnce(true)
                .setContentIntent(contentIntent);
    }

    /**
     * Puts the service in the foreground with the notification title / text, under the channel's
     * notification id (the id the service's later messages replace).
     */
    public static void startForegroundNotification(Service service, NotificationChannel2 channel, String title, String text, PendingIntent contentIntent) {
        ensureChannel(channel, service);
        Notification notification = buildNotification(channel, service, title, text, contentIntent).build();
        activeNotifications.put(channel.notificationId, notification);
        service.startForeground(channel.notificationId, notification);
    }
}
