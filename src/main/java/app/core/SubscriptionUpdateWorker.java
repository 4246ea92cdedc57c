/*
 * Runs as a WorkManager job. For the subscription id in its input, it starts
 * SubscriptionUpdateService in the foreground with a SubscriptionUpdateMessage. The update happens
 * in that service, so success here means only that the start was requested.
 */
package app.core;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.belvetec.ang.dto.SubscriptionUpdateMessage;
import com.belvetec.ang.service.SubscriptionUpdateService;

import java.util.Collections;

/**
 * A subscription's periodic auto-update: it asks SubscriptionUpdateService to update the
 * subscription named by the "subId" input (message key 8).
 */
public final class SubscriptionUpdateWorker extends Worker {
    /**
     * The Data key under which SubscriptionWorkScheduler puts the id; both sides must use this
     * same key.
     */
    public static final String KEY_SUB_ID = "subId";

    public SubscriptionUpdateWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        String subId = getInputData().getString(KEY_SUB_ID);
        // A request without an id has nothing to update, so the run reports failure.
        if (subId == null) {
            return Result.failure();
        }
        Context context = getApplicationContext();
        Intent intent = new Intent(context, SubscriptionUpdateService.class)
                .putExtra("content", new SubscriptionUpdateMessage(8, Collections.singletonList(subId)));
        // ContextCompat uses startForegroundService from API 26 and startService on older
        // platforms.
        ContextCompat.startForegroundService(context, intent);
        return Result.success();
    }
}
