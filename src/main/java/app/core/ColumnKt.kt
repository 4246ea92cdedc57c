package app.core

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Spacer(modifier) under the screens' name. */
object ColumnKt {
    @JvmStatic
    fun spacer(composer: Composer, modifier: Modifier) {
        (@Composable { Spacer(modifier) } as (Composer, Int) -> Unit)(composer, 0)
    }
}
