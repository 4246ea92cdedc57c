package app.core

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** material3's AlertDialog under the dialogs' name. */
@Suppress("UNCHECKED_CAST")
object Dialogs {
    private fun slot(content: Function2<*, *, *>?): (@Composable () -> Unit)? = content?.let { c ->
        @Composable { (c as Function2<Any?, Any?, Any?>).invoke(androidx.compose.runtime.currentComposer, 0) }
    }

    /**
     * AlertDialog(onDismissRequest, confirmButton, modifier, dismissButton, title, text, icon,
     * containerColor) as the dialogs call it; defaults is AlertDialog's own mask, of which bit 8
     * (containerColor) is read; the content colours and properties stay at their defaults.
     */
    @JvmStatic
    fun alertDialog(
        onDismiss: Function0<*>, confirmButton: Function2<*, *, *>, modifier: Modifier?, dismissButton: Function2<*, *, *>?,
        title: Function2<*, *, *>?, text: Function2<*, *, *>?, icon: Function2<*, *, *>?, containerColor: Long,
        iconContentColor: Long, titleContentColor: Long, textContentColor: Long, properties: Any?,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        val content = @Composable {
            AlertDialog(
                onDismissRequest = { onDismiss.invoke() },
                confirmButton = slot(confirmButton)!!,
                modifier = modifier ?: Modifier,
                dismissButton = slot(dismissButton),
                icon = slot(icon),
                title = slot(title),
                text = slot(text),
                containerColor = if (defaults and (1 shl 8) == 0) Color(containerColor.toULong()) else AlertDialogDefaults.containerColor,
            )
        }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
