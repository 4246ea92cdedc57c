package app.core

import androidx.compose.ui.unit.dp

/** Compose's PaddingValues(start, top, end, bottom) with the sides in dp, under the cards' type name. */
class PaddingValues(start: Float, top: Float, end: Float, bottom: Float) :
    androidx.compose.foundation.layout.PaddingValues by androidx.compose.foundation.layout.PaddingValues(start.dp, top.dp, end.dp, bottom.dp)
