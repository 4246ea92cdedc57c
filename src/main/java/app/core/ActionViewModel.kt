package app.core

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The view model that ActionRunner2 drives: its loading flag and a launcher of its tasks. No file
 * of the first commit names its screen or builds it.
 */
open class ActionViewModel : ViewModel() {
    @JvmField
    val loadingState = CoroutineFlow(MutableStateFlow(false))

    /** Starts task, a suspend lambda of (scope, continuation), on the view model's scope. */
    @Suppress("UNCHECKED_CAST")
    fun launch(task: Function2<Any?, Any?, Any?>): Job =
        viewModelScope.launch(block = task as suspend CoroutineScope.() -> Unit)
}
