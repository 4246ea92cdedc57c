/*
 * Drives the home activity under Robolectric with a licence session saved an hour ahead. Tabs are
 * switched by their selectable labels, and each test checks the screen together with the stores
 * behind it: MMKV keys, WorkManager, the clipboard, started intents and the message cache. Tests
 * that reach the network first give the active network Wi-Fi, internet and not-VPN capabilities,
 * then point CloudRangeProvider at a local URL through a system property. tearDown undoes the
 * shared global state (the property, the activity, the ranges source, DiscoveryManager and the
 * licence session) so that none of it carries into the next test.
 */
package com.belvetec.ang.ui.qsn3d

import android.app.Application
import android.content.ClipboardManager
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.core.AboutRowAction
import app.core.CdnProvider
import app.core.CloudRangeProvider
import app.core.CloudRangesStandIn
import app.core.ConfigUtils
import app.core.DiscoveryManager
import app.core.LauncherManager
import app.core.MessageCenterRepository
import app.core.MmkvManager
import app.core.SubscriptionQuotaManager
import com.belvetec.ang.senpai.MessageCenterItem
import com.belvetec.ang.senpai.SubscriptionQuotaInfo
import com.google.gson.Gson
import com.quietstorm.ng.R
import java.net.InetAddress
import java.net.ServerSocket
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The home's ranges and settings tabs with a seeded licence session: the CloudFront sync against
 * the ranges stand-in, a manual discovery stopped from the banner, the discovery switch as
 * post-connect discovery reads it, the settings' labelled actions, language, 2-hour switch and
 * logout, and the message centre's read mark.
 */
@RunWith(RobolectricTestRunner::class)
class RangesSettingsTabsTest {
    /**
     * createEmptyComposeRule attaches to no activity of its own; the tree it queries is whatever
     * ActivityScenario has launched in the test.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Held so tearDown can close a ranges source a test started; it stays null in tests that start
     * none.
     */
    private var ranges: CloudRangesStandIn? = null
    /**
     * Only the last launched home is closed here; a test that relaunches closes the previous
     * scenario itself before launchSeeded overwrites this.
     */
    private var home: ActivityScenario<QuietStormActivity>? = null
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun tearDown() {
        // The URL property is global to the JVM, so it is cleared before anything else to keep a
        // later test from fetching from this test's address.
        System.clearProperty(CloudRangeProvider.RANGES_URL_PROPERTY)
        home?.close()
        ranges?.close()
        // DiscoveryManager is a shared object; it is reset after the activity closes so a
        // discovery started here is not seen by the next test.
        DiscoveryManager.reset()
        // Clearing the session means every test starts without a licence until launchSeeded saves
        // one.
        LauncherManager.licenseSession = null
    }

    private fun text(id: Int) = app.getString(id)

    private fun launchSeeded() {
        // The expiry is in epoch seconds, one hour ahead (currentTimeMillis / 1000 + 3600), and
        // the session is saved before launch so the home is opened with it already stored.
        LauncherManager.saveSession("AB12-CDEF-3456", "s1", "token", "", System.currentTimeMillis() / 1000 + 3600)
        home = ActivityScenario.launch(QuietStormActivity::class.java)
    }

    private fun tab(id: Int) {
        // Matching on label and selectability picks the tab itself, not some other text on the
        // screen with the same words.
        compose.onNode(hasText(text(id)) and isSelectable()).performClick()
        compose.waitForIdle()
    }

