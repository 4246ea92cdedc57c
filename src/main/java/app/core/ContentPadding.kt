package app.core

import androidx.compose.foundation.layout.PaddingValues

/** A button's content padding as the screens name it: Compose's PaddingValues ([PaddingSpec] is one). */
interface ContentPadding : PaddingValues
