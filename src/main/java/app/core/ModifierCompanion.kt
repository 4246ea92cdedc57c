package app.core

import androidx.compose.ui.Modifier

/** Compose's empty Modifier (Modifier.Companion); INSTANCE is what the screens read. */
object ModifierCompanion : Modifier by Modifier
