package app.core

import androidx.compose.ui.graphics.Shape

/** A shape under the type names the screens declare (kn.C, the rectangle, is one; ThemeShapes.a gives the theme's). */
class WrappedShape(val shape: Shape) : le4, Shape by shape
