package app.core

import androidx.compose.foundation.layout.PaddingValues

/** A button's content padding as the screens name it: Compose's PaddingValues carried. */
class ContentPadding(padding: PaddingValues) : PaddingValues by padding
