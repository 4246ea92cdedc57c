package com.belvetec.ang.ui.backup

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import app.core.ConfigType
import app.core.MmkvManager
import app.core.StorageManager
import app.core.WebDavStandIn
import com.belvetec.ang.dto.entities.ProfileItem
import com.belvetec.ang.dto.entities.SubscriptionItem
import java.io.File
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The backup screen's rows: backup to a picked file, restore from one, the profile storage cleanup, WebDAV. */
@RunWith(RobolectricTestRunner::class)
class BackupScreenTest {
    @get:Rule
    val compose = createAndroidComposeRule<BackupActivity>()

    /**
     * Polls for up to 10 seconds, idling the main looper on each poll so the screen's posted work
     * completes.
     */
    private fun waitFor(condition: () -> Boolean) {
        compose.waitUntil(10_000) {
            shadowOf(Looper.getMainLooper()).idle()
            condition()
        }
    }

    /**
     * The status text the screen reports. It is null until an action finishes, because the helpers
     * clear it first.
     */
    private fun status() = compose.activity.getViewModel().statusState.value

    /** Clicks a row, confirms its dialog and answers the file picker it opens with uri. */
    private fun pick(row: String, action: String, uri: Uri) {
        // The cast allows clearing the flow. Without it, a "Success" left by an earlier pick would
        // satisfy the final waitFor at once.
        compose.activity.getViewModel().apply { (statusState as kotlinx.coroutines.flow.MutableStateFlow<String?>).value = null }
        compose.onNode(hasText(row) and hasClickAction()).performClick()
        compose.onNodeWithText("OK").performClick()
        compose.waitForIdle()
        // The row opens the document picker only after its dialog is confirmed. Checking the
        // action shows that backup uses CREATE_DOCUMENT and restore uses OPEN_DOCUMENT.
        val picker = shadowOf(compose.activity).nextStartedActivityForResult
        assertEquals(action, picker.intent.action)
        // Answers the picker as if the user had chosen uri.
        shadowOf(compose.activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri))
        waitFor { status() != null }
    }

    /**
     * Saves a trojan profile whose server comes from its remarks, so "first" becomes
     * first.example.org on port 443. It returns the key from saveServerConfig, which is later
     * passed to findProfile.
     */
    private fun profile(remarks: String, subId: String): String {
        val item = ProfileItem.create(ConfigType.TROJAN)
        item.remarks = remarks
        item.server = "$remarks.example.org"
        item.serverPort = "443"
        item.subscriptionId = subId
        return StorageManager.saveServerConfig(item, "")
    }

    @Test
    fun backupCleanupThenRestoreBringsServersAndSubscriptionBack() {
        // The restored subscription is compared with equals, so every field given here must
        // survive the backup round trip.
        val sub = SubscriptionItem("Mine", "https://sub.example/list", true, 0L, 0L, false, 0L, null, null, null, false, null, null, 8184, null)
        val subId = StorageManager.saveSubscription("", sub)
        val first = profile("first", subId)
        val second = profile("second", "")
        // A profile left behind by a subscription whose server list is gone.
        val orphan = profile("orphan", "gone")
        MmkvManager.mmkv().removeValueForKey(MmkvManager.KEY_SUB_SERVERS + "gone")
        // The document the user picks: a content Uri over a file.
        val file = File(compose.activity.filesDir, "picked-backup.zip")
        val archive = Uri.parse("content://documents/picked-backup.zip")
        val resolver = shadowOf(compose.activity.contentResolver)
        // Both suppliers open the same file, so the restore later reads exactly the archive that
        // the backup wrote.
        resolver.registerOutputStreamSupplier(archive) { file.outputStream() }
        resolver.registerInputStreamSupplier(archive) { file.inputStream() }

        // The backup is taken before the cleanup, so the archive still contains the orphan.
        pick("Configuration backup", Intent.ACTION_CREATE_DOCUMENT, archive)
        assertEquals("Success", status())

        // The cleanup (CoreTaskLambda kind 1) removes the orphan alone.
        compose.onNode(hasText("Profile storage cleanup") and hasClickAction()).performClick()
        compose.onNodeWithText("OK").performClick()
        // The cleanup finishes after the click returns, so the test polls until the orphan is
        // gone.
        waitFor { MmkvManager.findProfile(orphan) == null }
        assertEquals("first", MmkvManager.findProfile(first)!!.remarks)

        // The assertions below show that deleting the subscription also removed its profile
        // "first".
        MmkvManager.deleteSubscription(subId)
        MmkvManager.removeServer(second)
        assertNull(MmkvManager.findProfile(first))
        assertNull(MmkvManager.findProfile(second))

        pick("Configuration restore", Intent.ACTION_OPEN_DOCUMENT, archive)
        assertEquals("Success", status())
        assertEquals("first", MmkvManager.findProfile(first)!!.remarks)
        assertEquals("second", MmkvManager.findProfile(second)!!.remarks)
        assertEquals(sub, MmkvManager.getSubscription(subId))
        // The orphan comes back because the archive predates the cleanup.
        assertEquals("orphan", MmkvManager.findProfile(orphan)!!.remarks)
    }

    @Test
    fun restoringAFileThatIsNoBackupFailsAndChangesNothing() {
        val guid = profile("kept", "")
        val notABackup = Uri.parse("content://documents/notes.txt")
        // Plain text bytes rather than a zip archive.
        shadowOf(compose.activity.contentResolver).registerInputStreamSupplier(notABackup) { "not an archive".byteInputStream() }

        pick("Configuration restore", Intent.ACTION_OPEN_DOCUMENT, notABackup)

        // A failed restore leaves the existing profile in place and keeps the pref_mode setting.
        assertEquals("Failed", status())
        assertEquals("kept", MmkvManager.findProfile(guid)!!.remarks)
        assertNotNull(MmkvManager.settings().decodeString("pref_mode"))
    }

    /** Opens the WebDAV settings, types them (blank keeps the stored value) and presses button. */
    private fun webDav(button: String, url: String = "", user: String = "", password: String = "", path: String = "") {
        // Cleared for the same reason as in pick: the wait afterwards must see this action's
        // status.
        compose.activity.getViewModel().apply { (statusState as kotlinx.coroutines.flow.MutableStateFlow<String?>).value = null }
        compose.onNode(hasText("Webdav config setting") and hasClickAction()).performClick()
        // Only non-empty values replace a field's text. The Download calls below pass nothing and
        // rely on the settings saved by the Upload call before them.
        for ((label, value) in listOf("URL" to url, "User" to user, "Password" to password, "Path" to path)) {
            if (value.isNotEmpty()) compose.onNodeWithText(label).performTextReplacement(value)
        }
        // The button is scrolled into view before the click, since it may lie outside the visible
        // part of the dialog.
        compose.onNodeWithText(button).performScrollTo().performClick()
        compose.waitForIdle()
    }

    @Test
    fun webDavUploadStoresTheArchiveAndDownloadRestoresIt() {
        val dir = Files.createTempDirectory("webdav")
        WebDavStandIn.start(0, dir, "me", "secret").use { server ->
            val sub = SubscriptionItem("Mine", "https://sub.example/list", true, 0L, 0L, false, 0L, null, null, null, false, null, null, 8184, null)
            val subId = StorageManager.saveSubscription("", sub)
            val first = profile("first", subId)
            val second = profile("second", "")

            webDav("Upload", server.url(), "me", "secret", "backups/app")
            val stored = dir.resolve("backups/app/backup.zip")
            // Waits for both the stored file and the "Success" toast.
            waitFor { Files.exists(stored) && ShadowToast.getTextOfLatestToast() == "Success" }
            // The temporary archive is gone once the upload ends.
            assertFalse(File(compose.activity.cacheDir, "backup.zip").exists())

            MmkvManager.deleteSubscription(subId)
            MmkvManager.removeServer(first)
            MmkvManager.removeServer(second)
            // Called with no arguments, so the URL, user, password and path saved during the
            // upload are used.
            webDav("Download")
            // Waits until "first" is back, then checks the other profile and the subscription.
            waitFor { MmkvManager.findProfile(first) != null }
            assertEquals("second", MmkvManager.findProfile(second)!!.remarks)
            assertEquals(sub, MmkvManager.getSubscription(subId))
        }
    }

    @Test
    fun webDavWithWrongCredentialsFailsAndChangesNothing() {
        val dir = Files.createTempDirectory("webdav")
        WebDavStandIn.start(0, dir, "me", "secret").use { server ->
            val guid = profile("kept", "")
            webDav("Upload", server.url(), "me", "wrong", "backups")
            // The status line shows the upload's outcome, not the settings' save before it.
            waitFor { ShadowToast.getTextOfLatestToast() == "Failed" && status() == "Failed" }
            // A rejected upload creates nothing on the server, not even the path's directory.
            assertFalse(Files.exists(dir.resolve("backups")))

            // The download reuses the stored wrong credentials, so it fails as well.
            webDav("Download")
            waitFor { status() == "Failed" }
            // The failed download leaves the local profile untouched.
            assertEquals("kept", MmkvManager.findProfile(guid)!!.remarks)
        }
    }
}
