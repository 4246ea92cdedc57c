package app.core

import androidx.compose.ui.graphics.Shape

/** A shape made by [Spacings], under the type name the screens declare. */
data class Spacing(val shape: Shape) : Shape by shape
