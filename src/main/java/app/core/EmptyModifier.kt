package app.core

import androidx.compose.ui.Modifier

/** The empty Modifier (Modifier.Companion) as the screens name it. */
object EmptyModifier : rv2, Modifier by Modifier
