package app.core

import android.app.Application
import android.content.Context
import com.belvetec.ang.dto.ApkAssetOption
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import java.io.File

/**
 * The download of an offered APK (ToggleHandler mode 5 from the home's update dialog, and the
 * check-update screen's): the progress in the state's updateDownloadProgress, then the file in
 * readyUpdateApkPath for the install, or the download's refusal as the state's toast.
 */
object UpdateDownloadJob {
    @JvmStatic
    fun of(uiState: MutableStateFlow<UpdateUiState>, option: ApkAssetOption, application: Application): suspend CoroutineScope.() -> Unit =
        { run(uiState, option, application) }

    suspend fun run(uiState: MutableStateFlow<UpdateUiState>, option: ApkAssetOption, application: Application) {
        uiState.update { it.copy(updateDownloadProgress = 0, readyUpdateApkPath = null, toastTitle = null) }
        try {
            val file = download(application, option.downloadUrl, option.fileName, option.sha256) { percent ->
                uiState.update { it.copy(updateDownloadProgress = percent) }
            }
            uiState.update { it.copy(updateDownloadProgress = 100, readyUpdateApkPath = file.absolutePath) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            uiState.update { it.copy(updateDownloadProgress = null, toastTitle = e.message) }
        }
    }

    /**
     * SuspendTask2 case 7's download: ApkDownloadTask into the cache's "updates" folder, with the
     * mirror BuildInfo names, the local proxy (DownloadLambda 3) and the signing-certificate check
     * (ContextAction 0).
     */
    suspend fun download(context: Context, url: String, fileName: String, digest: String, progress: (Int) -> Unit): File {
        val updatesDir = File(context.cacheDir, "updates")
        updatesDir.mkdirs()
        val clients = ClientProvider { useProxy, port -> UpdateDownloader.INSTANCE.buildDownloadClient(useProxy as Boolean, (port as Number).toInt()) }
        val listener: (Any?) -> Unit = { progress((it as Number).toInt()) }
        val task = ApkDownloadTask(
            updatesDir, fileName, url, digest, BuildInfo.describe(BuildInfo.CURRENT), DownloadLambda(3),
            clients, ContextAction(context, 0), listener, null,
        )
        @Suppress("UNCHECKED_CAST")
        return withContext(Dispatchers.IO, task as suspend CoroutineScope.() -> File)
    }
}
