/*
 * Wraps a dismiss button as a two-argument function that a dialog slot calls with its composer.
 */
package app.core

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester

/** The confirm dialog's dismiss button: TextButton(onDismiss) { Text(text) }, focusable through [focus]. */
class DismissButtonContent(@JvmField val onDismiss: Function0<*>, @JvmField val focus: FocusTarget, @JvmField val text: String) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? {
        // The focusRequester modifier ties the button to focus.requester, so code holding the same
        // FocusTarget can move focus onto it; changed is ignored and 0 is passed.
        val content = @Composable { TextButton({ onDismiss.invoke() }, Modifier.focusRequester(focus.requester)) { Text(text) } }
        (content as (Composer, Int) -> Unit)(composer as Composer, 0)
        return Unit
    }
}
