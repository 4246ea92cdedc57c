/*
 * Renders one section title as a bold Text through an untyped three-argument function, so callers
 * holding only Any? values can invoke it like a lazy list item's content.
 */
package app.core

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** A lazy list section's header row (scope, composer, changed): the section's title in bold. */
class SectionHeader(@JvmField val title: Int) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * The scope and changed arguments are never read; the composable block is cast to a
     * composer-and-flags function and called with flags 0.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        (@Composable {
            Text(
                stringResource(title),
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                fontWeight = FontWeight.Bold
            )
        } as (androidx.compose.runtime.Composer, Int) -> Unit)(composer as androidx.compose.runtime.Composer, 0)
        return Unit
    }
}
