/*
 * Opens server editors the way the list does: MainActivity starts an editor for a result, the test
 * builds that activity from the recorded intent, edits it and saves or deletes, then passes the
 * editor's result back to MainActivity with receiveResult and waits for the row to change. Editors
 * are built with ActivityController and kept in editors so that result() can pause, stop and
 * destroy a finished one, which leaves a single editor's Compose tree to query. MMKV is
 * initialised before each test, and every stored outcome is read back through MmkvManager.
 */
package com.belvetec.ang.ui.server

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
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
import app.core.EditServer
import app.core.MmkvManager
import com.belvetec.ang.ui.main.MainActivity
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/**
 * The server editors as the server list opens them (a row's EditServer and the add menu, through
 * MainActivity's editor-result launcher): the generic editor (ServerActivity, DispatchFunction 22's
 * checks), the custom config, proxy chain and policy group editors, and delete.
 */
@RunWith(RobolectricTestRunner::class)
class ServerEditorsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context: Context get() = ApplicationProvider.getApplicationContext()

    @Before
    fun initStore() {
        // Run before each test so imports and the list's reads have an initialised store.
        MMKV.initialize(context)
    }

    /**
     * Runs every task posted to the main looper, for steps that finish no activity and so have
     * nothing to wait on.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(condition: () -> Boolean) = compose.waitUntil(10_000) {
        idle()
        condition()
    }

    private fun shown(text: String, substring: Boolean = false) =
        compose.onAllNodes(hasText(text, substring = substring)).fetchSemanticsNodes().isNotEmpty()

    /** The node, scrolled into the generic editor's lazy form first where there is one. */
    private fun seen(matcher: SemanticsMatcher): SemanticsNodeInteraction {
        // The generic editor's form is tagged profile_form and scrolls, so a field below the fold
        // is scrolled to first; editors without the tag are matched directly.
        if (compose.onAllNodesWithTag("profile_form").fetchSemanticsNodes().isNotEmpty()) {
            compose.onNodeWithTag("profile_form").performScrollToNode(matcher)
        }
        return compose.onNode(matcher)
    }

    private fun field(label: String) = seen(hasSetTextAction() and hasText(label))

    private fun type(label: String, text: String) = field(label).performTextInput(text)

    /** Opens a picked field by its label and picks the option. */
    private fun pick(label: String, option: String) {
        // performScrollTo brings the label's node into view in editors without profile_form; the
        // option is then clicked by its text in the opened menu.
        seen(hasText(label)).performScrollTo().performClick()
        compose.onNodeWithText(option).performClick()
    }

    private fun importOne(link: String): String {
        ConfigUtils.importConfigs(link, "", false)
        // The last guid is taken as the one just imported, which relies on getAllGuids listing
        // newest last.
        return MmkvManager.getAllGuids().last()
    }

    private fun startList(): Pair<ActivityScenario<Activity>, MainActivity> {
        @Suppress("UNCHECKED_CAST")
        val scenario = ActivityScenario.launch(MainActivity::class.java as Class<Activity>)
        var main: MainActivity? = null
        // onActivity runs the block before returning, so main is set by the time the pair is
        // built.
        scenario.onActivity { main = it as MainActivity }
        return scenario to main!!
    }

    /** The editor that the list started for a result, and that start's intent. */
    private fun startedEditor(main: MainActivity): Intent {
        var started: Intent? = null
        // nextStartedActivityForResult is consumed when read, so the poll keeps the first non-null
        // intent it sees.
        waitFor { shadowOf(main).nextStartedActivityForResult?.intent?.also { started = it } != null }
        return started!!
    }

    /**
     * Every built editor is kept here so result() can find its controller and destroy it.
     */
    private val editors = ArrayList<ActivityController<out Activity>>()

    /**
     * A copy of the intent with the class set: extras such as guid or createConfigType carry over
     * while the component names the editor built.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(type, Intent(intent).setClass(context, type)).setup().also { editors.add(it) }.get()

    /** The finished editor's result; the editor is then destroyed, so its screen is gone. */
    private fun result(activity: Activity): Intent {
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // Destroying the editor removes its composition; otherwise an editor reopened later in the
        // same test would match Save and Delete twice.
        editors.first { it.get() === activity }.pause().stop().destroy()
        return shadowOf(activity).resultIntent
    }

    /**
     * Throws when the result carries no guid, so a missing key fails the test right here.
     */
    private fun Intent.guid() = getStringExtra("com.belvetec.ang.extra.PROFILE_EDITOR_GUID")!!

    @Test
    fun vlessRowOpensItsEditorWithItsFieldsAndAChangedPortShowsInTheList() {
        // The path is URL-encoded as %2Fws, and the form must show it decoded as /ws.
        val guid = importOne("vless://0b1f64a8-1111-4c2e-9d2a-5d0f0a6b2c3d@v.example.org:443?security=tls&sni=s.example.org&type=ws&path=%2Fws#vl")
        val (_, main) = startList()
        waitFor { shown("vl") }
        // The edit event goes straight to the view model rather than through a click on the row.
        main.viewModel.handleEvent(EditServer(guid))
        val started = startedEditor(main)
        assertEquals(ServerActivity::class.java.name, started.component!!.className)
        // The editor is told which profile to load through the guid extra.
        assertEquals(guid, started.getStringExtra("guid"))

        val editor = open(ServerActivity::class.java, started)
        // The first commit's form (ProfileFormContent) shows VLESS's own entries, its transport and
        // its TLS, labelled in words.
        seen(hasText("Id") and hasText("0b1f64a8-1111-4c2e-9d2a-5d0f0a6b2c3d")).assertExists()
        seen(hasText("Encryption")).assertExists()
        seen(hasText("Network") and hasText("ws")).assertExists()
        seen(hasText("Path") and hasText("/ws")).assertExists()
        seen(hasText("SNI") and hasText("s.example.org")).assertExists()
        seen(hasText("Pinned CA SHA-256")).assertExists()
        // Neither text appears anywhere on screen, so VLESS's form has no username or private key
        // entry.
        assertFalse(shown("Username") || shown("Private key"))
        // Cleared first so the new port replaces 443 instead of being added to it.
        field("Port").performTextClearance()
        type("Port", "8443")
        compose.onNodeWithText("Save").performClick()
        waitFor { editor.isFinishing }

        val data = result(editor)
        assertEquals("saved", data.getStringExtra("com.belvetec.ang.extra.PROFILE_EDITOR_ACTION"))
        assertEquals("8443", MmkvManager.getProfile(guid)!!.serverPort)
        // Passing the result back lets the list refresh; the row then shows the host with port
        // 8443.
        shadowOf(main).receiveResult(started, Activity.RESULT_OK, data)
        waitFor { shown("v.example.org:8443", substring = true) }
    }

    @Test
    fun newTrojanFromTheAddMenuSavesItsTlsFieldsAndAnEmptyAddressSavesNothing() {
        val (_, main) = startList()
        // The add menu's entries are tagged add_ plus the type name.
        compose.onNodeWithTag("add_server").performClick()
        compose.onNodeWithTag("add_TROJAN").performClick()
        val started = startedEditor(main)
        // A new profile is requested through createConfigType with the type's name.
        assertEquals("TROJAN", started.getStringExtra("createConfigType"))

        val editor = open(ServerActivity::class.java, started)
        type("Remarks", "tro")
        type("Password", "secret")
        compose.onNodeWithText("Save").performClick()
        // Nothing finishes on a refused save, so the looper is idled instead of waiting.
        idle()
        // The form's own message for the address (ProfileSaveAction); nothing stored.
        assertEquals(context.getString(com.quietstorm.ng.R.string.server_lab_address), ShadowToast.getTextOfLatestToast())
        assertFalse(editor.isFinishing)
        assertTrue(MmkvManager.getAllGuids().isEmpty())

        type("Address", "t.example.org")
        // The security is chosen through the picker; typing into it is not used.
        pick("Stream security", "tls")
        type("SNI", "sni.example.org")
        type("ALPN", "h2")
        compose.onNodeWithText("Save").performClick()
        waitFor { editor.isFinishing }

        val profile = MmkvManager.getProfile(result(editor).guid())!!
        assertEquals(ConfigType.TROJAN, profile.configType)
        assertEquals("t.example.org", profile.server)
        assertEquals("secret", profile.password)
        assertEquals("tls", profile.security)
        assertEquals("sni.example.org", profile.sni)
        assertEquals("h2", profile.alpn)
        // The port the form starts a new profile with (ProfileFieldSupplier).
        assertEquals("443", profile.serverPort)
    }

    @Test
    fun newWireGuardSavesItsOwnEntriesWithItsPrivateKeyAsItsCredential() {
        // Opened directly with an intent, not from the list, for a new WireGuard profile.
        val editor = open(ServerActivity::class.java, Intent().putExtra("createConfigType", "WIREGUARD"))
        type("Remarks", "wg")
        type("Address", "w.example.org")
        type("Private key", "c2VjcmV0")
        type("Local address", "10.0.0.2/32")
        compose.onNodeWithText("Save").performClick()
        waitFor { editor.isFinishing }

        val profile = MmkvManager.getProfile(result(editor).guid())!!
        assertEquals(ConfigType.WIREGUARD, profile.configType)
        assertEquals("c2VjcmV0", profile.secretKey)
        assertEquals("10.0.0.2/32", profile.localAddress)
        // The form's default for an unset reserved field (ProfileFieldSupplier).
        assertEquals("0,0,0", profile.reserved)
    }

    @Test
    fun deleteFromTheEditorRemovesTheServerFromListAndStorage() {
        val guid = importOne("trojan://secret@t.example.org:8443#gone")
        val (_, main) = startList()
        waitFor { shown("gone") }
        main.viewModel.handleEvent(EditServer(guid))
        val started = startedEditor(main)
        val editor = open(ServerActivity::class.java, started)
        // The editor's Delete opens a confirm dialog, after which two nodes carry that text.
        compose.onNodeWithText("Delete").performClick()
        // The confirm dialog's button.
        compose.onAllNodesWithText("Delete")[1].performClick()
        // Idled so the delete and the finish have run before result() checks them.
        idle()

        val data = result(editor)
        assertEquals("deleted", data.getStringExtra("com.belvetec.ang.extra.PROFILE_EDITOR_ACTION"))
        assertNull(MmkvManager.getProfile(guid))
        // The deleted result is passed back, and the row has to disappear from the list.
        shadowOf(main).receiveResult(started, Activity.RESULT_OK, data)
        waitFor { !shown("gone") }
    }

    @Test
    fun customConfigSavesAndReopensWithItsTextAndRefusesNonJson() {
        val intent = Intent().putExtra("createConfigType", "CUSTOM")
        val editor = open(ServerCustomConfigActivity::class.java, intent)
        type("Remarks", "raw")
        // Text that is not JSON is refused with an Invalid config toast, and nothing is stored.
        type("Config (JSON)", "not json")
        compose.onNodeWithText("Save").performClick()
        idle()
        assertEquals("Invalid config", ShadowToast.getTextOfLatestToast())
        assertTrue(MmkvManager.getAllGuids().isEmpty())

        // A minimal config with one trojan outbound whose first server gives the address and port
        // the list shows.
        val json = """{"outbounds":[{"protocol":"trojan","settings":{"servers":[{"address":"c.example.org","port":8443}]}}]}"""
        field("Config (JSON)").performTextClearance()
        type("Config (JSON)", json)
        compose.onNodeWithText("Save").performClick()
        idle()
        val guid = result(editor).guid()
        val profile = MmkvManager.getProfile(guid)!!
        assertEquals(ConfigType.CUSTOM, profile.configType)
        // The list's address is the config's proxy outbound's (ProfileItemParser).
        assertEquals("c.example.org", profile.server)
        assertEquals("8443", profile.serverPort)
        // The raw text is stored under the guid key and must equal the typed JSON exactly.
        assertEquals(json, MmkvManager.getStore().decodeString(guid))

        // Reopened with only the guid extra; remarks and config text are read back into the
        // fields.
        open(ServerCustomConfigActivity::class.java, Intent().putExtra("guid", guid))
        compose.onNode(hasText("Remarks") and hasText("raw")).assertExists()
        compose.onNode(hasText("Config (JSON)") and hasText(json)).assertExists()
    }

    @Test
    fun proxyChainOfTwoServersSavesAndReopensWithItsMembers() {
        importOne("trojan://secret@t.example.org:8443#first")
        importOne("socks://dXNlcjpwYXNz@s.example.org:1080#second")
        val editor = open(ServerProxyChainActivity::class.java, Intent())
        type("Remarks", "chain")
        // Each member slot has its own picker labelled by position; slot order is the chain order.
        pick("Chain members 1", "first")
        pick("Chain members 2", "second")
        compose.onNodeWithText("Save").performClick()
        idle()

        val guid = result(editor).guid()
        val profile = MmkvManager.getProfile(guid)!!
        assertEquals(ConfigType.PROXYCHAIN, profile.configType)
        // The stored value joins the picked members with a comma, in slot order.
        assertEquals("first,second", profile.proxyChainProfiles)

        // Reopened by guid, each slot shows its stored member again.
        val reopened = open(ServerProxyChainActivity::class.java, Intent().putExtra("guid", guid))
        compose.onNode(hasText("Chain members 1") and hasText("first")).assertExists()
        compose.onNode(hasText("Chain members 2") and hasText("second")).assertExists()

        // The bar's delete (ProxyChainBody) asks first, then the chain goes.
        compose.onNodeWithText("Delete").performClick()
        // Index 1 is the confirm dialog's Delete, as in the generic editor.
        compose.onAllNodesWithText("Delete")[1].performClick()
        idle()
        assertEquals("deleted", result(reopened).getStringExtra("com.belvetec.ang.extra.PROFILE_EDITOR_ACTION"))
        assertNull(MmkvManager.getProfile(guid))
    }

    @Test
    fun policyGroupOfTwoServersSavesAndReopensWithItsMembers() {
        importOne("trojan://secret@t.example.org:8443#first")
        importOne("socks://dXNlcjpwYXNz@s.example.org:1080#second")
        importOne("socks://dXNlcjpwYXNz@o.example.org:1080#other")
        val editor = open(ServerGroupActivity::class.java, Intent())
        type("Remarks", "group")
        // The regex filter narrows the member list as it is typed: "other" matches neither
        // alternative in first|second, so it is not shown.
        type("Remarks filter (regex)", "first|second")
        compose.onNodeWithText("first").assertExists()
        compose.onNodeWithText("second").assertExists()
        assertFalse(shown("other"))
        // The type through the dropdown field (EditableTextField mode 0), saved as its index.
        pick("Group type", "Random")
        // Saved after the type is picked; Random is stored as its index.
        compose.onNodeWithText("Save").performClick()
        idle()

        val guid = result(editor).guid()
        val profile = MmkvManager.getProfile(guid)!!
        assertEquals(ConfigType.POLICYGROUP, profile.configType)
        assertEquals("first|second", profile.policyGroupFilter)
        // "2" is Random's index in the group type list.
        assertEquals("2", profile.policyGroupType)

        val reopened = open(ServerGroupActivity::class.java, Intent().putExtra("guid", guid))
        compose.onNode(hasText("Remarks") and hasText("group")).assertExists()
        // On reopening, the stored index is shown as its label again.
        compose.onNode(hasText("Group type") and hasText("Random")).assertExists()
        compose.onNodeWithText("first").assertExists()
        compose.onNodeWithText("second").assertExists()
        // The first commit's bar (PolicyGroupContent): its delete asks first, then the group goes.
        compose.onNodeWithText("Delete").performClick()
        compose.onAllNodesWithText("Delete")[1].performClick()
        idle()
        assertEquals("deleted", result(reopened).getStringExtra("com.belvetec.ang.extra.PROFILE_EDITOR_ACTION"))
        assertNull(MmkvManager.getProfile(guid))
    }

    @Test
    fun aRowMenuOpensTheProtocolsOwnEditorWithTheStoredProfileAndItsChangedPortShowsInTheRow() {
        val guid = importOne("trojan://secret@t.example.org:8443#own")
        // The row's address as the generic editor stores it.
        MmkvManager.getProfile(guid)!!.let { it.description = "t.example.org:8443"; MmkvManager.saveServerConfig(it, guid) }
        // The description set just above is saved under the same guid before the list starts, so
        // the row shows it.
        val (_, main) = startList()
        waitFor { shown("own") }
        // The row's first button opens its menu.
        compose.onAllNodes(hasClickAction() and hasAnyAncestor(hasText("own")))[0].performClick()
        // The menu entry's tag carries the profile's guid, so exactly this row's entry is clicked.
        compose.onNodeWithTag("protocol_editor_$guid").performClick()
        val started = startedEditor(main)
        // A trojan row opens ServerTrojanActivity, not the generic ServerActivity.
        assertEquals(ServerTrojanActivity::class.java.name, started.component!!.className)

        val editor = open(ServerTrojanActivity::class.java, started)
        compose.onNode(hasText("Address") and hasText("t.example.org")).assertExists()
        field("Port").performTextClearance()
        type("Port", "9443")
        // The top bar's save (the form has its own below).
        compose.onAllNodesWithText("Save")[0].performClick()
        idle()
        // The top-bar save finishes the editor like the form's own save does.
        val data = result(editor)
        // The result carries the same guid, so the change was made to the existing profile, not
        // saved as a new one.
        assertEquals(guid, data.guid())
        assertEquals("9443", MmkvManager.getProfile(guid)!!.serverPort)
        shadowOf(main).receiveResult(started, Activity.RESULT_OK, data)
        // After the result is passed back, the row shows the host with the new port 9443.
        waitFor { shown("t.example.org:9443", substring = true) }
    }
}
