package app.core;

import android.content.Context;

import androidx.work.Data;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.belvetec.ang.dto.entities.SubscriptionItem;

import java.util.concurrent.TimeUnit;

/**
 * Keeps one periodic WorkManager job per subscription ("subscription_update_" + id) that updates
 * it every updateInterval minutes while its auto-update is on; otherwise the job is cancelled.
 */
public final class SubscriptionWorkScheduler {
    private SubscriptionWorkScheduler() {
    }

    /** Schedules (policy decides over a queued job) or cancels subId's update job. */
    public static void schedule(Context context, String subId, ExistingPeriodicWorkPolicy policy) {
        WorkManager workManager = WorkManager.getInstance(context.getApplicationContext());
        String name = "subscription_update_" + subId;
        SubscriptionItem item = MmkvManager.getSubscription(subId);
        if (item == null || !item.getEnabled() || !item.getAutoUpdate() || item.getUrl().isEmpty()) {
            workManager.cancelUniqueWork(name);
            return;
        }
        // WorkManager runs periodic work at most every 15 minutes.
        long minutes = Math.max(15L, item.getUpdateInterval());
        PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(SubscriptionUpdateWorker.class, minutes, TimeUnit.MINUTES)
                .setInitialDelay(minutes, TimeUnit.MINUTES)
                .setInputData(new Data.Builder().putString(SubscriptionUpdateWorker.KEY_SUB_ID, subId).build())
                .build();
        workManager.enqueueUniquePeriodicWork(name, policy, request);
    }
}
