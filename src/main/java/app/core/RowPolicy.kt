package app.core

import androidx.compose.ui.layout.MeasurePolicy

/** A Row's measure policy (Compose's own), under the type name the screens declare. */
data class RowPolicy(val policy: MeasurePolicy) : app.core.MeasurePolicy, MeasurePolicy by policy, LayoutPolicy
