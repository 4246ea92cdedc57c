package app.core

import androidx.compose.foundation.layout.Arrangement

/** Compose's Arrangement.Start under the type name the screens declare ([p9.b]). */
class qm(@JvmField val arrangement: Arrangement.Horizontal) : Arrangement.Horizontal by arrangement
