package app.core

import androidx.compose.foundation.layout.PaddingValues

/** A list's content padding: Compose's [PaddingValues]. */
class ContentSpec(padding: PaddingValues) : PaddingValues by padding
