package app.core

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.NavigationDrawerItemDefaults

/** NavigationDrawerItemDefaults.ItemPadding under its short name. */
object wz2 {
    @JvmField
    val a: PaddingValues = NavigationDrawerItemDefaults.ItemPadding
}
