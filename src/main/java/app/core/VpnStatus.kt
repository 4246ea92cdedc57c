package app.core

import android.app.Service
import com.belvetec.ang.dto.entities.ProfileItem
import com.belvetec.ang.service.CoreLoop
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import libv2ray.CoreController
import libv2ray.Libv2ray
import kotlin.coroutines.CoroutineContext

/** The running core as the failover loop reads it (CoreLoop, CoreState). */
object VpnStatus {
    /** The running core's controller; with none running, an idle one (isRunning false). */
    @JvmStatic
    val coreController: CoreController
        get() = CoreLoop.current() ?: Libv2ray.newCoreController(null)

    /** The selected profile, which the running core was started with. */
    @JvmStatic
    val activeProfile: ProfileItem?
        get() = MmkvManager.getSelectedGuid()?.let { MmkvManager.getProfile(it) }

    @JvmStatic
    fun isServiceActive(): Boolean = CoreState.controller.isRunning

    /**
     * Starts the failover loop for a core the service has started; CoreLoop cancels it when the core
     * stops. The loop returns with the core still running only after a switch: the core then
     * restarts on the pick (key 5).
     */
    @JvmStatic
    @JvmOverloads
    fun startFailover(service: Service, context: CoroutineContext = Dispatchers.IO): Job =
        CoroutineScope(context).launch {
            SmartFailoverTask(service).run(this)
            if (isActive && coreController.isRunning) ServiceControl.restart(service)
        }
}
