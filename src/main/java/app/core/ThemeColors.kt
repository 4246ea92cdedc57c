package app.core

import androidx.compose.material3.TextFieldColors

/** A text field's colours (Compose's [TextFieldColors]) under the type name the per-app card declares. */
class ThemeColors(val colors: TextFieldColors)
