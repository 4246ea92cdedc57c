package app.core

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** The composer's materialized modifier (Composer.materialize) under the scan panels' name. */
object ModifierSlots {
    @JvmStatic
    fun composeSlot(composer: Composer, modifier: Modifier): Modifier = ModifierMaterializer.materialize(composer, modifier)
}
