package app.core

import androidx.compose.ui.graphics.Shape

/** A rounded corner shape made by [h14], under the type name the screens declare. */
class ScreenRoundedShape(val shape: Shape) : le4, Shape by shape
