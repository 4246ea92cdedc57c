/*
 * Adapts the tab bar's call, which brings packed colour longs and untyped composable lambdas, onto
 * material3's NavigationBarItem in the given row scope. The colour holder's seven fields become a
 * NavigationBarItemColors, and the lambdas are cast to composable slot types before the item is
 * drawn with the caller's composer.
 */
package app.core

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** material3's NavigationBarItem under the callers' name, taking the tab bar's [lz2] colours. */
object TabBarItem {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun b(
        scope: RowScope, selected: Boolean, onClick: Function0<*>, icon: Function2<*, *, *>, modifier: Modifier?,
        enabledFlag: Boolean, label: Function2<*, *, *>, alwaysShowLabel: Boolean, colors: lz2, composer: Composer, changed: Int
    ) {
        // The seven packed colours go in field order a to g, each long read as Color's unsigned
        // bits, so that order has to match the NavigationBarItemColors constructor's parameter
        // order.
        val itemColors = NavigationBarItemColors(
            Color(colors.a.toULong()), Color(colors.b.toULong()), Color(colors.c.toULong()), Color(colors.d.toULong()),
            Color(colors.e.toULong()), Color(colors.f.toULong()), Color(colors.g.toULong())
        )
        (@Composable {
            // The click slot wraps onClick and drops its result; the icon and label casts are
            // unchecked, so both lambdas must accept (Composer, Int) at run time.
            scope.NavigationBarItem(
                selected = selected,
                onClick = { onClick.invoke() },
                icon = icon as @Composable () -> Unit,
                modifier = modifier ?: Modifier,
                label = label as @Composable () -> Unit,
                alwaysShowLabel = alwaysShowLabel,
                colors = itemColors
            )
        } as (Composer, Int) -> Unit)(composer, 0)
    }
}
