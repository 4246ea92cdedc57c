package app.core

import android.app.Application
import com.tencent.mmkv.MMKV
import java.io.File
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * A view model that makes the backup archive of the app's stores and reports the outcome as a
 * toast (the WebDAV backup, SuspendTask2 case 1, takes it as its host).
 */
abstract class WebDavBackupHost(application: Application) : ModelHost(application), ToastHost {
    override fun toastSuccess(resId: Int) = showToast(resId)

    override fun toastError(resId: Int) = showErrorToast(resId)

    companion object {
        /**
         * Writes every MMKV store into the zip archive dir/name. Returns (true, the archive's
         * path), or (false, the failure's message).
         */
        @JvmStatic
        fun prepareBackup(dir: File?, name: String?): Pair<Boolean, String> {
            val stores = File(dir, "backup_stores")
            return try {
                stores.deleteRecursively()
                stores.mkdirs()
                MMKV.backupAllToDirectory(stores.absolutePath)
                val archive = File(dir, name ?: "backup.zip")
                ZipOutputStream(FileOutputStream(archive)).use { zip ->
                    for (file in stores.listFiles().orEmpty().sortedBy { it.name }) {
                        zip.putNextEntry(ZipEntry(file.name))
                        file.inputStream().use { it.copyTo(zip) }
                        zip.closeEntry()
                    }
                }
                Pair(true, archive.absolutePath)
            } catch (e: Exception) {
                Pair(false, e.message.orEmpty())
            } finally {
                stores.deleteRecursively()
            }
        }
    }
}
