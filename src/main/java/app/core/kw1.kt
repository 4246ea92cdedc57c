package app.core

import androidx.compose.ui.graphics.Shape

/** A shape under the type names the screens declare (kn.C, the rectangle, is one; qe4.a gives the theme's). */
class kw1(val shape: Shape) : le4, Shape by shape
