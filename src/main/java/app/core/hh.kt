package app.core

import androidx.compose.foundation.layout.Arrangement

/** Compose's Arrangement.SpaceEvenly under the type name the screens declare ([p9.g]). */
class hh(@JvmField val arrangement: Arrangement.HorizontalOrVertical) : Arrangement.HorizontalOrVertical by arrangement
