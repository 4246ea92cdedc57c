package app.core

import androidx.compose.foundation.layout.PaddingValues

/** Compose's PaddingValues(start, top, end, bottom) in dp ([cb3]) under the info list's name. */
class ContainerPadding(start: Float, top: Float, end: Float, bottom: Float) : PaddingValues by cb3(start, top, end, bottom)
