/*
 * Puts a core service in the foreground with one fixed notification. start creates the
 * low-importance channel where channels exist and reads the selected profile for the text. It then
 * builds a tap intent that opens QuietStormActivity and passes all of it to startForeground.
 */
package com.belvetec.ang.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.belvetec.ang.dto.entities.ProfileItem;
import com.belvetec.ang.ui.qsn3d.QuietStormActivity;
import com.quietstorm.ng.R;

import app.core.MmkvManager;

/** The core services' foreground notification: the app's name and the running server; a tap opens the home. */
public final class CoreNotification {
    static final String CHANNEL_ID = "core_service";
    /**
     * Every call reuses id 1, so a later start updates the same notification instead of adding
     * another.
     */
    static final int NOTIFICATION_ID = 1;

    private CoreNotification() {
    }

    /** Puts the service in the foreground with the notification. */
    public static void start(Service service) {
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist from API 26 on; creating one that already exists does not duplicate it,
        // so this runs on every start.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    service.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        }
        String guid = MmkvManager.getSelectedGuid();
        // With no selected guid the profile is null and the notification text below is left empty.
        ProfileItem profile = guid == null ? null : MmkvManager.getProfile(guid);
        // FLAG_IMMUTABLE is required from API 31; FLAG_UPDATE_CURRENT reuses the one intent for
        // request code 0.
        PendingIntent open = PendingIntent.getActivity(service, 0, new Intent(service, QuietStormActivity.class),
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        // The channel-id constructor only exists from API 26, so older versions use the
        // channel-less one.
        Notification.Builder builder = Build.VERSION.SDK_INT >= 26
                ? new Notification.Builder(service, CHANNEL_ID) : new Notification.Builder(service);
        Notification notification = builder
                .setSmallIcon(R.drawable.ic_flash_on_24dp)
                .setContentTitle(service.getString(R.string.app_name))
                .setContentText(profile == null ? "" : profile.getRemarks())
                .setContentIntent(open)
                .setOngoing(true)
                .build();
        service.startForeground(NOTIFICATION_ID, notification);
    }
}
