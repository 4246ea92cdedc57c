package app.core

import androidx.compose.ui.focus.FocusRequester

/** A dialog button's focus requester, remembered by the confirm dialog. */
class FocusTarget {
    @JvmField
    val requester: FocusRequester = FocusRequester()

    /** Moves focus to the button; a button not (yet) placed is left as it is. */
    fun requestFocus() {
        try {
            requester.requestFocus()
        } catch (e: IllegalStateException) {
        }
    }
}
