package app.core

import androidx.compose.ui.Modifier

/** A fill modifier (Modifier.fillMaxSize() and kin) under the scan panels' type name. */
class FillModifier(@JvmField val modifier: Modifier) : Modifier by modifier
