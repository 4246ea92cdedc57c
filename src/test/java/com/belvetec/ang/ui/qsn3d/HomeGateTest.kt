/*
 * Checks QuietStormActivity's activation gate and its tab bar. The gate test points
 * ServerConfig.PROPERTY at a running LicenseServerStandIn and first expects the empty-key prompt
 * as a toast. It then submits a key, waits for a redeem POST to reach the server, and accepts the
 * refusal text either as a toast or on screen. The tab test saves a session that expires an hour
 * ahead, so the tabs show without the gate. tearDown clears the property, closes whatever was
 * started, and nulls LauncherManager.licenseSession so no session carries into another test.
 */
package com.belvetec.ang.ui.qsn3d

import android.app.Application
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.core.LauncherManager
import app.core.TabKind
import com.quietstorm.ng.R
import np.core.LicenseServerStandIn
import np.core.ServerConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * The home: its activation gate while no licence session is active (the code's empty-key message,
 * a well-formed key refused by the licence stand-in), then, with a session the test seeds, the
 * four tabs.
 */
@RunWith(RobolectricTestRunner::class)
class HomeGateTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * These are nullable because only some tests create them; tearDown closes whichever ones were
     * set.
     */
    private var server: LicenseServerStandIn? = null
    private var home: ActivityScenario<QuietStormActivity>? = null

    @After
    fun tearDown() {
        System.clearProperty(ServerConfig.PROPERTY)
        home?.close()
        server?.close()
        LauncherManager.licenseSession = null
    }

    private fun text(id: Int) = ApplicationProvider.getApplicationContext<Application>().getString(id)

    @Test
    fun gateShowsTheEmptyKeyMessageAndTheRefusal() {
        val stand = LicenseServerStandIn.start().also { server = it }
        // The base URL is taken from the running server, so the activity's licence requests reach
        // it.
        System.setProperty(ServerConfig.PROPERTY, stand.baseUrl())
        home = ActivityScenario.launch(QuietStormActivity::class.java)
        // The key field's keyboard action activates even with no key.
        compose.onNode(hasSetTextAction()).performImeAction()
        compose.waitForIdle()
        // The expected prompt is read from resources, so the test follows any change to that
        // string.
        assertEquals(text(R.string.novapulse_license_enter_prompt), ShadowToast.getTextOfLatestToast())

        compose.onNode(hasSetTextAction()).performTextInput("ab12-cdef-3456")
        compose.onNodeWithText(text(R.string.novapulse_license_activate_btn)).performScrollTo().performClick()
        // requests holds each request line. The trailing space after the path keeps a longer path
        // from matching.
        compose.waitUntil(10_000) { stand.requests.any { it.startsWith("POST /api/v1/license/redeem ") } }
        val refused = "\u06a9\u062f \u0644\u0627\u06cc\u0633\u0646\u0633 \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u0645\u0639\u062a\u0628\u0631 \u0646\u06cc\u0633\u062a \u06cc\u0627 \u06cc\u0627\u0641\u062a \u0646\u0634\u062f."
        // Either form of the refusal is accepted: the toast's text, or the text shown anywhere on
        // screen.
        compose.waitUntil(10_000) {
            refused == ShadowToast.getTextOfLatestToast() || compose.onAllNodesWithText(refused, substring = true).fetchSemanticsNodes().isNotEmpty()
        }
    }

    @Test
    fun activeSessionShowsTheFourTabsAndSwitches() {
        // The expiry is in epoch seconds: the current milliseconds divided by 1000, plus 3600 for
        // one hour ahead.
        LauncherManager.saveSession("AB12-CDEF-3456", "s1", "token", "", System.currentTimeMillis() / 1000 + 3600)
        home = ActivityScenario.launch(QuietStormActivity::class.java)
        for (tab in intArrayOf(R.string.qsn3d_tab_connect, R.string.qsn3d_tab_configs, R.string.qsn3d_tab_ranges, R.string.qsn3d_tab_settings)) {
            compose.onNode(hasText(text(tab)) and isSelectable()).assertExists()
        }
        compose.onNode(hasText(text(R.string.qsn3d_tab_configs)) and isSelectable()).performClick()
        compose.waitForIdle()
        // onActivity runs on the main thread and reads the view model's current state after the
        // click.
        home!!.onActivity { assertEquals(TabKind.Configs, it.getViewModel().uiState.value.activeTab) }
        compose.onNode(hasText(text(R.string.qsn3d_tab_settings)) and isSelectable()).performClick()
        compose.waitForIdle()
        // The tab labelled by qsn3d_tab_settings selects TabKind.Apps.
        home!!.onActivity { assertEquals(TabKind.Apps, it.getViewModel().uiState.value.activeTab) }
    }
}
