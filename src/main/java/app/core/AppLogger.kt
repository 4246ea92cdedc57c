package app.core

import android.util.Log

/** The app's log, written to android.util.Log. */
object AppLogger {
    @JvmField
    val shared: AppLogger = this
    @JvmField
    val instance: AppLogger = this

    /** The same log under the name Kotlin callers read (getINSTANCE(); the object's own INSTANCE field stays). */
    val INSTANCE: AppLogger
        get() = this

    /** level is an android.util.Log priority (6 = ERROR). */
    @JvmStatic
    fun log(level: Int, tag: String, message: String, error: Throwable?) {
        Log.println(level, tag, if (error == null) message else message + "\n" + Log.getStackTraceString(error))
    }
}
