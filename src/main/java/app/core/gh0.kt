package app.core

import androidx.compose.ui.layout.MeasurePolicy

/** A Column's measure policy (Compose's own), under the short type name the screens declare. */
data class gh0(val policy: MeasurePolicy) : MeasurePolicy by policy
