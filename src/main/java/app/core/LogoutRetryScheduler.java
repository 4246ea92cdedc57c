package app.core;

import android.content.Context;

import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.belvetec.ang.senpai.PendingLogoutWorker;

/**
 * Queues PendingLogoutWorker to send a queued logout once a network is up; the worker retries
 * with WorkManager's backoff. A logout work already queued is kept.
 */
public final class LogoutRetryScheduler {
    public static final String WORK_NAME = "pending_logout";

    private LogoutRetryScheduler() {
    }

    public static void schedule(Context context) {
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(PendingLogoutWorker.class)
                .setConstraints(new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build();
        WorkManager.getInstance(context).enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.KEEP, request);
    }
}
