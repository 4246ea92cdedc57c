package app.core

import android.app.Application
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.belvetec.ang.ui.logcat.LogcatActivity
import com.quietstorm.ng.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * The Logcat screen's state: the app's logcat lines (logcat -d -v time), refreshed, cleared
 * (logcat -c) and shared as a text file.
 */
class LogcatViewModel(application: Application) : AndroidViewModel(application) {
    private val lines = MutableStateFlow<List<String>>(emptyList())
    val logs: StateFlow<List<String>> = lines.asStateFlow()

    init {
        refresh()
    }

    fun refresh() {
        viewModelScope.launch(Dispatchers.IO) {
            lines.value = runCatching {
                val process = ProcessBuilder("logcat", "-d", "-v", "time").redirectErrorStream(true).start()
                process.inputStream.bufferedReader().use { it.readLines() }
            }.getOrDefault(emptyList())
        }
    }

    fun clear() {
        viewModelScope.launch(Dispatchers.IO) {
            runCatching { ProcessBuilder("logcat", "-c").start().waitFor() }
            lines.value = emptyList()
        }
    }

    /** Writes the shown lines to the cache's logcat.txt: its content uri and the share title. */
    suspend fun export(): Pair<Uri, String> = withContext(Dispatchers.IO) {
        val app = getApplication<Application>()
        val file = File(app.cacheDir, "logcat.txt")
        file.writeText(logs.value.joinToString("\n"))
        Pair(FileProvider.getUriForFile(app, app.packageName + ".fileprovider", file), app.getString(R.string.logcat_share))
    }

    /**
     * Shares the exported logs through the chooser (SuspendTaskLambda 9); a failed export shows
     * the failure toast (TaskCoroutine 7).
     */
    @Suppress("UNCHECKED_CAST")
    fun share(activity: LogcatActivity) {
        viewModelScope.launch {
            try {
                val shared = export()
                withContext(Dispatchers.Main) {
                    (SuspendTaskLambda(activity, shared, null, 9) as suspend CoroutineScope.() -> Any?).invoke(this)
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    (TaskCoroutine(activity, null, 7) as suspend CoroutineScope.() -> Any?).invoke(this)
                }
            }
        }
    }
}
