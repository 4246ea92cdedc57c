@file:Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE")

package app.core

import java.io.File
import kotlin.coroutines.Continuation

/**
 * The WebDAV backup's upload (kind 1, the one the backup starts): puts [file] on the server of
 * WebDavSession's settings and returns whether the server took it.
 */
class FileUploadTask(
    @JvmField val file: File?,
    completion: Continuation<*>?,
    @JvmField val kind: Int,
) : ContinuationLambdaBase(2, completion), SuspendBlock {
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as FileUploadTask).invokeSuspend(UnitValue.INSTANCE)

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = FileUploadTask(file, completion, kind)

    override fun invokeSuspend(result: Any?): Any? {
        ResultChecks.throwOnFailure(result)
        return WebDavSession.upload(file!!)
    }
}
