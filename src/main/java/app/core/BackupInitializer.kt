package app.core

import android.widget.Toast
import com.belvetec.ang.ui.backup.BackupActivity
import kotlin.coroutines.Continuation

/**
 * Work the backup screen launches in its lifecycle scope, invoked like a suspend lambda with
 * (scope, continuation). Kind 1: shows each outcome message of its model as a toast.
 */
class BackupInitializer(
    private val activity: BackupActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int
) : SuspendWork() {

    override suspend fun run(): Any? = when (kind) {
        1 -> activity.getViewModel().statusState.collect { message ->
            if (message != null) Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        }
        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }
}
