package app.core

import androidx.compose.ui.layout.MeasurePolicy

/** A Box's measure policy (Compose's own), under the type name the screens declare (js2). */
data class BoxPolicy(val policy: MeasurePolicy) : js2, ScopeHolder, MeasureRule, app.core.MeasurePolicy, MeasurePolicy by policy
