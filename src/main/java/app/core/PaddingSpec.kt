package app.core

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

/** PaddingValues(start, top, end, bottom) in dp, as the connection card builds a button's padding. */
class PaddingSpec(start: Float, top: Float, end: Float, bottom: Float) :
    Paddings(start, top, end, bottom), ContentPadding
