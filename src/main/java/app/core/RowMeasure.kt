package app.core

import androidx.compose.ui.layout.MeasurePolicy

/** A Row's measure policy (Compose's own) under the scan panels' type name. */
class RowMeasure(@JvmField val policy: MeasurePolicy) : MeasurePolicy by policy
