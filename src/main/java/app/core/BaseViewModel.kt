package app.core

import android.app.Application
import android.widget.Toast
import com.quietstorm.ng.R
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** An AndroidViewModel that runs its list actions off the main thread and shows their toasts. */
open class BaseViewModel(@JvmField val application: Application) : AndroidViewModel(application) {

    /** Runs action on the IO dispatcher; a failure is logged and shown as the failure toast. */
    fun runAction(action: suspend () -> Unit): Job = viewModelScope.launch(Dispatchers.IO) {
        try {
            action()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            AppLogger.log(6, "com.quietstorm.ng", "Server list action failed", e)
            showErrorToast(R.string.toast_failure)
        }
    }

    /** Launches work, a suspend lambda of (scope, continuation), on the IO dispatcher. */
    @Suppress("UNCHECKED_CAST")
    fun launchWork(work: Function2<Any?, Any?, Any?>): Job =
        viewModelScope.launch(Dispatchers.IO, block = work as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)

    fun showToast(resId: Int) = showToast(application.getString(resId))

    fun showErrorToast(resId: Int) = showToast(resId)

    fun showToast(text: String) {
        viewModelScope.launch(Dispatchers.Main) {
            Toast.makeText(application, text, Toast.LENGTH_SHORT).show()
        }
    }
}
