package app.core

import androidx.compose.ui.layout.MeasurePolicy

/** A Column's measure policy (Compose's own), under the type name the screens declare. */
data class ColumnPolicy(val policy: MeasurePolicy) : app.core.MeasurePolicy, MeasurePolicy by policy
