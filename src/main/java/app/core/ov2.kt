package app.core

import androidx.compose.ui.Modifier

/** Compose's Modifier companion (the empty modifier) under its short name: [W]. */
class ov2 private constructor() : rv2, Modifier by Modifier {
    companion object {
        @JvmField
        val W = ov2()
    }
}
