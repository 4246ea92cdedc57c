package app.core

import androidx.compose.ui.text.TextStyle

/** A Compose TextStyle under the type name the cards declare ([f05] is the short name it passes as). */
open class TextStyleSpec(style: TextStyle) : f05(style)
