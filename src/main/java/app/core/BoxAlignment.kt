package app.core

import androidx.compose.ui.Alignment

/** A box alignment (Compose's own) under the scan panels' type name. */
class BoxAlignment(@JvmField val alignment: Alignment) : Alignment by alignment
