package app.core

import androidx.compose.ui.Alignment

/** A Compose Alignment under the short type name the screens declare. */
data class d6(val alignment: Alignment) : Alignment by alignment
