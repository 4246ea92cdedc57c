package app.core

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp

/** Compose's padding modifier under the sales plan card's name (sizes in dp). */
object PaddingKt {
    /** Modifier.padding(horizontal, vertical). */
    @JvmStatic
    fun padding(modifier: androidx.compose.ui.Modifier, horizontal: Float, vertical: Float): ComposedModifier =
        ComposedModifier.of(modifier.padding(horizontal.dp, vertical.dp))
}
