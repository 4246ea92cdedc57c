package app.core

import androidx.compose.foundation.interaction.MutableInteractionSource

/** Compose's MutableInteractionSource under its short name (what MutableInteractionSource() makes). */
class ox2 : MutableInteractionSource by MutableInteractionSource()
