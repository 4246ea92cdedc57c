package app.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

/** Compose's clip and FlowRow, and Kotlin's equality check, under the notice cards' names. */
object ComposeExtras {
    /** Modifier.clip(shape). */
    @JvmStatic
    fun clip(modifier: Modifier, shape: Shape): rv2 = ComposedModifier.of(modifier.clip(shape))

    /** a == b, null-safe. */
    @JvmStatic
    fun areEqual(a: Any?, b: Any?): Boolean = a == b

    /**
     * FlowRow(modifier, horizontal, vertical, maxItemsInRow, maxLines) { content }: the content is
     * called with the row scope; a max of 0 or less means no limit. The alignment is the default.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun flowRow(
        modifier: Modifier, horizontal: Arrangement.Horizontal, vertical: Arrangement.Vertical, alignment: Any?, maxItemsInRow: Int,
        maxLines: Int, content: Function3<*, *, *, *>, composer: Composer, changed: Int,
    ) {
        (@Composable {
            FlowRow(
                modifier, horizontal, vertical,
                maxItemsInEachRow = if (maxItemsInRow > 0) maxItemsInRow else Int.MAX_VALUE,
                maxLines = if (maxLines > 0) maxLines else Int.MAX_VALUE,
            ) {
                (content as Function3<Any?, Any?, Any?, Any?>).invoke(this, currentComposer, 0)
            }
        } as (Composer, Int) -> Unit)(composer, 0)
    }
}
