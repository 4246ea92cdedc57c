package app.core

import androidx.compose.ui.Alignment

/** A Compose horizontal alignment under the short type name the screens declare. */
data class vw(val alignment: Alignment.Horizontal) : Alignment.Horizontal by alignment
