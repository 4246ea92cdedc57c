package app.core

import androidx.compose.ui.graphics.Shape

/** A rounded corner shape under the type name the cards declare. */
class RoundedCorner(val shape: Shape) : Shape by shape
