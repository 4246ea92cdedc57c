package app.core

import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** material3's NavigationDrawerItem under its short name (an unselected item: label, click, icon, badge). */
object l03 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun e(
        label: Function2<*, *, *>, onClick: Function0<*>, modifier: Modifier?, icon: Function2<*, *, *>?, badge: Function2<*, *, *>?,
        shape: Any?, composer: Composer, changed: Int
    ) {
        (@Composable {
            NavigationDrawerItem(
                label = label as @Composable () -> Unit,
                selected = false,
                onClick = { onClick.invoke() },
                modifier = modifier ?: Modifier,
                icon = icon as (@Composable () -> Unit)?,
                badge = badge as (@Composable () -> Unit)?
            )
        } as (Composer, Int) -> Unit)(composer, 0)
    }
}
