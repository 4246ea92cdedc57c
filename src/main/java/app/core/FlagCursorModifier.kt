package app.core

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerHoverIcon

/** Shows the handwriting pointer icon ([SlotAdapter]) while a stylus hovers the element. */
class FlagCursorModifier(icon: SlotAdapter) : rv2, Modifier by Modifier.pointerHoverIcon(icon.icon)
