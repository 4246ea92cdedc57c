package app.core;

/**
 * The app's notification channels: each a channel id, a visible name and the id its service's
 * notification is posted under.
 */
public enum NotificationChannel2 {
    SUBSCRIPTION_UPDATE("subscription_update_channel", "Subscription update", 13);

    public final String id;
    public final String channelName;
    public final int notificationId;

    NotificationChannel2(String id, String channelName, int notificationId) {
        this.id = id;
        this.channelName = channelName;
        this.notificationId = notificationId;
    }
}
