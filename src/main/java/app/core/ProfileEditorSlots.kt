package app.core

import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import com.quietstorm.ng.R

/** The faces of the generic editor's bar buttons ([ProfileEditorContent]): delete and save, in words. */
object ProfileEditorSlots {
    @JvmField val titleContent: (Any?, Any?) -> Any? = { c, _ -> composeIn(c) { Text(stringResource(R.string.action_delete)) } }
    @JvmField val bodyContent: (Any?, Any?) -> Any? = { c, _ -> composeIn(c) { Text(stringResource(R.string.action_save)) } }
}
