/*
 * Renders the licence key entry as a Compose function object: invoking it with a composer draws an
 * outlined text field from the captured value and callbacks.
 */
package app.core

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction

/**
 * The licence card's key field (LicenseCard's input content): one line; each
 * edit goes to onChange, and the keyboard's Done runs onDone (activation), whatever the text.
 */
class LicenseInputContent(
    @JvmField val value: String,
    @JvmField val onDone: Function0<*>,
    @JvmField val onChange: Function1<*, *>,
    @JvmField val kind: Int
) : Function2<Any?, Any?, Any?> {
    /**
     * The changed argument is ignored: the lambda runs with flags 0, so Compose checks the field's
     * arguments itself; onChange must take a String, since its cast is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? {
        (@Composable {
            // The field shows only value, so typed text appears once the caller recomposes with
            // the new string from onChange.
            OutlinedTextField(
                value = value,
                onValueChange = { (onChange as Function1<String, Any?>).invoke(it) },
                modifier = Modifier.fillMaxWidth(),
                singleLine = true,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = { onDone.invoke() })
            )
        } as (androidx.compose.runtime.Composer, Int) -> Unit)(composer as androidx.compose.runtime.Composer, 0)
        return Unit
    }
}
