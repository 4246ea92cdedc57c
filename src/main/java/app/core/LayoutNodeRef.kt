package app.core

import androidx.compose.ui.layout.MeasurePolicy

/** A Column's measure policy (Compose's own) under the scan panels' type name. */
class LayoutNodeRef(@JvmField val policy: MeasurePolicy) : MeasurePolicy by policy
