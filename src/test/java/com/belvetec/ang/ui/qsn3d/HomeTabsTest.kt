/*
 * Tests the home screen behind a valid session saved in @Before, which launches QuietStormActivity
 * for every test. Some tests drive the real UI: pasting links into the add form, searching,
 * long-press bulk delete, the CDN info button, and the logs overlay. Others write directly to the
 * view model's uiState or to storage and then assert on what the screen shows. The quota test
 * closes and relaunches the activity so the quota applied to storage is read at start-up. tearDown
 * closes the activity and clears the shared session.
 */
package com.belvetec.ang.ui.qsn3d

import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.core.CdnProvider
import app.core.ConnectLogger
import app.core.DownloadSource
import app.core.LauncherManager
import app.core.LogLevel
import app.core.MessageCenterRepository
import app.core.MmkvManager
import app.core.ServerEntry
import app.core.SubscriptionQuotaManager
import app.core.copy
import com.belvetec.ang.senpai.MessageCenterItem
import com.belvetec.ang.senpai.SubscriptionQuotaInfo
import com.quietstorm.ng.R
import kotlinx.coroutines.flow.update
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The home behind a seeded licence session: the configs tab's add form, rows, search and bulk
 * delete; the home tab's status ring with the selected server and its buttons, the subscription's quota card and
 * details, its CDN button's info overlay; a notice on the state as its dialog; the logs
 * overlay's own lines and filters.
 */
