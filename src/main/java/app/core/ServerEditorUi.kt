package app.core

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belvetec.ang.ui.server.BaseServerActivity
import com.quietstorm.ng.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The protocol editors' screen state: true while a save started by the form's action runs. */
open class ActivityState(val saving: MutableState<Boolean>)

/** [ActivityState] under the name ServerConfigComposable casts it to; the state made is this one. */
class ServerViewState(saving: MutableState<Boolean>) : ActivityState(saving)

/**
 * The parts of a protocol editor that BaseServerActivity draws: the scaffold (back, delete and save
 * in the top bar, the form scrolling below), the shared fields, and the form's own save action.
 */
object ServerEditorUi {
    @JvmStatic
    @Composable
    fun rememberActivityState(): ActivityState = remember { ServerViewState(mutableStateOf(false)) }

    /**
     * A whole editor screen: the form (restored, or first read from the activity's profile), the
     * scaffold whose save applies it, the shared fields, then the editor's own fields.
     */
    @JvmStatic
    @Composable
    fun Screen(activity: BaseServerActivity, fields: (ServerFormState, androidx.compose.runtime.Composer) -> Any?) {
        val form = rememberSaveable(saver = ServerFormState.SAVER) { activity.state }
        form.setConfigType(activity.type)
        Frame(activity, activity.type.toString(), { activity.applyFormState(form) }) {
            Header(form)
            fields(form, currentComposer)
        }
    }

    @JvmStatic
    @Composable
    fun Scaffold(
        activity: BaseServerActivity,
        title: String,
        onSave: () -> Any?,
        content: Any,
    ) {
        Frame(activity, title, onSave) {
            // The editors' form bodies take the column's scope, then the composer and flags.
            @Suppress("UNCHECKED_CAST")
            (content as Function3<Any?, Any?, Any?, Any?>).invoke(this, currentComposer, 0)
        }
    }

    @Composable
    private fun Frame(activity: BaseServerActivity, title: String, onSave: () -> Any?, content: @Composable ColumnScope.() -> Unit) {
        Frame(title, activity.serverId.isNotEmpty() && !activity.busyState.value, { activity.finish() }, { activity.deleteProfile() }, onSave, content)
    }

    /**
     * The generic profile editor (ServerActivity): the profile's shared fields, its id and security,
     * and SNI; save hands the edited profile to onSave, which checks and stores it.
     */
    @JvmStatic
    @Composable
    fun ProfileEditor(
        id: String,
        configType: ConfigType,
        initial: com.belvetec.ang.dto.entities.ProfileItem,
        isRunning: Boolean,
        onDelete: () -> Any?,
        onSave: (Any?) -> Any?,
        onBack: () -> Any?,
    ) {
        val form = rememberSaveable(id, saver = ServerFormState.SAVER) { ServerFormState.from(initial) }
        form.setConfigType(configType)
        Frame(configType.toString(), id.isNotEmpty(), { onBack() }, { onDelete() }, {
            form.applyTo(initial)
            onSave(initial)
        }) {
            Header(form)
            if (configType != ConfigType.SOCKS && configType != ConfigType.HTTP) {
                Field(R.string.server_lab_id, form.id)
            }
            Field(R.string.server_lab_security, form.securityState)
            Field(R.string.server_lab_sni, form.sni)
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun Frame(
        title: String,
        canDelete: Boolean,
        onBack: () -> Unit,
        onDelete: () -> Unit,
        onSave: () -> Any?,
        content: @Composable ColumnScope.() -> Unit,
    ) {
        var confirmDelete by remember { mutableStateOf(false) }
        Scaffold(topBar = {
            TopAppBar(
                title = { Text(title) },
                navigationIcon = {
                    TextButton(onClick = { onBack() }) { Text(stringResource(R.string.novapulse_back_btn)) }
                },
                actions = {
                    if (canDelete) {
                        TextButton(onClick = { confirmDelete = true }) { Text(stringResource(R.string.action_delete)) }
                    }
                    TextButton(onClick = { onSave() }) { Text(stringResource(R.string.action_save)) }
                },
            )
        }) { padding ->
            Column(
                Modifier.padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                content()
            }
        }
        if (confirmDelete) {
            AlertDialog(
                onDismissRequest = { confirmDelete = false },
                text = { Text(stringResource(R.string.del_config_confirm)) },
                confirmButton = {
                    TextButton(onClick = { confirmDelete = false; onDelete() }) {
                        Text(stringResource(R.string.action_delete))
                    }
                },
                dismissButton = {
                    TextButton(onClick = { confirmDelete = false }) { Text(stringResource(android.R.string.cancel)) }
                },
            )
        }
    }

    /** The fields every protocol shares: remarks, address and port. */
    @JvmStatic
    @Composable
    fun Header(form: ServerFormState) {
        Field(R.string.server_lab_remarks, form.remarks)
        Field(R.string.server_lab_address, form.server)
        Field(R.string.server_lab_port, form.serverPort)
    }

    @JvmStatic
    @Composable
    fun Field(label: Int, state: MutableState<String>) {
        OutlinedTextField(
            value = state.value,
            onValueChange = { state.value = it },
            label = { Text(stringResource(label)) },
            singleLine = true,
            modifier = Modifier.fillMaxWidth(),
        )
    }

    /** A field whose value is picked from the options. */
    @JvmStatic
    @Composable
    fun SelectField(label: Int, state: MutableState<String>, options: List<*>) {
        var open by remember { mutableStateOf(false) }
        Box {
            OutlinedTextField(
                value = state.value,
                onValueChange = {},
                readOnly = true,
                label = { Text(stringResource(label)) },
                modifier = Modifier.fillMaxWidth(),
            )
            Box(Modifier.matchParentSize().clickable { open = true })
            DropdownMenu(expanded = open, onDismissRequest = { open = false }) {
                options.forEach { option ->
                    DropdownMenuItem(text = { Text(option.toString()) }, onClick = { state.value = option.toString(); open = false })
                }
            }
        }
    }

    /** A progress bar while the form's save runs. */
    @JvmStatic
    @Composable
    fun Footer(state: ActivityState) {
        if (state.saving.value) {
            LinearProgressIndicator(Modifier.fillMaxWidth())
        }
    }

    /** The form's save button: it runs the save on the screen's scope, marked as saving meanwhile. */
    @JvmStatic
    @Composable
    fun Action(state: ActivityState, scope: CoroutineScope, onSave: () -> Any?) {
        Button(
            onClick = {
                scope.launch {
                    state.saving.value = true
                    try {
                        onSave()
                    } finally {
                        state.saving.value = false
                    }
                }
            },
            enabled = !state.saving.value,
            modifier = Modifier.fillMaxWidth(),
        ) { Text(stringResource(R.string.action_save)) }
    }
}
