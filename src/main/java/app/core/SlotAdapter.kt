package app.core

import androidx.compose.ui.input.pointer.PointerIcon

/** The pointer icon a stylus shows over a handwriting field (Compose's text icon). */
class SlotAdapter {
    @JvmField
    val icon: PointerIcon = PointerIcon.Text
}
