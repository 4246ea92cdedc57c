package com.belvetec.ang.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.core.ActivityHelper
import app.core.ConfigUtils
import app.core.EdgeStandIn
import app.core.IspInfo
import app.core.MmkvManager
import com.belvetec.ang.service.CfScanService
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The edge scan screen (the first commit's ScanPanels) over a CDN-type (vless ws tls) profile on
 * the edge stand-in's port, with app.scan.cidr at 127.0.0.1/32: discovery's and the scan's
 * progress panels, the best address applied; and with the stand-in down.
 */
@RunWith(RobolectricTestRunner::class)
class CfScanTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    lateinit var edge: EdgeStandIn
    lateinit var guid: String

    companion object {
        @JvmStatic
        @BeforeClass
        fun cidr() {
            System.setProperty("app.scan.cidr", "127.0.0.1/32")
        }

        @JvmStatic
        @AfterClass
        fun clearCidr() {
            System.clearProperty("app.scan.cidr")
        }
    }

    @Before
    fun seed() {
        edge = EdgeStandIn.start(0)
        MMKV.initialize(ApplicationProvider.getApplicationContext())
        ConfigUtils.importConfigs(
            "vless://0b5a0b8e-3d6c-4f59-9f0e-9c1c4b2c1a11@cdn.example.org:${edge.port}?type=ws&security=tls&sni=cdn.example.org&host=cdn.example.org&path=%2F#cdn",
            "", false,
        )
        guid = MmkvManager.getAllGuids().single()
    }

    @After
    fun stop() = edge.close()

    private fun open(): ActivityScenario<Activity> = ActivityScenario.launchActivityForResult(
        Intent(ApplicationProvider.getApplicationContext(), CfScanActivity::class.java).putExtra("guid", guid),
    )

    var servicesRun = 0
    val app get() = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())

    /**
     * Runs the services the screen started (Robolectric starts none itself), up to maxServices in
     * all, until tag (if any) shows and done holds.
     */
    private fun waitForTag(tag: String?, maxServices: Int = Int.MAX_VALUE, done: () -> Boolean = { true }) = compose.waitUntil(30_000) {
        shadowOf(Looper.getMainLooper()).idle()
        if (servicesRun < maxServices) app.nextStartedService?.let {
            Robolectric.buildService(CfScanService::class.java, it).create().startCommand(0, 1)
            servicesRun++
        }
        done() && (tag == null || compose.onAllNodes(androidx.compose.ui.test.hasTestTag(tag)).fetchSemanticsNodes().isNotEmpty())
    }

    private fun shown(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun discoveryThenScanAppliesTheStandInAddress() {
        val scenario = open()
        compose.onNodeWithTag("isp_name").performTextInput("home-isp")
        compose.onNodeWithTag("discover").performClick()
        // The first commit's panels: discovery's header and count before its service runs; once
        // it has run (the scan's service queued, not yet run), the scan's header and progress row.
        compose.onNodeWithText("[ RANGE DISCOVERY ]").assertExists()
        compose.onNodeWithText("[ 0 GOOD ]").assertExists()
        waitForTag(null, maxServices = 1) { app.peekNextStartedService() != null }
        compose.onNodeWithText("🔍 targeted scan — home-isp").assertExists()
        compose.onNodeWithText("در حال اسکن...").assertExists()
        compose.onNodeWithText("0 / 30").assertExists()
        // The scan runs: the done header, the result card with its best mark, the answering count.
        waitForTag("best_ip")
        assert(edge.uploaded > 0)
        compose.onNodeWithText("✅ scan complete — home-isp").assertExists()
        compose.onNodeWithText("127.0.0.1").assertExists()
        compose.onNodeWithText(" 🥇 Best ").assertExists()
        compose.onNodeWithText("  ✓ 1  ").assertExists()
        compose.onNodeWithTag("apply_best").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Activity.RESULT_OK, scenario.result.resultCode)
        assertEquals("127.0.0.1", scenario.result.resultData.getStringExtra("applied_ip"))
        assertEquals("127.0.0.1", MmkvManager.getProfile(guid)!!.server)

        // The ISP found by discovery is saved: listed after a restart, then deleted.
        val again = open()
        waitForTag("isp_name") { shown("home-isp") }
        compose.onNodeWithText("حذف").performClick()
        compose.waitForIdle()
        assertEquals(0, ActivityHelper.loadProfiles(ApplicationProvider.getApplicationContext()).size)
        again.close()
    }

    /** Two saved ISPs scanned one after the other, each service destroyed once it stopped itself. */
    @Test
    @Config(qualifiers = "h1600dp")
    fun aScanAfterADestroyedServiceStillProbes() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val isps = listOf("first", "second")
        context.getSharedPreferences("isp_profiles", 0).edit().putString("profiles", ActivityHelper.serializeProfiles(
            isps.map { IspInfo(it, listOf("127.0.0.1/32"), listOf(), listOf("127.0.0.1/32"), 0) })).commit()
        isps.forEachIndexed { i, isp ->
            open().use {
                compose.onAllNodesWithText("اسکن IP")[i].performClick()
                shadowOf(Looper.getMainLooper()).idle()
                val service = Robolectric.buildService(CfScanService::class.java, app.nextStartedService).create().startCommand(0, 1)
                waitForTag(null) { shown("✅ scan complete — $isp") && shadowOf(service.get()).isStoppedBySelf }
                service.destroy()
                compose.onNodeWithText("127.0.0.1").assertExists()
            }
        }
    }

    @Test
    fun withTheStandInDownTheScanEndsWithNoResult() {
        edge.close()
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // Discovery finds nothing and returns to the ISP choice, saving no ISP.
        open()
        compose.onNodeWithTag("isp_name").performTextInput("down-isp")
        compose.onNodeWithTag("discover").performClick()
        waitForTag("discover") { servicesRun == 1 && CfScanService.session == null }
        assertEquals(0, ActivityHelper.loadProfiles(context).size)
        // A saved ISP's scan ends with no best address.
        context.getSharedPreferences("isp_profiles", 0).edit().putString("profiles",
            ActivityHelper.serializeProfiles(listOf(IspInfo("saved", listOf("127.0.0.1/32"), listOf(), listOf("127.0.0.1/32"), 0)))).commit()
        open()
        compose.onNodeWithText("اسکن IP").performClick()
        waitForTag(null) { shown("✅ scan complete — saved") }
        compose.onNodeWithTag("best_ip").assertDoesNotExist()
    }
}
