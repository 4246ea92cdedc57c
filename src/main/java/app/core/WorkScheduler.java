package app.core;

import android.content.Context;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

/**
 * WorkManager's instance lookup and unique periodic enqueue under the names the callers use
 * (WorkManagerHelper and WorkHelpers are the same helper). A unique work already queued under the
 * name is kept, so a repeated enqueue does not restart its period.
 */
public class WorkScheduler {
    WorkScheduler() {
    }

    public static WorkManager getInstance(Context context) {
        return WorkManager.getInstance(context);
    }

    public static void enqueueUniquePeriodic(WorkManager workManager, String uniqueName, PeriodicWorkRequest request) {
        workManager.enqueueUniquePeriodicWork(uniqueName, ExistingPeriodicWorkPolicy.KEEP, request);
    }
}
