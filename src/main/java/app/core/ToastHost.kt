package app.core

/** What shows a task's outcome as a toast (the WebDAV backup's host). */
interface ToastHost {
    fun toastSuccess(resId: Int)

    fun toastError(resId: Int)
}
