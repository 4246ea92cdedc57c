/*
 * Exposes whether source is currently pressed as a value read from Compose state, for callers
 * typed against the interface that m returns.
 */
package app.core

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State

/** InteractionSource.collectIsPressedAsState() under the callers' name. */
object PressedStateCollector {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun m(source: InteractionSource, composer: Composer): lk4<Boolean> {
        val state = (@Composable { source.collectIsPressedAsState() } as (Composer, Int) -> State<Boolean>)(composer, 0)
        // The returned object reads state.value on each access, so it follows later presses and is
        // not a copy taken when m ran.
        return object : lk4<Boolean> { override val value get() = state.value }
    }
}
