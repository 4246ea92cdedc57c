package app.core

import androidx.compose.ui.graphics.Shape

/** The rectangle shape ([kn.C]) under the type name the screens declare. */
class kw1(val shape: Shape) : Shape by shape
