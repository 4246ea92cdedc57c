package com.belvetec.ang.senpai

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.core.TaskCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * Sends a logout that could not reach the licence server earlier (LauncherManager's pending
 * logout). Its work is TaskCoroutine kind 9: done when nothing is pending or the flush went
 * through, retried otherwise, given up after 12 runs.
 */
class PendingLogoutWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    @Suppress("UNCHECKED_CAST")
    override suspend fun doWork(): Result = coroutineScope {
        (TaskCoroutine(this@PendingLogoutWorker, null, 9) as suspend CoroutineScope.() -> Any?).invoke(this) as Result
    }
}
