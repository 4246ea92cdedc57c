package app.core

import androidx.compose.ui.Alignment

/** A Compose vertical alignment under the short type name the screens declare. */
data class ww(val alignment: Alignment.Vertical) : Alignment.Vertical by alignment
