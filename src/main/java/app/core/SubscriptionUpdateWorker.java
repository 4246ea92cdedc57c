package app.core;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.belvetec.ang.dto.SubscriptionUpdateMessage;

import java.util.Collections;

/**
 * A subscription's periodic auto-update: it asks SubscriptionUpdateService to update the
 * subscription named by the "subId" input (message key 8).
 */
public final class SubscriptionUpdateWorker extends Worker {
    public static final String KEY_SUB_ID = "subId";

    public SubscriptionUpdateWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        String subId = getInputData().getString(KEY_SUB_ID);
        if (subId == null) {
            return Result.failure();
        }
        Context context = getApplicationContext();
        // Named, as the service is not in the build yet.
        Intent intent = new Intent().setClassName(context, "com.belvetec.ang.service.SubscriptionUpdateService")
                .putExtra("content", new SubscriptionUpdateMessage(8, Collections.singletonList(subId)));
        context.startService(intent);
        return Result.success();
    }
}
