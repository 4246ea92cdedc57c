package app.core

import kotlin.coroutines.Continuation

/**
 * The confirm dialog's launched effect: focus goes to the dismiss button when the dialog has one
 * (a cancel label), else to the confirm button. The kind only tells the callers apart.
 */
class FocusEffect(
    @JvmField val cancelText: String?,
    @JvmField val dismissFocus: FocusTarget,
    @JvmField val confirmFocus: FocusTarget,
    @JvmField val continuation: Continuation<*>?,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        if (cancelText != null) dismissFocus.requestFocus() else confirmFocus.requestFocus()
        return Unit
    }
}
