package com.belvetec.ang.service

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.core.CdnProvider
import app.core.CloudRangeProvider
import app.core.ConfigUtils
import app.core.CloudflareScanner
import app.core.DiscoveryManager
import app.core.EdgeStandIn
import app.core.JsonHelper
import app.core.LauncherManager
import app.core.MmkvManager
import app.core.FailureReason
import app.core.SmartConnectCoordinator
import app.core.VpnConnector
import app.core.VpnState
import app.core.VpnStatus
import com.belvetec.ang.dto.V2rayConfig
import com.belvetec.ang.ui.qsn3d.QuietStormActivity
import java.net.InetAddress
import java.net.ServerSocket
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.runTest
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
 * Connecting a CDN profile from the home runs the smart flow and then the post-connect optimise:
 * with the edge stand-in up it applies the stand-in's address, restarts the core through the
 * service's key 5 and keeps the address when the restart answers 31; with it down at the connect,
 * or stopping while connected, or the core failing to start, the failover moves to the answering
 * profile, the core (re)starts on it and the selection and the home stay on it.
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
        kv.removeValueForKey("np_user_explicit_server_choice")
        VpnConnector.subscriptionJob = null
        System.setProperty("app.scan.cidr", "127.0.0.1/32")
    }

    @After
    fun tearDown() {
        CoreLoop.stopAll()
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
        kv.removeValueForKey("np_user_explicit_server_choice")
        System.clearProperty("app.scan.cidr")
    }

    /** Runs the main looper until [value] gives a result (the smart flow and the optimise run on other threads). */
    private fun <T> waitFor(value: () -> T?): T {
        repeat(3000) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(20)
        }
        error("timed out: " + SmartConnectCoordinator.state.value + " sel=" + MmkvManager.getSelectedServer() + " " + MmkvManager.getAllGuids().map { MmkvManager.getProfile(it)!!.remarks })
    }

    /**
     * Seeds a session, a CDN-type profile (vless ws tls on 127.0.0.2, where nothing answers) on
     * [port], the stored Cloudflare range 127.0.0.1/32 and a Wi-Fi network; connects from the home
     * (the smart flow) and runs the VPN service it starts until the post-connect optimise is done.
     */
    private fun connectFromHome(port: Int, extraLink: String = ""): Pair<String, CoreVpnService> {
        val app = ApplicationProvider.getApplicationContext<Application>()
        LauncherManager.saveSession("AB12-CDEF-3456", "s1", "token", "", System.currentTimeMillis() / 1000 + 3600)
        ConfigUtils.importConfigs(
            "vless://0b5a0b8e-3d6c-4f59-9f0e-9c1c4b2c1a11@127.0.0.2:$port?type=ws&security=tls&path=%2F#cdn\n$extraLink",
            "", false,
        )
        val guid = MmkvManager.getAllGuids().first { MmkvManager.getProfile(it)!!.remarks == "cdn" }
        MmkvManager.setSelectedServer(guid)
        CloudRangeProvider.mergeDiscoveredRanges(app, CdnProvider.CLOUDFLARE, listOf("127.0.0.1/32"))
        // The device's network: Wi-Fi with internet, not a VPN.
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN)
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)

        home = ActivityScenario.launch(QuietStormActivity::class.java)
        ShadowVpnService.setPrepareResult(null)
        home!!.onActivity { it.requestVpnPermission() }
        val started = waitFor { shadowOf(app).nextStartedService }
        val service = Robolectric.buildService(CoreVpnService::class.java, started).create().startCommand(0, 1).get()
        // The core's 31 reaches the home, whose connect launches the optimise on the flow's edge.
        waitFor { VpnConnector.subscriptionJob?.takeIf { it.isCompleted } }
        return guid to service
    }

    @Test
    fun optimiseKeepsTheEdgeAddressWhenTheRestartAnswers() {
        EdgeStandIn.start(2087).use { edge ->
            val (guid, service) = connectFromHome(edge.port)
            assertTrue(edge.uploaded > 0)
            assertEquals("127.0.0.1", MmkvManager.getProfile(guid)!!.server)
            assertTrue(service.core.controller.isRunning)
            assertEquals(VpnState.Connected, SmartConnectCoordinator.state.value.step)
        }
    }

    /** Waits until the core stand-in runs the profile named [remarks] and the home shows it as selected. */
    private fun waitForSwitchTo(remarks: String, service: CoreVpnService) = waitFor {
        val guid = MmkvManager.getAllGuids().first { MmkvManager.getProfile(it)!!.remarks == remarks }
        val port = JsonHelper.fromJson(service.core.controller.config, V2rayConfig::class.java).getProxyOutbound()?.getServerPort()
        var shown: String? = null
        home!!.onActivity { shown = it.getViewModel().uiState.value.selectedGuid }
        guid.takeIf { service.core.controller.isRunning && port == MmkvManager.getProfile(guid)!!.serverPort?.toInt() && shown == guid }
    }

    @Test
    fun withTheEdgeDownFailoverMovesToTheNextCandidateAndRestarts() {
        // The stand-in stopped: nothing answers on the edge port 2053. The other profile's server
        // answers the failover's delay probe (a TCP connect).
        ServerSocket(0, 50, InetAddress.getByName("127.0.0.1")).use { backupServer ->
            val (_, service) = connectFromHome(2053, "socks://dXNlcjpwYXNz@127.0.0.1:${backupServer.localPort}#backup")
            // The switch is recorded, the failover disarmed, and the restarted core runs the answering profile.
            val backup = waitForSwitchTo("backup", service)
            val state = SmartConnectCoordinator.state.value
            assertEquals(FailureReason.CDN_CONNECT_FAILED, state.switchReason)
            assertEquals("SOCKS \u2022 TCP", MmkvManager.kv().decodeString("novapulse_last_switch_badge"))
            assertTrue(MmkvManager.decodeServerAffiliationInfo(backup)!!.testDelayMillis > 0)
            assertEquals(false, MmkvManager.kv().decodeBool("novapulse_smart_failover_armed", true))
            assertEquals(VpnState.Connected, state.step)
            assertEquals(backup, MmkvManager.getSelectedServer())
        }
    }

    @Test
    fun whenTheEdgeStopsWhileConnectedTheFailoverRestartsTheCoreOnTheOtherProfile() {
        ServerSocket(0, 50, InetAddress.getByName("127.0.0.1")).use { backupServer ->
            val (_, service) = EdgeStandIn.start(2087).use { edge ->
                connectFromHome(edge.port, "trojan://secret@127.0.0.1:${backupServer.localPort}#backup")
            }
            // The edge is down: the core's failover loop (its 15 s and 22 s sleeps on virtual time)
            // counts two stalls, selects the answering profile and tells the screens (key 11).
            runTest { VpnStatus.startFailover(service, StandardTestDispatcher(testScheduler)).join() }
            val backup = waitForSwitchTo("backup", service)
            assertEquals("CDN_STALLED", MmkvManager.kv().decodeString("novapulse_last_switch_reason"))
            assertEquals(backup, MmkvManager.getSelectedServer())
        }
    }

    @Test
    fun aFailedStartFailsOverToTheAnsweringProfileAndTheCoreRunsIt() {
        ServerSocket(0, 50, InetAddress.getByName("127.0.0.1")).use { backupServer ->
            val app = ApplicationProvider.getApplicationContext<Application>()
            LauncherManager.saveSession("AB12-CDEF-3456", "s1", "token", "", System.currentTimeMillis() / 1000 + 3600)
            ConfigUtils.importConfigs(
                "vless://0b5a0b8e-3d6c-4f59-9f0e-9c1c4b2c1a11@127.0.0.8:2083?type=ws&security=tls&path=%2F#cdn\n" +
                    "socks://dXNlcjpwYXNz@127.0.0.1:${backupServer.localPort}#backup",
                "", false,
            )
            val cdn = MmkvManager.getAllGuids().first { MmkvManager.getProfile(it)!!.remarks == "cdn" }
            // The startup pick selects the CDN profile, arms the failover and shows the pick.
            home = ActivityScenario.launch(QuietStormActivity::class.java)
            waitFor {
                var shown: String? = null
                home!!.onActivity { shown = it.getViewModel().uiState.value.selectedGuid }
                shown?.takeIf { it == cdn && MmkvManager.kv().decodeBool("novapulse_smart_failover_armed", false) }
            }
            // The core fails to start: it answers 32 and its service stops.
            Robolectric.buildService(CoreVpnService::class.java).create().get().core.fail("Failed to start core")
            val started = waitFor { shadowOf(app).nextStartedService }
            val service = Robolectric.buildService(CoreVpnService::class.java, started).create().startCommand(0, 1).get()
            val backup = waitForSwitchTo("backup", service)
            assertEquals(FailureReason.CDN_CONNECT_FAILED.name, MmkvManager.kv().decodeString("novapulse_last_switch_reason"))
            assertEquals(backup, MmkvManager.getSelectedServer())
        }
    }
}
