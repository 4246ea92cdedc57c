package com.belvetec.ang.senpai

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.core.CdnProvider
import app.core.CloudRangeProvider
import app.core.ConfigUtils
import app.core.EdgeStandIn
import app.core.MainViewModel
import app.core.MmkvManager
import app.core.ToggleHandler
import com.tencent.mmkv.MMKV
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The settings toggle queues SmartOptimizeWorker every 2 hours under "qsn_smart_2h_optimize", and cancels it; a run optimises. */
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

    @Test
    fun aRunMovesTheProfileToTheEdgeStandIn() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        MMKV.initialize(app)
        // 2087 is one of the edge ports the worker takes a profile on.
        // The probes reach only the app.scan.cidr range: this machine.
        System.setProperty("app.scan.cidr", "127.0.0.1/32")
        EdgeStandIn.start(2087).use { edge ->
            // The profile, with no SNI or host, sits on 127.0.0.2, where nothing answers; the stored
            // range holds the stand-in.
            // Earlier tests' profiles dropped, so the imported one is the only and selected one.
            MmkvManager.getAllGuids().forEach { MmkvManager.removeServer(it) }
            ConfigUtils.importConfigs(
                "vless://0b5a0b8e-3d6c-4f59-9f0e-9c1c4b2c1a11@127.0.0.2:${edge.port}?type=ws&security=tls&path=%2F#cdn",
                "", false,
            )
            val guid = MmkvManager.getSelectedServer()
            // The stand-in's range is the only stored one (earlier tests' ranges dropped).
            MmkvManager.kv().removeValueForKey("cdn_ranges_CLOUDFLARE")
            CloudRangeProvider.mergeDiscoveredRanges(app, CdnProvider.CLOUDFLARE, listOf("127.0.0.1/32"))
            val executor = Executors.newSingleThreadExecutor()
            val params = WorkerParameters(
                UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, executor,
                WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
                ProgressUpdater { _, _, _ -> error("no progress") }, ForegroundUpdater { _, _, _ -> error("no foreground") },
            )
            val result = runBlocking { SmartOptimizeWorker(app, params).doWork() }
            assertEquals(ListenableWorker.Result.success(), result)
            assertTrue(edge.uploaded > 0)
            assertEquals("127.0.0.1", MmkvManager.getProfile(guid)!!.server)
            assertEquals("127.0.0.1", MmkvManager.settings().decodeString("qsn_last_optimize_ip"))
        }
        System.clearProperty("app.scan.cidr")
    }
}
