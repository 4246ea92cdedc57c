package app.core

import androidx.compose.ui.Alignment

/** A horizontal alignment (Compose's own) under the quota card's column type name. */
class HorizontalAlignment(@JvmField val alignment: Alignment.Horizontal) : Alignment.Horizontal by alignment
