/*
 * Wraps a composable close button in the plain (composer, changed) function form, so dialogs can
 * pass it where a content slot is expected.
 */
package app.core

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import com.quietstorm.ng.R

/** A dialog's close button: TextButton(onDismiss) { Text(close) }. The kind only tells the dialogs apart. */
class CloseButtonContent(@JvmField val kind: Int, @JvmField val onDismiss: Function0<*>) : Function2<Any?, Any?, Any?> {
    /**
     * The incoming changed flags are dropped, and the wrapped lambda is always called with 0.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? {
        (@Composable { TextButton({ onDismiss.invoke() }) { Text(stringResource(R.string.action_close)) } } as (Composer, Int) -> Unit)(composer as Composer, 0)
        return Unit
    }
}
