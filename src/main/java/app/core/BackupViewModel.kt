package app.core

import android.app.Application
import android.net.Uri
import com.belvetec.ang.dto.entities.WebDavConfig
import com.quietstorm.ng.R
import com.tencent.mmkv.MMKV
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.util.zip.ZipInputStream
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The backup screen's model: backs the app's stores up to an archive the user picks, restores them
 * from one, cleans the profile storage (CoreTaskLambda kind 1) and keeps the WebDAV settings.
 * [statusState] holds the last outcome's message, [progressState] whether a run is in progress.
 */
class BackupViewModel(application: Application) : WebDavBackupHost(application) {
    private val status = MutableStateFlow<String?>(null)
    private val progress = MutableStateFlow(false)

    @JvmField
    val statusState: StateFlow<String?> = status

    @JvmField
    val progressState: StateFlow<Boolean> = progress

    fun saveWebDavConfig(config: WebDavConfig) {
        MmkvManager.settings().encode(KEY_WEBDAV_CONFIG, JsonHelper.toJsonPretty(config))
        finish(R.string.toast_success)
    }

    /** Writes the backup archive to uri. */
    fun backupTo(uri: Uri) = runAction {
        progress.value = true
        val prepared = prepareBackup(application.cacheDir, ARCHIVE_NAME)
        val archive = File(prepared.second)
        try {
            if (!prepared.first) throw IOException(prepared.second)
            application.contentResolver.openOutputStream(uri)!!.use { out -> archive.inputStream().use { it.copyTo(out) } }
            finish(R.string.toast_success)
        } catch (e: Exception) {
            AppLogger.log(6, "com.quietstorm.ng", "Backup failed", e)
            finish(R.string.toast_failure)
        } finally {
            archive.delete()
        }
    }

    /** The backup archive in the cache, for sharing; null when it cannot be made. */
    fun shareableBackup(): File? {
        val prepared = prepareBackup(application.cacheDir, ARCHIVE_NAME)
        return if (prepared.first) File(prepared.second) else null
    }

    /** Restores the stores from the archive at uri; a file that is no backup changes nothing. */
    fun restoreFrom(uri: Uri) = runAction { restore { application.contentResolver.openInputStream(uri)!! } }

    /** Uploads the backup archive to the WebDAV server of the stored settings (WebDavBackupTask). */
    fun webDavUpload(): Job = launchWork(WebDavBackupTask(this, application.cacheDir, ARCHIVE_NAME, storedWebDavConfig(), null))

    /** The upload's outcome: the status line, then its toast. */
    override fun toastSuccess(resId: Int) = finish(resId).also { super.toastSuccess(resId) }

    override fun toastError(resId: Int) = finish(resId).also { super.toastError(resId) }

    /** Gets the backup archive from the WebDAV server of the stored settings and restores the stores from it. */
    fun webDavDownload() = runAction {
        val archive = File(application.cacheDir, ARCHIVE_NAME)
        restore {
            WebDavSession.config = storedWebDavConfig()
            if (!WebDavSession.download(archive)) throw IOException("no backup on the server")
            archive.inputStream()
        }
        archive.delete()
    }

    /** Restores the stores from the archive that open gives; one that is no backup changes nothing. */
    private fun restore(open: () -> InputStream) {
        progress.value = true
        val stores = File(application.cacheDir, "restore_stores")
        try {
            stores.deleteRecursively()
            stores.mkdirs()
            var entries = 0
            ZipInputStream(open()).use { zip ->
                while (true) {
                    val entry = zip.nextEntry ?: break
                    if (entry.isDirectory || entry.name.contains('/') || entry.name.contains('\\')) throw IOException("not a backup")
                    File(stores, entry.name).outputStream().use { zip.copyTo(it) }
                    entries++
                }
            }
            if (entries == 0) throw IOException("not a backup")
            MMKV.restoreAllFromDirectory(stores.absolutePath)
            finish(R.string.toast_success)
        } catch (e: Exception) {
            AppLogger.log(6, "com.quietstorm.ng", "Restore failed", e)
            finish(R.string.toast_failure)
        } finally {
            stores.deleteRecursively()
        }
    }

    override suspend fun cleanProfileStorage() {
        progress.value = true
        try {
            // The task's result is the number of removed profiles, or null when no subscription
            // lists are stored (then nothing is removed).
            CoreTaskLambda(2, null, 1).invokeSuspend(Unit)
            finish(R.string.toast_success)
        } catch (e: Exception) {
            AppLogger.log(6, "com.quietstorm.ng", "Profile storage cleanup failed", e)
            finish(R.string.toast_failure)
        }
    }

    private fun finish(resId: Int) {
        status.value = application.getString(resId)
        progress.value = false
    }

    companion object {
        const val KEY_WEBDAV_CONFIG = "pref_webdav_config"
        const val ARCHIVE_NAME = "backup.zip"

        /** The WebDAV settings as stored, defaults when none are. */
        @JvmStatic
        fun storedWebDavConfig(): WebDavConfig = MmkvManager.settings().decodeString(KEY_WEBDAV_CONFIG)
            ?.let { JsonHelper.fromJson(it, WebDavConfig::class.java) } ?: WebDavConfig()
    }
}
