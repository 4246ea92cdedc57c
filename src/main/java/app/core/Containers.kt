/*
 * The content is wrapped as a composable lambda and run with the given composer and flag 0, so
 * changed is not passed on.
 */
package app.core

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/** A Column around a content block that takes the column's scope (the cards' group). */
object Containers {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun group(modifier: Modifier?, content: Function3<*, *, *, *>, composer: Composer, changed: Int, mask: Int) {
        (@Composable {
            // Bit 0 of mask marks modifier as defaulted, so the plain Modifier is used then, as it
            // is for null.
            Column(if (mask and 1 != 0 || modifier == null) Modifier else modifier) {
                (content as Function3<Any?, Any?, Any?, Any?>).invoke(this, currentComposer, 0)
            }
        } as (Composer, Int) -> Unit)(composer, 0)
    }
}
