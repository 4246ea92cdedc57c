package app.core

import androidx.compose.foundation.layout.ColumnScope

/** Compose's ColumnScope instance under its short name (the scope a column's content runs in). */
object hh0 {
    @JvmField
    val a: ColumnScope = Class.forName("androidx.compose.foundation.layout.ColumnScopeInstance").getField("INSTANCE").get(null) as ColumnScope
}
