/*
 * Builds editor activities directly with Robolectric, types into fields found by their label and a
 * set-text action, then presses Save. A valid save is checked through the finished activity's
 * result intent and the profile read back from MmkvManager; a refused save is checked through the
 * latest toast, an unfinished activity and an empty store.
 */
package com.belvetec.ang.ui.server

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import app.core.ConfigType
import app.core.MmkvManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A WireGuard profile typed into its editor is saved through BaseServerActivity.applyFormState and
 * read back from storage; a profile without a port, or with one past 65535, is refused.
 */
@RunWith(RobolectricTestRunner::class)
class ServerEditorSaveTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Label plus set-text action finds the text field itself, not some other text with the same
     * words.
     */
    private fun type(label: String, text: String) =
        compose.onNode(hasSetTextAction() and hasText(label)).performTextInput(text)

    @Test
    fun savedProfileIsStored() {
        // setup runs create, start and resume, so the Compose form is on screen before typing.
        val activity = Robolectric.buildActivity(ServerWireguardActivity::class.java).setup().get()
        type("Remarks", "home")
        type("Address", "example.org")
        type("Port", "51820")
        type("Private key", "c2VjcmV0")
        type("MTU", "1280")
        compose.onNodeWithText("Save").performClick()
        compose.waitForIdle()

        // A successful save finishes the editor with RESULT_OK and an intent whose action extra is
        // saved.
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val result: Intent = shadowOf(activity).resultIntent
        assertEquals("saved", result.getStringExtra("com.belvetec.ang.extra.PROFILE_EDITOR_ACTION"))
        // The guid in the result intent is the key used to read the stored profile back.
        val profile = MmkvManager.getProfile(result.getStringExtra("com.belvetec.ang.extra.PROFILE_EDITOR_GUID"))!!
        assertEquals(ConfigType.WIREGUARD, profile.configType)
        assertEquals("home", profile.remarks)
        assertEquals("example.org", profile.server)
        // The port is stored as a string, while the MTU is stored as an Int (1280).
        assertEquals("51820", profile.serverPort)
        assertEquals("c2VjcmV0", profile.secretKey)
        assertEquals(1280, profile.mtu)
    }

    @Test
    fun profileWithoutPortIsRefused() {
        val activity = Robolectric.buildActivity(ServerVmessActivity::class.java).setup().get()
        type("Remarks", "office")
        type("Address", "example.org")
        compose.onNodeWithText("Save").performClick()
        compose.waitForIdle()

        assertFalse(activity.isFinishing)
        // No result intent is set, and the toast text is the port label's string resource.
        assertNull(shadowOf(activity).resultIntent)
        assertEquals(
            ApplicationProvider.getApplicationContext<android.content.Context>().getString(com.quietstorm.ng.R.string.server_lab_port),
            org.robolectric.shadows.ShadowToast.getTextOfLatestToast(),
        )

        // A port past 65535 is refused too.
        type("Port", "70000")
        // 70000 lies past 65535, so this save is refused too, with the activity still open.
        compose.onNodeWithText("Save").performClick()
        compose.waitForIdle()
        assertFalse(activity.isFinishing)
        // An empty guid list shows that neither refused attempt stored a profile.
        assertTrue(MmkvManager.getAllGuids().isEmpty())
    }
}
