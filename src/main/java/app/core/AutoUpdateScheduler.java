package app.core;

import androidx.work.ExistingPeriodicWorkPolicy;

/**
 * Brings every stored subscription's update job in line with its settings (jobs already queued
 * are kept).
 */
public final class AutoUpdateScheduler {
    private AutoUpdateScheduler() {
    }

    public static void reschedule() {
        for (String subId : MmkvManager.getSubscriptionIds()) {
            SubscriptionWorkScheduler.schedule(AppHolder.getContext(), subId, ExistingPeriodicWorkPolicy.KEEP);
        }
    }
}
