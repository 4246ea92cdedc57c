package app.core

import androidx.compose.ui.input.pointer.PointerInputScope

/** The pointer-input scope a gesture runs in (Compose's PointerInputScope). */
interface GestureScope : PointerInputScope
