/*
 * Each call builds a composable lambda and runs it at once with the passed composer and flag 0, so
 * the incoming changed value is not forwarded and the button's content is not skipped on its own.
 */
package app.core

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.unit.dp

/**
 * The confirm dialog's confirm button: the icon and the confirm label; a click runs onConfirm.
 * onDismiss is kept for the dialog's restart.
 */
class ConfirmButtonContent(
    @JvmField val onConfirm: Function0<*>,
    @JvmField val onDismiss: Function0<*>,
    @JvmField val focus: FocusTarget,
    @JvmField val icon: Function2<*, *, *>?,
    @JvmField val text: String,
) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? {
        // Casting this composable lambda to (Composer, Int) -> Unit exposes the composer and flag
        // parameters Compose adds, so it can be called from a plain invoke.
        val content = @Composable {
            // The requester ties this button to the shared FocusTarget, so holders of that target
            // can move focus here.
            TextButton({ onConfirm.invoke() }, Modifier.focusRequester(focus.requester)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // With no icon, the label stands alone and the 6 dp gap is left out.
                    if (icon != null) {
                        (icon as Function2<Any?, Any?, Any?>).invoke(currentComposer, 0)
                        Spacer(Modifier.width(6.dp))
                    }
                    Text(text)
                }
            }
        }
        (content as (Composer, Int) -> Unit)(composer as Composer, 0)
        return Unit
    }
}