@RunWith(RobolectricTestRunner::class)
class HomeTabsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var home: ActivityScenario<QuietStormActivity>
    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private fun text(id: Int) = app.getString(id)
    /**
     * Substring matching also counts labels embedded in longer text, such as a row name or a
     * formatted log line.
     */
    private fun shown(label: String) = compose.onAllNodesWithText(label, substring = true).fetchSemanticsNodes().isNotEmpty()

    @Before
    fun seedSession() {
        // The expiry is one hour ahead in epoch seconds, so the home opens past the activation
        // gate.
        LauncherManager.saveSession("AB12-CDEF-3456", "s1", "token", "", System.currentTimeMillis() / 1000 + 3600)
        home = ActivityScenario.launch(QuietStormActivity::class.java)
    }

    @After
    fun tearDown() {
        home.close()
        LauncherManager.licenseSession = null
    }

    @Test
    fun configsAddFormImportsPastedLinksThenSearchAndBulkDelete() {
        compose.onNode(hasText(text(R.string.qsn3d_tab_configs)) and isSelectable()).performClick()
        // The title text can match more than one node, so the first match is clicked.
        compose.onAllNodesWithText(text(R.string.novapulse_add_config_title)).onFirst().performClick()
        val links = "vless://0b5c6f0e-2d44-4a39-9a4b-0c7d1e2f3a4b@v.example.org:443?encryption=none&type=ws&path=%2Fws&security=tls&sni=v.example.org#VLESS%20one\n" +
            "trojan://secret@t.example.org:8443#trojan%20two"
        (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("links", links))
        // The paste button reads the clipboard set just above, so the clip must be in place before
        // this click.
        compose.onNodeWithText(text(R.string.novapulse_add_config_paste_btn)).performClick()
        compose.onNodeWithText(text(R.string.novapulse_add_config_save_btn)).performScrollTo().performClick()
        // Both rows show, the CDN-type vless one included.
        compose.waitUntil(10_000) { shown("VLESS one") && shown("trojan two") }

        // The first text field is taken to be the configs search.
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput("trojan")
        compose.waitUntil(5_000) { !shown("VLESS one") }
        // Clearing the search brings back the filtered-out row.
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextClearance()
        compose.waitUntil(5_000) { shown("VLESS one") }

        // A long press opens the bulk selection with that row; delete removes it alone. The import's
        // delay test ends with a status (key 74) that clears the selection, so press again if it did.
        repeat(5) {
            // The row is long-pressed only while the delete action is missing. Each of the five
            // rounds then sleeps, idles the looper and waits for Compose, so a status that clears
            // the selection has time to land before the next check.
            if (!shown(text(R.string.action_delete))) {
                compose.onNodeWithText("trojan two", substring = true).performTouchInput { longClick() }
                compose.waitForIdle()
            }
            // A real sleep lets off-main work finish, which idling the looper alone does not wait
            // for.
            Thread.sleep(200)
            android.os.Looper.getMainLooper().let { org.robolectric.Shadows.shadowOf(it).idle() }
            compose.waitForIdle()
        }
        compose.onNodeWithText(text(R.string.action_delete)).performClick()
        compose.waitUntil(10_000) { !shown("trojan two") }
        // Only the pressed row is deleted.
        compose.onNodeWithText("VLESS one", substring = true).assertExists()
    }

    @Test
    fun theHomeTabShowsTheStatusRingWithTheSelectedServerAndItsButtons() {
        // The entry's id g1 becomes selectedConfigId below. Its 42L matches connectedConfigName
        // and is expected on screen as "42 ms".
        val server = ServerEntry("g1", "", "Frankfurt edge", 42L, "", CdnProvider.UNKNOWN, false, DownloadSource.STANDARD, "", true)
        home.onActivity {
            // The state is written directly rather than by connecting. isConnecting true is what
            // the stop button's assertion relies on.
            it.getViewModel().uiState.update { st -> st.copy(isConnecting = true, selectedConfigId = "g1", connectedConfigName = 42L, configs = listOf(server)) }
        }
        compose.waitUntil(5_000) { shown("Frankfurt edge") }
        compose.onNodeWithText(text(R.string.novapulse_connect_stop_btn)).assertExists()
        compose.onNodeWithText("42 ms").assertExists()
    }

    @Test
    fun theHomeTabShowsTheQuotaCardAndSubscriptionDetailsFromTheStart() {
        // QuotaCard (its plan and remaining-traffic labels) and SubscriptionDetailsContent (its title
        // and rows) under the status ring; with no subscription loaded both read as unlimited.
        compose.waitUntil(5_000) { shown(text(R.string.novapulse_sub_plan_label)) && shown(text(R.string.novapulse_sub_dates_title)) }
        // The label can appear more than once, so one match is enough.
        compose.onAllNodesWithText(text(R.string.novapulse_remaining_traffic_label)).onFirst().assertExists()
        compose.onNodeWithText(text(R.string.novapulse_sub_last_synced)).assertExists()
        // The card's title and its detail box (ProfileTextComposable's default row) both read unlimited.
        compose.onAllNodesWithText(text(R.string.novapulse_unlimited)).assertCountEquals(2)
    }

    @Test
    fun aUsedUpQuotaReadsAsNoneLeftNotUnlimited() {
        // The activity is closed first so that the relaunch loads the quota applied below.
        home.close()
        // 2L shl 30 is 2 × 2^30 = 2,147,483,648 bytes. Downloaded equals total, so nothing is
        // left.
        SubscriptionQuotaManager.applyQuota(MmkvManager.DEFAULT_SUBSCRIPTION, SubscriptionQuotaInfo(downloadBytes = 2L shl 30, totalBytes = 2L shl 30))
        home = ActivityScenario.launch(QuietStormActivity::class.java)
        val gb = text(R.string.novapulse_unit_gb)
        // The card shows used over total, both with two decimals and the resource's GB unit.
        compose.waitUntil(5_000) { shown("2.00 $gb / 2.00 $gb") }
        // The card's title and its meter: none left, not unlimited.
        compose.onNodeWithText("0.00 $gb").assertExists()
        // The meter reads 0%, matching 0.00 left out of 2.00.
        compose.onNodeWithText("0%").assertExists()
    }

    @Test
    fun theHomeTabsInfoActionOpensTheInfoOverlay() {
        // The CDN button's overlay is recognised by its features title.
        compose.onNodeWithText(text(R.string.qsn3d_cdn)).performClick()
        compose.onNodeWithText(text(R.string.novapulse_promo_features_title)).assertExists()
    }

    @Test
    fun aNoticeOnTheStateShowsAsItsDialogAndDismisses() {
        // Setting dialogMessage on the state is enough to show the notice dialog.
        home.onActivity { it.getViewModel().uiState.update { st -> st.copy(dialogMessage = "Scheduled maintenance tonight") } }
        compose.waitUntil(5_000) { shown("Scheduled maintenance tonight") }
        compose.onNodeWithText(text(R.string.novapulse_notice_ack_btn)).performClick()
        compose.waitUntil(5_000) { !shown("Scheduled maintenance tonight") }
        // Acknowledging the notice leaves no active notice dialog in the state.
        home.onActivity { assertNull(it.getViewModel().uiState.value.activeNoticeDialog) }
    }

    @Test
    fun anAutoShownMessageIsRememberedPastAHundredEarlierOnes() {
        // One hundred earlier ids, old1 to old100, are stored comma-joined, so adding m1 takes the
        // list past a hundred.
        MessageCenterRepository.prefs.putString("np_auto_shown_msg_ids", (1..100).joinToString(",") { "old$it" })
        // The item's id is m1, and "Tonight" is the text the test waits for on screen.
        val item = MessageCenterItem("m1", "server", "Maintenance", "Tonight", "summary", "info", "info", "", "all", 0L, null, 0L, 1,
            true, true, "", "", "", false, false, false, 100L)
        // The message is fed straight to the view model, without a fetch from the message center.
        home.onActivity { it.getViewModel().showNextAutoMessage(arrayListOf(item)) }
        compose.waitUntil(5_000) { shown("Tonight") }
        // The new id must still be in the stored list after it is recorded alongside the hundred
        // older ones.
        assertTrue("m1" in MessageCenterRepository.getAutoShownMsgIds())
    }

    @Test
    fun logsOverlayListsTheAppsOwnLinesAndFilters() {
        // Two lines with different levels and distinct words, so each filter's effect can be seen.
        ConnectLogger.log(LogLevel.INFO, "SmartConnect", "alpha probe started")
        ConnectLogger.log(LogLevel.WARN, "Failover", "beta edge slow")
        home.onActivity { it.getViewModel().uiState.update { st -> st.copy(isVpnModeEnabled = true) } }
        // The overlay's main action refreshes the lines (logcat, then the app's own connect log).
        compose.onNodeWithText(app.getString(android.R.string.ok)).performClick()
        // Lines appear as level, tag, a colon, then the message.
        compose.waitUntil(10_000) { shown("INFO SmartConnect: alpha probe started") && shown("WARN Failover: beta edge slow") }

        // The WARN filter hides the INFO line.
        compose.onNodeWithText(text(R.string.novapulse_logs_filter_warn)).performClick()
        compose.waitUntil(5_000) { !shown("alpha probe started") }
        compose.onNodeWithText("beta edge slow", substring = true).assertExists()

        compose.onNodeWithText(text(R.string.novapulse_logs_filter_all)).performClick()
        // Upper-case "ALPHA" still finds "alpha probe started", so the search ignores case.
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput("ALPHA")
        compose.waitUntil(5_000) { shown("alpha probe started") && !shown("beta edge slow") }
    }
}
