package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The process-wide scope that push-token registration runs on, apart from any screen. */
object PushRegistration {
    @JvmField
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
}
