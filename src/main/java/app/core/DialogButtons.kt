package app.core

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import com.quietstorm.ng.R

/** A dialog's Cancel and OK buttons, and the editor bar's save and delete button contents. */
object DialogButtons {
    /** Both buttons at the alignment; each answers through onAnswer (true for OK). */
    @JvmStatic
    @Composable
    fun row(alignment: Alignment, semantics: (SemanticsPropertyReceiver) -> Unit, onAnswer: (Any?) -> Any?) {
        Box(Modifier.fillMaxWidth().semantics(properties = semantics), contentAlignment = alignment) {
            Row {
                TextButton(onClick = { onAnswer(false) }) { Text(stringResource(R.string.action_cancel)) }
                TextButton(onClick = { onAnswer(true) }) { Text(stringResource(R.string.action_ok)) }
            }
        }
    }

    /** The editor bar's save button content. */
    @JvmField
    val saveContent: @Composable () -> Unit = { Text(stringResource(R.string.action_save)) }

    /** The editor bar's delete button content. */
    @JvmField
    val deleteContent: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.ic_delete_24dp), stringResource(R.string.action_delete))
    }
}
