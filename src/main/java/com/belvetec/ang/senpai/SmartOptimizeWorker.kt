package com.belvetec.ang.senpai

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.core.SmartOptimizeCoroutine

/**
 * The 2-hour smart optimize (WorkManager work "qsn_smart_2h_optimize"): its body is
 * SmartOptimizeCoroutine (app/core/SmartOptimizeCoroutine.kt).
 */
class SmartOptimizeWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result = SmartOptimizeCoroutine() as Result
}
