package app.core;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.compose.ui.Modifier;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.quietstorm.ng.R;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Step sequences that the inlined layouts of the update and per-app cards share. */
public final class Layouts {
    private Layouts() {
    }

    /** Compose's rememberSaveable(inputs, saver, init), as the server editors keep their form. */
    public static <T> T rememberServerForm(Object[] inputs, androidx.compose.runtime.saveable.Saver<T, Object> saver,
            kotlin.jvm.functions.Function0<T> init, androidx.compose.runtime.Composer composer, int changed) {
        return androidx.compose.runtime.saveable.RememberSaveableKt.<T>rememberSaveable(inputs, saver, init, composer, changed);
    }

    /**
     * Posts a campaign notice as a notification on the "campaign" channel (tapping it opens the
     * app, or contentIntent when given); false when notifications are off or posting fails.
     */
    public static boolean showCampaignNotification(Context context, String noticeId, String title, String text, String bigText,
            Intent contentIntent, String tag) {
        try {
            NotificationManagerCompat manager = NotificationManagerCompat.from(context);
            if (!manager.areNotificationsEnabled()) {
                return false;
            }
            if (Build.VERSION.SDK_INT >= 26) {
                manager.createNotificationChannel(new NotificationChannel("campaign", "Campaign", NotificationManager.IMPORTANCE_DEFAULT));
            }
            Intent open = contentIntent != null ? contentIntent : context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "campaign")
                    .setSmallIcon(R.drawable.ic_np_update)
                    .setContentTitle(title)
                    .setContentText(text)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(bigText))
                    .setAutoCancel(true);
            if (open != null) {
                builder.setContentIntent(PendingIntent.getActivity(context, noticeId.hashCode(), open,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
            }
            manager.notify(tag, 1, builder.build());
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** Sets the new node's key hash, then runs its init step. */
    public static void setKeyAndInit(int keyHash, androidx.compose.runtime.Composer composer, Function2 setKey,
            androidx.compose.runtime.Composer initComposer, Function1 init) {
        Updater.set(keyHash, setKey, composer);
        Updater.init(initComposer, init);
    }

    /** Compose's Spacer(modifier) under the sales plan card's name. */
    public static void Spacer(androidx.compose.runtime.Composer composer, Modifier modifier) {
        Spacers.spacer(composer, modifier);
    }

    /** Spacer(modifier) under the plan card's name. */
    public static void spacer(androidx.compose.runtime.Composer composer, Modifier modifier) {
        Spacers.spacer(composer, modifier);
    }

    /** Opens a replace group under key and puts a spacer of height dp in it; the caller closes it. */
    public static void spacerWithGroup(float height, int key, Composer composer, androidx.compose.runtime.Composer spacerComposer,
            Modifier modifier) {
        composer.startReplaceGroup(key);
        Spacers.spacer(spacerComposer, zf4.e(modifier, height));
    }

    /** Closes the current node, then puts a spacer of height dp below it. */
    public static void endNodeWithSpacer(Composer composer, boolean node, Modifier modifier, float height,
            androidx.compose.runtime.Composer spacerComposer) {
        composer.endSkip(node);
        Spacers.spacer(spacerComposer, zf4.e(modifier, height));
    }
}
