package app.core

import androidx.compose.ui.layout.MeasurePolicy

/** A Row's measure policy (Compose's own), under the short type name the screens declare. */
data class m24(val policy: MeasurePolicy) : MeasurePolicy by policy
