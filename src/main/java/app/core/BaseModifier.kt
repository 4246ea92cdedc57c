package app.core

import androidx.compose.ui.Modifier

/** The empty Modifier (Modifier.Companion) under the name the update content starts its chain from. */
object BaseModifier : rv2, Modifier by Modifier
