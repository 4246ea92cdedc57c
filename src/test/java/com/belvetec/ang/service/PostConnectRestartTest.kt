package com.belvetec.ang.service

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.core.CdnProvider
import app.core.CloudRangeProvider
import app.core.ConfigUtils
import app.core.CloudflareScanner
import app.core.ConnectTarget
import app.core.DiscoveryManager
import app.core.EdgeStandIn
import app.core.LauncherManager
import app.core.MmkvManager
import app.core.PostConnectOptimizer
import app.core.SmartConnectCoordinator
import app.core.VpnConnector
import app.core.VpnState
import com.belvetec.ang.ui.qsn3d.QuietStormActivity
import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowVpnService

/**
 * The post-connect optimise on a connected CDN profile: it applies the edge stand-in's address,
 * restarts the core through the service's key 5, and keeps the address when the restart answers 31.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowVpnBuilder::class])
class PostConnectRestartTest {
    private var home: ActivityScenario<QuietStormActivity>? = null

    /**
     * Only the stand-in's range is stored, and the post-connect discovery that the optimise starts
     * at its end (on by default) is off: it probes the bundled Cloudflare ranges, which lie outside
     * this machine, and merges the ones that answer into the stored ranges the next scan draws from.
     * Left on, it raced this test's scan (and earlier tests' runs) and sent traffic off the machine.
     */
    @Before
    fun setUp() {
        val kv = MmkvManager.kv()
        MmkvManager.getAllGuids().forEach { MmkvManager.removeServer(it) }
        CdnProvider.values().forEach { kv.removeValueForKey("cdn_ranges_" + it.name) }
        kv.encode("qsn_auto_post_connect_discovery", false)
        kv.encode("qsn_auto_2h_optimize_enabled", false)
    }

    @After
    fun tearDown() {
        DiscoveryManager.discoveryJob?.cancel(null)
        CloudflareScanner.cancelScan()
        VpnConnector.reset()
        ShadowVpnService.reset()
        home?.close()
        LauncherManager.licenseSession = null
        val kv = MmkvManager.kv()
        CdnProvider.values().forEach { kv.removeValueForKey("cdn_ranges_" + it.name) }
        kv.removeValueForKey("qsn_auto_post_connect_discovery")
        kv.removeValueForKey("qsn_auto_2h_optimize_enabled")
    }

    @Test
    fun optimiseKeepsTheEdgeAddressWhenTheRestartAnswers() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        LauncherManager.saveSession("AB12-CDEF-3456", "s1", "token", "", System.currentTimeMillis() / 1000 + 3600)
        EdgeStandIn.start(2087).use { edge ->
            ConfigUtils.importConfigs(
                "vless://0b5a0b8e-3d6c-4f59-9f0e-9c1c4b2c1a11@127.0.0.2:${edge.port}?type=ws&security=tls&path=%2F#cdn",
                "", false,
            )
            val guid = MmkvManager.getSelectedServer()
            CloudRangeProvider.mergeDiscoveredRanges(app, CdnProvider.CLOUDFLARE, listOf("127.0.0.1/32"))
            // The device's network: Wi-Fi with internet, not a VPN.
            val cm = app.getSystemService(ConnectivityManager::class.java)!!
            val caps = ShadowNetworkCapabilities.newInstance()
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN)
            shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)

            // Connected from the home: the VPN service runs the core.
            home = ActivityScenario.launch(QuietStormActivity::class.java)
            ShadowVpnService.setPrepareResult(null)
            home!!.onActivity { it.requestVpnPermission() }
            val started = shadowOf(app).nextStartedService
            val service = Robolectric.buildService(CoreVpnService::class.java, started).create().startCommand(0, 1).get()
            shadowOf(Looper.getMainLooper()).idle()

            val done = CompletableFuture.runAsync {
                runBlocking {
                    PostConnectOptimizer(guid, app, SmartConnectCoordinator.state.value, ConnectTarget(guid, null, "127.0.0.2"))
                        .optimizeAfterConnect()
                }
            }
            while (!done.isDone) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            done.get()
            assertTrue(edge.uploaded > 0)
            assertEquals("127.0.0.1", MmkvManager.getProfile(guid)!!.server)
            assertTrue(service.core.controller.isRunning)
            assertEquals(VpnState.Connected, SmartConnectCoordinator.state.value.step)
        }
    }
}
