package app.core

import androidx.compose.ui.Modifier

/** The empty Modifier (Modifier.Companion) under the name the quota card starts its chains from. */
object Size : rv2, Modifier by Modifier {
    @JvmField
    val Default: Size = this
}
