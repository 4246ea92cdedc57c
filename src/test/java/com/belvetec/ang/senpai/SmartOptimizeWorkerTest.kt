package com.belvetec.ang.senpai

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.core.MainViewModel
import app.core.MmkvManager
import app.core.ToggleHandler
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The settings toggle queues SmartOptimizeWorker every 2 hours under "qsn_smart_2h_optimize", and cancels it. */
@RunWith(RobolectricTestRunner::class)
class SmartOptimizeWorkerTest {
    @Test
    fun toggleEnqueuesAndCancelsTheTwoHourWorker() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        MMKV.initialize(app)
        val model = MainViewModel(app)
        val toggle = ToggleHandler(1, model, MainViewModel::class.java, "setAuto2hOptimize", "setAuto2hOptimize(Z)V", 0, 2)
        toggle.invoke(true)
        val queued = WorkManager.getInstance(app).getWorkInfosForUniqueWork("qsn_smart_2h_optimize").get().single()
        assertEquals(setOf("com.belvetec.ang.senpai.SmartOptimizeWorker"), queued.tags)
        assertEquals(true, MmkvManager.kv().decodeBool("qsn_auto_2h_optimize_enabled", false))
        toggle.invoke(false)
        assertEquals(WorkInfo.State.CANCELLED, WorkManager.getInstance(app).getWorkInfosForUniqueWork("qsn_smart_2h_optimize").get().single().state)
    }
}
