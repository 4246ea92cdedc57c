package app.core

import androidx.compose.foundation.layout.ColumnScope

/** Compose's ColumnScope instance under the callers' name (the scope a column's content runs in). */
object ColumnScopeHolder {
    @JvmField
    val a: ColumnScope = Class.forName("androidx.compose.foundation.layout.ColumnScopeInstance").getField("INSTANCE").get(null) as ColumnScope
}
