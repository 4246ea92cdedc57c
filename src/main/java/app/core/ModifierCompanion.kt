package app.core

import androidx.compose.ui.Modifier

/** The empty Modifier (Modifier.Companion) under the name the screens start chains from. */
object ModifierCompanion : rv2, Modifier by Modifier {
    @JvmField
    val Default: ModifierCompanion = this
}
