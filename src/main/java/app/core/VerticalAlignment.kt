package app.core

import androidx.compose.ui.Alignment

/** A vertical alignment (Compose's own) under the type name the screens declare. */
class VerticalAlignment(@JvmField val alignment: Alignment.Vertical) : VerticalAlign, Alignment.Vertical by alignment