    private fun scrollTo(label: String) {
        // Relies on exactly one scrollable node being on screen; with none or several, onNode
        // fails when the scroll is performed.
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(label))
    }

    /** A Wi-Fi network with internet, not a VPN: the one the CloudFront sync and discovery ask for. */
    private fun physicalNetwork() {
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN)
        // The capabilities are attached to the current active network, so code that reads that
        // network's capabilities sees Wi-Fi, internet and not-VPN.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    @Test
    fun rangesTabSyncsCloudFrontFromTheStandInAndCopiesThem() {
        physicalNetwork()
        val stand = CloudRangesStandIn.start(listOf("13.32.7.1/15", "99.84.0.0/16")).also { ranges = it }
        // Set before the sync is clicked so the fetch goes to the local URL, not to the real
        // ranges document.
        System.setProperty(CloudRangeProvider.RANGES_URL_PROPERTY, stand.url())
        launchSeeded()
        tab(R.string.qsn3d_tab_ranges)

        // The first "CloudFront" is the provider chip, the second the sync.
        compose.onAllNodesWithText("CloudFront")[0].performClick()
        compose.onAllNodesWithText("CloudFront")[1].performClick()
        // The sync finishes asynchronously, so the test waits up to 10 s for the fetched range to
        // render instead of relying on idleness.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("99.84.0.0/16", substring = true).fetchSemanticsNodes().isNotEmpty() }
        // Exactly one request, for /ip-ranges.json; a second sync or a retry would make this list
        // longer and fail the check.
        assertEquals(listOf("/ip-ranges.json"), stand.requests)
        compose.onNodeWithText("13.32.0.0/15", substring = true).assertExists()
        // The first commit's page: the stats card counts the two fetched ranges.
        compose.onNodeWithText("FETCHED 2").assertExists()

        // The copy button can be below the fold, so the scroll comes before the click.
        scrollTo(app.getString(android.R.string.copy))
        compose.onNodeWithText(app.getString(android.R.string.copy)).performClick()
        compose.waitForIdle()
        val clip = app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString()
        assertEquals(listOf("13.32.0.0/15", "99.84.0.0/16"), clip.lines())
    }

    @Test
    fun aCloudFrontDiscoveryStoppedFromTheBannerReturnsItToIdle() {
        physicalNetwork()
        // The ranges document never answers, so the discovery still runs when it is stopped.
        val silent = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).apply { soTimeout = 10_000 }
        // Port 0 has the system pick a free loopback port (backlog 1); the ranges URL names that
        // port, so the fetch connects but never gets a reply.
        System.setProperty(CloudRangeProvider.RANGES_URL_PROPERTY, "http://127.0.0.1:${silent.localPort}/ip-ranges.json")
        // Imported before launch so the home starts with a stored trojan profile.
        ConfigUtils.importConfigs("trojan://secret@t.example.org:443#edge", "", false)
        launchSeeded()
        tab(R.string.qsn3d_tab_ranges)
        compose.onAllNodesWithText("CloudFront")[0].performClick()
        // The banner's label is also the idle state's start action; its reappearance later is how
        // the test tells that discovery went back to idle.
        val start = text(R.string.qsn3d_post_connect_discovery_banner)
        compose.onNodeWithText(start).performClick()
        // accept blocks until the discovery's fetch connects, or throws once soTimeout's 10 s runs
        // out, so cancel is only clicked while that request is open; use closes both sockets when
        // the block ends.
        silent.use {
            it.accept().use {
                compose.onNodeWithText(text(R.string.qsn3d_cancel)).performClick()
                compose.waitUntil(10_000) { compose.onAllNodesWithText(start).fetchSemanticsNodes().isNotEmpty() }
            }
        }
    }

    @Test
    fun discoverySwitchIsWhatPostConnectDiscoveryReads() {
        // Cleared first so the assertNull below can pass only if onPostConnect starts nothing.
        DiscoveryManager.discoveryJob = null
        launchSeeded()
        tab(R.string.qsn3d_tab_settings)
        val label = text(R.string.qsn3d_post_connect_discovery_banner)
        // One click flips the discovery switch; with it in that state, the call below must leave
        // discoveryJob null.
        compose.onNode(isToggleable() and hasText(label)).performClick()
        compose.waitForIdle()
        // The same arguments are used in both calls, so the switch is the only thing that differs
        // between the two checks.
        DiscoveryManager.onPostConnect(app, "guid", CdnProvider.CLOUDFLARE, arrayListOf(CdnProvider.CLOUDFRONT))
        assertNull(DiscoveryManager.discoveryJob)

        // A second click flips the switch back, and the same call now has to set discoveryJob.
        compose.onNode(isToggleable() and hasText(label)).performClick()
        compose.waitForIdle()
        DiscoveryManager.onPostConnect(app, "guid", CdnProvider.CLOUDFLARE, arrayListOf(CdnProvider.CLOUDFRONT))
        assertNotNull(DiscoveryManager.discoveryJob)
    }

    @Test
    fun settingsTabLabelsItsActionsAndRunsTheTwoHourSwitchLanguageAndLogout() {
        launchSeeded()
        tab(R.string.qsn3d_tab_settings)
        for (id in intArrayOf(R.string.novapulse_license_scan_qr, R.string.title_logcat, R.string.qsn3d_settings_messages,
                R.string.novapulse_plans_open_btn, R.string.qsn3d_settings_logout)) {
            // Each label is scrolled into view first, because an item below the fold is not found
            // otherwise.
            scrollTo(text(id))
            compose.onNodeWithText(text(id)).assertExists()
        }

        // The 2-hour switch (on by default): off, then on again, which queues the periodic
        // optimisation with WorkManager.
        scrollTo(text(R.string.optimize_consent_text))
        val optimize = compose.onNode(isToggleable() and hasText(text(R.string.optimize_consent_text)))
        optimize.performClick()
        compose.waitForIdle()
        // The default passed to decodeBool is true, so false can only come from a stored false;
        // the later check uses false as its default for the same reason.
        assertFalse(MmkvManager.kv().decodeBool("qsn_auto_2h_optimize_enabled", true))
        optimize.performClick()
        compose.waitForIdle()
        assertTrue(MmkvManager.kv().decodeBool("qsn_auto_2h_optimize_enabled", false))
        // get() blocks on the future; at least one ENQUEUED entry under the unique name
        // qsn_smart_2h_optimize is required.
        assertTrue(WorkManager.getInstance(app).getWorkInfosForUniqueWork("qsn_smart_2h_optimize").get().any { it.state == WorkInfo.State.ENQUEUED })

        // The core mode, chosen from DualToggleContent's second menu.
        scrollTo(text(R.string.qsn3d_settings_core_mode))
        compose.onNodeWithText(text(R.string.qsn3d_settings_core_mode)).performClick()
        compose.onNodeWithText("Proxy only").performClick()
        compose.waitForIdle()
        // The chosen option's text is stored as is under pref_mode, not as an index.
        assertEquals("Proxy only", MmkvManager.storage().decodeString("pref_mode"))

        // The language: stored, and the home comes back in it.
        scrollTo("English")
        compose.onNodeWithText("English").performClick()
        compose.waitForIdle()
        assertEquals("en", MmkvManager.storage().decodeString("pref_language"))
        // Read from the activity's current configuration, so only a home brought back in English
        // passes.
        home!!.onActivity { assertEquals("en", it.resources.configuration.locales[0].language) }

        // Logout returns to the activation gate.
        tab(R.string.qsn3d_tab_settings)
        // The tab is selected again after the language change, then scrolled to logout.
        scrollTo(text(R.string.qsn3d_settings_logout))
        compose.onNodeWithText(text(R.string.qsn3d_settings_logout)).performClick()
        // The activation gate is recognised by a text field appearing; the next check also
        // requires the settings tab to be gone.
        compose.waitUntil(10_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        assertTrue(compose.onAllNodes(hasText(text(R.string.qsn3d_tab_settings)) and isSelectable()).fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun settingsLicenceCardSummarisesTheFirstSubscriptionsQuotaAndOpensItsDetails() {
        // 512 shl 20 is 536,870,912 bytes (512 MiB) downloaded and 2 shl 30 is 2,147,483,648 bytes
        // (2 GiB) in total, which leaves 1,610,612,736 bytes, shown with two decimals as 1.50.
        SubscriptionQuotaManager.applyQuota(MmkvManager.DEFAULT_SUBSCRIPTION, SubscriptionQuotaInfo(downloadBytes = 512L shl 20, totalBytes = 2L shl 30))
        launchSeeded()
        tab(R.string.qsn3d_tab_settings)
        // SubscriptionSettingsContent: the first subscription (the default one) and its remaining quota (1.5 of 2 GiB).
        val quota = app.getString(R.string.novapulse_settings_quota_summary_fmt, "1.50 " + text(R.string.novapulse_unit_gb))
        // The expected row joins the subscription's name and the quota with two spaces, a U+2022
        // bullet and two spaces; changing that separator breaks the match.
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Default  \u2022  $quota").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(text(R.string.novapulse_view_details_chevron)).performClick()
        compose.waitForIdle()
        // The details show as a view-model flag, not as a new activity, so the flag is read
        // through onActivity.
        home!!.onActivity { assertTrue(it.getViewModel().uiState.value.showSubscriptionDetails) }
    }

    @Test
    fun plansOpenAndAMessageMarkedReadStaysReadAfterARestart() {
        // Built with positional arguments in MessageCenterItem's constructor order, with the title
        // Maintenance that the overlay is later matched on.
        val item = MessageCenterItem("m1", "server", "Maintenance", "Tonight", "summary", "info", "info", "", "all", 0L, null, 0L, 1,
            false, true, "", "Read more", "https://example.org/news", false, false, false, 100L)
        // Written to the message cache as a JSON list before launch, so the home finds it there
        // without a fetch.
        MessageCenterRepository.prefs.putString("np_cached_messages_json", Gson().toJson(listOf(item)))
        launchSeeded()
        tab(R.string.qsn3d_tab_settings)
        scrollTo(text(R.string.novapulse_plans_open_btn))
        compose.onNodeWithText(text(R.string.novapulse_plans_open_btn)).performClick()
        compose.waitForIdle()
        home!!.onActivity { assertTrue(it.getViewModel().uiState.value.showPlansScreen) }
        // The built-in plans' cards (the first commit's PlanCardContent): title, badge, flexible-devices
        // chip, the price column (SalesPlanItemContent) and the card's button.
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text(R.string.novapulse_plans_price_label)).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithText("بسته حجمی انعطاف\u200cپذیر (۵ تا ۳۰ گیگابایت)")[0].assertExists()
        compose.onAllNodesWithText("اقتصادی")[0].assertExists()
        compose.onAllNodesWithText(text(R.string.novapulse_plans_devices_flexible))[0].assertExists()
        compose.onAllNodesWithText("هر گیگابایت ۶,۰۰۰ تومان (۵ تا ۳۰ گیگ)")[0].assertExists()
        // Counts every node with the open-plans text; two or more means the cards carry their own
        // buttons as well.
        assertTrue(compose.onAllNodesWithText(text(R.string.novapulse_plans_open_btn)).fetchSemanticsNodes().size >= 2)
        // The contact section (PlanContactSection) below the cards: its Telegram button opens the app's Telegram address.
        compose.onNode(hasScrollToNodeAction() and hasAnyDescendant(hasText(text(R.string.novapulse_plans_price_label))))
            .performScrollToNode(hasText(text(R.string.novapulse_plans_contact_title)))
        compose.onNodeWithText(text(R.string.novapulse_promo_telegram_btn)).performClick()
        // Drains every started-activity intent until the shadow returns null, because other starts
        // can be queued ahead of the link's.
        val opened = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        assertTrue(opened.any { it.action == Intent.ACTION_VIEW && it.dataString == AboutRowAction.TG_CHANNEL_URL })
        // Closed before relaunching so the next home is a fresh activity reading only persisted
        // state.
        home!!.close()

        launchSeeded()
        tab(R.string.qsn3d_tab_settings)
        scrollTo(text(R.string.qsn3d_settings_messages))
        compose.onNodeWithText(text(R.string.qsn3d_settings_messages)).performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Maintenance").fetchSemanticsNodes().isNotEmpty() }
        // The overlay's own OK (reload) comes first, then the message's.
        compose.onAllNodesWithText(app.getString(android.R.string.ok))[1].performClick()
        // Waits on the cache rather than on the screen, so the read mark has to be persisted.
        compose.waitUntil(10_000) { MessageCenterRepository.loadCachedMessages().single().isRead }
        home!!.close()

        launchSeeded()
        // The third launch reads the unread count from stored state only; 0 shows that the read
        // mark outlived the restart.
        home!!.onActivity { assertEquals(0, it.getViewModel().uiState.value.unreadMessageCount) }
        assertTrue(MessageCenterRepository.loadCachedMessages().single().isRead)
    }
}
