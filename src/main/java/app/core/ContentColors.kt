package app.core

import androidx.compose.material3.ButtonDefaults

/** Compose's [ButtonDefaults], as the cards read it before they build button colours. */
class ContentColors(val defaults: ButtonDefaults)
