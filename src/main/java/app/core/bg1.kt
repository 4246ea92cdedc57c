package app.core

import androidx.compose.ui.Modifier

/** A fill modifier (Compose's FillElement) under the type name the screens declare: [zf4.b], [zf4.c]. */
class bg1(@JvmField val modifier: Modifier) : rv2, Modifier by modifier
