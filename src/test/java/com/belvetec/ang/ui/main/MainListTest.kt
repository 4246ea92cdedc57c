package com.belvetec.ang.ui.main

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isNotDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.core.ConfigType
import app.core.ConfigUtils
import app.core.MmkvManager
import app.core.ShareLinkImportTest
import com.belvetec.ang.dto.entities.ProfileItem
import com.belvetec.ang.dto.entities.SubscriptionItem
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** MainActivity's server list over profiles imported through ConfigUtils.importConfigs. */
@RunWith(RobolectricTestRunner::class)
class MainListTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    lateinit var guids: List<String>

    @Before
    fun importProfiles() {
        MMKV.initialize(ApplicationProvider.getApplicationContext())
        ConfigUtils.importConfigs(
            "trojan://secret@t.example.org:8443#first\nsocks://dXNlcjpwYXNz@s.example.org:1080#second", "", false
        )
        guids = MmkvManager.getAllGuids()
        assertEquals(2, guids.size)
    }

    private fun start(): ActivityScenario<Activity> =
        ActivityScenario.launch(MainActivity::class.java as Class<Activity>)

    private fun waitFor(condition: () -> Boolean) {
        compose.waitUntil(10_000) {
            shadowOf(Looper.getMainLooper()).idle()
            condition()
        }
    }

    /** A row of the app's list, found by its remarks (its title). */
    private fun rowShown(remarks: String) = compose.onAllNodes(hasText(remarks)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun listsImportedProfilesAndImportsFromTheClipboard() {
        start()
        waitFor { rowShown("second") }
        compose.onNode(hasText("first") and hasText("t.example.org:8443", substring = true)).assertExists()
        // The first import was selected on saving (the row's mark is a plain bar).
        assertEquals(guids[0], MmkvManager.getSelectedServer())

        val clipboard = ApplicationProvider.getApplicationContext<Context>().getSystemService(ClipboardManager::class.java)!!
        // One link of each protocol: one profile each, every one listed.
        clipboard.setPrimaryClip(ClipData.newPlainText("links", ShareLinkImportTest.ALL))
        menu("Import from clipboard")
        waitFor { MmkvManager.getAllGuids().size == 11 }
        for (guid in MmkvManager.getAllGuids()) {
            serverList().performScrollToNode(hasText(MmkvManager.decodeServerConfig(guid)!!.remarks))
        }
        // A malformed link: the code's failure message, and no profile.
        clipboard.setPrimaryClip(ClipData.newPlainText("links", "vless://id@v.example.org:443#no-parameters"))
        menu("Import from clipboard")
        waitFor { ShadowToast.getTextOfLatestToast() == "Failed" }
        assertEquals(11, MmkvManager.getAllGuids().size)
    }

    @Test
    fun clickingARowStoresItAsSelected() {
        start()
        waitFor { rowShown("second") }
        compose.onNodeWithText("second").performClick()
        assertEquals(guids[1], MmkvManager.getSelectedServer())
    }

    @Test
    fun removingARowRemovesItFromStorageAndTheListButNotTheSelectedOne() {
        start()
        waitFor { rowShown("second") }
        remove("second", guids[1])
        waitFor { !rowShown("second") }
        assertNull(MmkvManager.decodeServerConfig(guids[1]))
        assertEquals(listOf(guids[0]), MmkvManager.getAllGuids())

        remove("first", guids[0])
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(MmkvManager.decodeServerConfig(guids[0]))
        assertEquals("This action is not allowed", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun withTheConfirmSettingRemovalWaitsForTheDialog() {
        MmkvManager.settingsStorage().encode("pref_confirm_remove", true)
        start()
        waitFor { rowShown("second") }
        remove("second", guids[1])
        assertNotNull(MmkvManager.decodeServerConfig(guids[1]))
        compose.onNodeWithTag("confirm_remove").performClick()
        waitFor { MmkvManager.decodeServerConfig(guids[1]) == null }
    }

    @Test
    fun listMenuRemovesDuplicatesAndInvalidServersAndSortsByDelay() {
        // A copy of the second server under other remarks, and a server with no address.
        val copy = MmkvManager.saveProfile(MmkvManager.decodeServerConfig(guids[1])!!.copy(remarks = "copy"), "")
        val invalid = MmkvManager.saveProfile(ProfileItem(ConfigType.SOCKS, remarks = "invalid"), "")
        start()
        waitFor { rowShown("second") }
        // The app's rows are taller than one line: the fourth is scrolled to.
        serverList().performScrollToNode(hasText("invalid"))
        menu("Remove duplicate configs")
        waitFor { MmkvManager.decodeServerConfig(copy) == null }
        menu("Delete invalid configs")
        waitFor { MmkvManager.decodeServerConfig(invalid) == null && !rowShown("invalid") }
        assertEquals(guids, MmkvManager.getAllGuids())

        // Tested servers by delay, untested ones last.
        MmkvManager.saveDelay(300L, guids[0])
        MmkvManager.saveDelay(0L, guids[1])
        val third = MmkvManager.saveProfile(MmkvManager.decodeServerConfig(guids[0])!!.copy(remarks = "fast", server = "f.example.org"), "")
        MmkvManager.saveDelay(80L, third)
        menu("Sort by test results")
        waitFor { MmkvManager.getAllGuids() == listOf(third, guids[0], guids[1]) }
    }

    @Test
    fun reloadSearchAndGroupTabsFollowStorage() {
        val sub = MmkvManager.putSubscription("", SubscriptionItem(remarks = "mine"))
        val subbed = MmkvManager.saveProfile(MmkvManager.decodeServerConfig(guids[0])!!.copy(remarks = "subbed", subscriptionId = sub), "")
        start()
        waitFor { rowShown("second") }
        // A server stored behind the list's back shows after Reload.
        val later = MmkvManager.saveProfile(MmkvManager.decodeServerConfig(guids[0])!!.copy(remarks = "later"), "")
        menu("Reload")
        waitFor { rowShown("later") }
        // The search keeps the servers whose remarks match (case ignored).
        compose.onNodeWithTag("search").performTextInput("SEC")
        waitFor { !rowShown("first") && !rowShown("later") && rowShown("second") }
        compose.onNodeWithTag("search").performTextClearance()
        // The subscription's tab lists only its servers and is stored as the chosen group.
        compose.onNodeWithTag("group_$sub").performClick()
        // The pager keeps the next page composed beside the shown one: the other group is not displayed.
        waitFor { rowShown("subbed") && compose.onNodeWithText("second").isNotDisplayed() }
        assertEquals(sub, MmkvManager.settingsStorage().decodeString("cache_subscription_id"))
    }

    /** The shown group's list (the pager around it scrolls too). */
    private fun serverList() = compose.onAllNodes(hasScrollToIndexAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange))[0]

    private fun menu(item: String) {
        compose.onNodeWithTag("list_menu").performClick()
        compose.onNodeWithText(item).performScrollTo().performClick()
    }

    /** The row's first button opens its menu. */
    private fun remove(remarks: String, guid: String) {
        compose.onAllNodes(hasClickAction() and hasAnyAncestor(hasText(remarks)))[0].performClick()
        compose.onNodeWithTag("remove_$guid").performClick()
    }
}
