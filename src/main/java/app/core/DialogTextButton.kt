/*
 * Wraps a text button as a two-argument function that a composable slot calls with its composer.
 */
package app.core

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** The selection dialog's buttons (kind 0 confirm, 1 dismiss): TextButton(onClick) { Text(text) }. */
class DialogTextButton(@JvmField val kind: Int, @JvmField val text: String, @JvmField val onClick: Function0<*>) : Function2<Any?, Any?, Any?> {
    /**
     * The lambda is cast to its (Composer, Int) form and called with changed 0; the incoming
     * changed is ignored.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? {
        (@Composable { TextButton({ onClick.invoke() }) { Text(text) } } as (Composer, Int) -> Unit)(composer as Composer, 0)
        return Unit
    }
}
