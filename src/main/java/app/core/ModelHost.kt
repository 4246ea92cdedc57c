package app.core

import android.app.Application

/**
 * A view model with a profile storage cleanup (ActionRunner 1 is the backup screen's
 * cleanupProfileStorage: it launches LaunchedWork 2, which runs [cleanProfileStorage]; the backup
 * screen's model supplies that work).
 */
abstract class ModelHost(application: Application) : BaseViewModel(application) {
    /** The profile storage cleanup the screen offers. */
    abstract suspend fun cleanProfileStorage()
}
