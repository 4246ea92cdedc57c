package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The process-wide scope that the licence scan and activation run on, so that clearing the view
 * model does not cancel them; one failed job does not cancel the others.
 */
object RootFlowLauncher {
    @JvmField
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
}
