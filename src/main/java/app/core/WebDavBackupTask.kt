@file:Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE")

package app.core

import com.belvetec.ang.dto.entities.WebDavConfig
import com.quietstorm.ng.R
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation

/**
 * The WebDAV backup, SuspendTask2 case 1 moved here whole: the rest of SuspendTask2 is copies of
 * library suspend lambdas (text input, recomposer, gestures) that stay out of the build, and this
 * body runs apart from them. It makes the backup archive of the app's stores in [third] under the
 * name [fourth], uploads it with the settings [fifth] (FileUploadTask kind 1 on WebDavSession) and
 * reports the outcome on its host [second] as a toast.
 */
class WebDavBackupTask(
    @JvmField var second: Any?,
    @JvmField var third: Any?,
    @JvmField var fourth: Any?,
    @JvmField val fifth: Any?,
    completion: Continuation<*>?,
) : ContinuationLambdaBase(2, completion), SuspendBlock {
    /** 0 before the first run, 1 while the upload is suspended. */
    @JvmField
    var label: Int = 0

    /** The backup file, held across the upload's suspension. */
    @JvmField
    var first: Any? = null

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as WebDavBackupTask).invokeSuspend(UnitValue.INSTANCE)

    // first is not copied, because that slot holds the backup file only while a run is in progress.
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        WebDavBackupTask(second, third, fourth, fifth, completion)

    override fun invokeSuspend(result: Any?): Any? {
        val logger = AppLogger.INSTANCE
        val done = UnitValue.INSTANCE
        val host: ToastHost = second as WebDavBackupHost
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val resuming = label != 0
        var backupFile: File? = null
        if (resuming) {
            if (label != 1) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            backupFile = first as File?
        } else {
            ResultChecks.throwOnFailure(result)
        }
        try {
            try {
                if (!resuming) {
                    val prepared = WebDavBackupHost.prepareBackup(third as File?, fourth as String?)
                    if (!(prepared.first as Boolean)) {
                        host.toastError(R.string.toast_failure)
                        // No backup file exists yet on this path, so there is nothing to
                        // delete.
                        return done
                    }
                    backupFile = File(prepared.second as String)
                    val config = fifth as WebDavConfig
                    WebDavSession.config = config
                    val builder = HttpClientBuilder()
                    val timeoutSeconds = config.timeoutSeconds
                    val unit = TimeUnit.SECONDS
                    // The connect, read, write and call timeouts all come from
                    // config.timeoutSeconds.
                    builder.connectTimeout(timeoutSeconds, unit)
                    builder.readTimeout(config.timeoutSeconds, unit)
                    builder.writeTimeout(config.timeoutSeconds)
                    val callTimeoutSeconds = config.timeoutSeconds
                    builder.callTimeoutMillis =
                        TimeoutChecks.checkDuration("timeout", callTimeoutSeconds, unit)
                    WebDavSession.client = HttpClient(builder)
                }
                var uploaded = false
                try {
                    val uploadResult: Any?
                    if (resuming) {
                        ResultChecks.throwOnFailure(result)
                        uploadResult = result
                    } else {
                        first = backupFile
                        label = 1
                        uploadResult = CoroutineBuilders.withContext(
                            TaskDispatchers.IO,
                            FileUploadTask(backupFile, null, 1),
                            this,
                        )
                        if (uploadResult === suspended) {
                            return suspended
                        }
                    }
                    uploaded = uploadResult as Boolean
                } catch (e: Exception) {
                    logger.log(6, "com.example.app", "WebDAV upload error", e)
                }
                if (uploaded) {
                    host.toastSuccess(R.string.toast_success)
                } else {
                    host.toastError(R.string.toast_failure)
                }
            } catch (e: Exception) {
                logger.log(6, "com.example.app", "WebDAV backup error", e)
                host.toastError(R.string.toast_failure)
            }
        } catch (e: Throwable) {
            // The temporary backup file is deleted whether the body returns or throws. It
            // is held in first across the upload suspension so a resume can still delete
            // it.
            backupFile?.delete()
            throw e
        }
        backupFile?.delete()
        return done
    }
}
