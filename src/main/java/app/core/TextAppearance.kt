package app.core

import androidx.compose.ui.text.TextStyle

/** A text style (Compose's [TextStyle]) under the type name the update card declares. */
class TextAppearance(val style: TextStyle)
