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
import app.core.ConfigType
import app.core.MmkvManager
import app.core.StorageManager
import com.belvetec.ang.dto.entities.ProfileItem
import com.belvetec.ang.dto.entities.SubscriptionItem
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The backup screen's rows: backup to a picked file, restore from one, the profile storage cleanup. */
@RunWith(RobolectricTestRunner::class)
class BackupScreenTest {
    @get:Rule
    val compose = createAndroidComposeRule<BackupActivity>()

    private fun waitFor(condition: () -> Boolean) {
        compose.waitUntil(10_000) {
            shadowOf(Looper.getMainLooper()).idle()
            condition()
        }
    }

    private fun status() = compose.activity.getViewModel().statusState.value

    /** Clicks a row, confirms its dialog and answers the file picker it opens with uri. */
    private fun pick(row: String, action: String, uri: Uri) {
        compose.activity.getViewModel().apply { (statusState as kotlinx.coroutines.flow.MutableStateFlow<String?>).value = null }
        compose.onNode(hasText(row) and hasClickAction()).performClick()
        compose.onNodeWithText("OK").performClick()
        compose.waitForIdle()
        val picker = shadowOf(compose.activity).nextStartedActivityForResult
        assertEquals(action, picker.intent.action)
        shadowOf(compose.activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri))
        waitFor { status() != null }
    }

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
        resolver.registerOutputStreamSupplier(archive) { file.outputStream() }
        resolver.registerInputStreamSupplier(archive) { file.inputStream() }

        pick("Configuration backup", Intent.ACTION_CREATE_DOCUMENT, archive)
        assertEquals("Success", status())

        // The cleanup (CoreTaskLambda kind 1) removes the orphan alone.
        compose.onNode(hasText("Profile storage cleanup") and hasClickAction()).performClick()
        compose.onNodeWithText("OK").performClick()
        waitFor { MmkvManager.findProfile(orphan) == null }
        assertEquals("first", MmkvManager.findProfile(first)!!.remarks)

        MmkvManager.deleteSubscription(subId)
        MmkvManager.removeServer(second)
        assertNull(MmkvManager.findProfile(first))
        assertNull(MmkvManager.findProfile(second))

        pick("Configuration restore", Intent.ACTION_OPEN_DOCUMENT, archive)
        assertEquals("Success", status())
        assertEquals("first", MmkvManager.findProfile(first)!!.remarks)
        assertEquals("second", MmkvManager.findProfile(second)!!.remarks)
        assertEquals(sub, MmkvManager.getSubscription(subId))
        assertEquals("orphan", MmkvManager.findProfile(orphan)!!.remarks)
    }

    @Test
    fun restoringAFileThatIsNoBackupFailsAndChangesNothing() {
        val guid = profile("kept", "")
        val notABackup = Uri.parse("content://documents/notes.txt")
        shadowOf(compose.activity.contentResolver).registerInputStreamSupplier(notABackup) { "not an archive".byteInputStream() }

        pick("Configuration restore", Intent.ACTION_OPEN_DOCUMENT, notABackup)

        assertEquals("Failed", status())
        assertEquals("kept", MmkvManager.findProfile(guid)!!.remarks)
        assertNotNull(MmkvManager.settings().decodeString("pref_mode"))
    }
}
