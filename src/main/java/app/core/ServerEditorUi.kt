package app.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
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
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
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
        Frame(title, activity.serverId.isNotEmpty() && !activity.busyState.value, { activity.finish() }, { activity.deleteProfile() }, onSave, content = content)
    }

    /**
     * The generic profile editor (ServerActivity): the first commit's form ([ProfileFormContent],
     * its entries per protocol, transport and TLS) in a lazy column, on states that
     * [ProfileFieldSupplier] reads from the profile, under the first commit's bar actions
     * ([ProfileEditorContent]: delete, and save through [ProfileEditorBody] and [ProfileSaveAction],
     * address and port checks, which hands the profile it builds, ServerScreen.g, to onSave:
     * DispatchFunction 22).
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
        val context = androidx.compose.ui.platform.LocalContext.current
        val res = context.resources
        val coroutineScope = rememberCoroutineScope()
        val scope = remember(coroutineScope) { TaskScope(coroutineScope) }
        val f = remember(id) { ProfileFormStates(initial) }
        val t = configType
        val vmess = t == ConfigType.VMESS
        val trojan = t == ConfigType.TROJAN
        val ss = t == ConfigType.SHADOWSOCKS
        val hy2 = t == ConfigType.HYSTERIA2
        val vless = t == ConfigType.VLESS
        val socksHttp = t == ConfigType.SOCKS || t == ConfigType.HTTP
        // The bar's actions are the first commit's ProfileEditorContent: delete (opens the confirm)
        // and save (ProfileEditorBody: ProfileSaveAction's checks on these states, then onSave).
        val confirm = remember(id) { app.core.MutableState(false) }
        val s = listOf(f.server, f.port, f.credential, f.method, f.flow, f.network,
            f.type, f.host, f.path, f.sni, f.alpn, f.fingerprint, f.publicKey, f.shortId, f.spiderX, f.finalMask,
            f.streamSecurity, f.browserDialer, f.mtu, f.kcpMtu, f.kcpTti, f.obfsPassword, f.bandwidthUp, f.bandwidthDown,
            f.portHopping, f.portHoppingInterval, f.pinSha256, f.remarks, f.xhttpExtra, f.secretKey, f.preSharedKey,
            f.localAddress, f.reserved, f.cipherSuites, f.verifyPeerCertByName, f.pinnedCa, f.insecure, f.mldsa65Verify)
            .map { ProfileEditorBody.shared(it) } + arrayOfNulls<app.core.MutableState>(10)
        val actions = ProfileEditorContent(id, false, confirm, onSave, s[0], s[1], s[2], s[3], vmess, trojan, s[4], ss, s[5], s[6], hy2, s[7],
            vless, s[8], s[9], s[10], s[11], s[12], s[13], s[14], s[15], socksHttp, s[16], s[17], s[18], s[19], s[20], s[21], s[22],
            s[23], s[24], s[25], s[26], s[27], s[28], s[29], s[30], s[31], s[32], s[33], s[34], s[35], s[36], s[37], s[38], s[39],
            s[40], s[41], s[42], s[43], s[44], s[45], s[46], s[47], initial)
        val form = ProfileFormContent(t, vmess, trojan, ss, hy2, vless, socksHttp, t == ConfigType.WIREGUARD,
            listOf("none", "http"), KCP_TYPES, listOf("gun", "multi"), listOf("auto", "packet-up", "stream-up", "stream-one"),
            f.remarks, f.server, f.port, f.credential, f.method, res.getStringArray(R.array.flows).toList(), f.flow, f.method,
            res.getStringArray(R.array.vmess_securitys).toList(), f.method, res.getStringArray(R.array.ss_securitys).toList(),
            f.secretKey, f.publicKey, f.preSharedKey, f.localAddress, f.reserved, f.mtu,
            f.obfsPassword, f.portHopping, f.portHoppingInterval, f.bandwidthDown, f.bandwidthUp,
            res.getStringArray(R.array.networks).toList(), f.network, f.type, f.host, f.path,
            f.xhttpExtra, f.kcpMtu, f.kcpTti, f.finalMask, listOf("", "browser"), f.browserDialer,
            res.getStringArray(R.array.streamsecuritys).toList(), f.streamSecurity, f.sni, FINGERPRINTS, f.fingerprint,
            f.alpn, emptyList<Any>(), f.insecure, f.cipherSuites, f.verifyPeerCertByName, f.pinnedCa, f.pinSha256,
            context, f.publicKey, null, null, null, null, null, null, null, f.shortId, f.spiderX, f.mldsa65Verify,
            initial, scope, null)
        Frame(configType.toString(), id.isNotEmpty(), { onBack() }, { onDelete() }, {}, scroll = false, confirm = confirm, topBar = {
            TopBar(configType.toString(), onBack, ComposeLambdaKt.composableLambda(-1430208761, actions, currentComposer))
        }) {
            LazyColumn(Modifier.fillMaxSize().testTag("profile_form"), verticalArrangement = Arrangement.spacedBy(8.dp)) { form.j(df2(this)) }
        }
    }

    private val KCP_TYPES = listOf("none", "srtp", "utp", "wechat-video", "dtls", "wireguard")
    private val FINGERPRINTS = listOf("", "chrome", "firefox", "safari", "ios", "android", "edge", "360", "qq", "random", "randomized", "unsafe")

    /** A check box entry of the editor form. */
    @JvmStatic
    @Composable
    fun CheckField(label: Int, state: MutableState<Boolean?>) {
        androidx.compose.foundation.layout.Row {
            androidx.compose.material3.Checkbox(checked = state.value == true, onCheckedChange = { state.value = it })
            Text(stringResource(label))
        }
    }

    /** A text button under the label. */
    @JvmStatic
    @Composable
    fun TextAction(label: Int, onClick: () -> Any?) {
        TextButton(onClick = { onClick() }) { Text(stringResource(label)) }
    }

    /** Fetches the certificate hash (fetch: address to hash) off the main thread into state; a failure shows a toast. */
    @JvmStatic
    fun fetchPin(scope: CoroutineScope, context: android.content.Context, fetch: (Any?) -> Any?, address: String, state: MutableState<Any?>) {
        scope.launch {
            val hash = runCatching { kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) { fetch(address) } }.getOrNull()
            if (hash != null) state.value = hash
            ServerScreen.showMessage(context, if (hash != null) R.string.toast_success else R.string.toast_failure)
        }
    }

    /**
     * The custom config editor (CustomConfigScreen.show): its remarks and raw JSON under the first
     * commit's top bar ([ProxyChainComposable] "CUSTOM"), whose save hands both to onSave, which
     * checks and stores them.
     */
    @JvmStatic
    @Composable
    fun CustomConfig(id: String, remarks: String, config: String, onDelete: () -> Any?, onSave: (Any?, Any?) -> Any?, onBack: () -> Any?) {
        val remarksState = remember(id) { ChainState(remarks) }
        val configState = remember(id) { ChainState(config) }
        val confirm = remember { ChainState(false) }
        Frame(ConfigType.CUSTOM.toString(), id.isNotEmpty(), { onBack() }, { onDelete() }, {}, confirm = confirm, topBar = {
            ProxyChainComposable(ValueSupplier { onBack() }, id.isNotEmpty(), saveOf(onSave), confirm, remarksState, configState, 1)
                .invoke(Composer.of(currentComposer), 0)
        }) {
            @Suppress("UNCHECKED_CAST")
            Field(R.string.server_lab_remarks, remarksState as MutableState<String>)
            OutlinedTextField(
                value = configState.value.toString(),
                onValueChange = { configState.value = it },
                label = { Text(stringResource(R.string.server_lab_custom_config)) },
                minLines = 8,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }

    /** The top bars' save ([ProxyChainBody]): onSave with the remarks and the config or members. */
    private fun saveOf(onSave: (Any?, Any?) -> Any?): BinaryFunction = object : BinaryFunction {
        override fun invoke(p1: Any?, p2: Any?): Any? = onSave(p1, p2)
    }

    /**
     * The proxy chain editor (UrlUtils.renderProxyChain): remarks and the chain's members in order,
     * each picked from the other servers' remarks, under the first commit's top bar
     * ([ProxyChainComposable] "PROXYCHAIN"), whose save hands the remarks and members to onSave.
     */
    @JvmStatic
    @Composable
    fun ProxyChain(id: String, remarks: String, members: List<*>, available: List<*>, onDelete: () -> Any?, onSave: (Any?, Any?) -> Any?, onBack: () -> Any?) {
        val remarksState = remember(id) { ChainState(remarks) }
        val memberStates = remember(id) { members.map { mutableStateOf(it.toString()) }.toMutableList() }
        var count by remember(id) { mutableStateOf(memberStates.size) }
        val chain = remember(id) { MembersState { memberStates.take(count).map { it.value } } }
        val confirm = remember { ChainState(false) }
        Frame(ConfigType.PROXYCHAIN.toString(), id.isNotEmpty(), { onBack() }, { onDelete() }, {}, confirm = confirm, topBar = {
            ProxyChainComposable(ValueSupplier { onBack() }, id.isNotEmpty(), saveOf(onSave), confirm, remarksState, chain, 2)
                .invoke(Composer.of(currentComposer), 0)
        }) {
            @Suppress("UNCHECKED_CAST")
            Field(R.string.server_lab_remarks, remarksState as MutableState<String>)
            Text(stringResource(R.string.server_lab_proxy_chain_members))
            for (i in 0 until count) {
                SelectField(R.string.server_lab_proxy_chain_members, memberStates[i], available, "${i + 1}")
            }
            TextButton(onClick = { memberStates.add(mutableStateOf("")); count = memberStates.size }) { Text("+") }
        }
    }

    /** The chain's members as one state (read only: the member fields edit them). */
    private class MembersState(private val read: () -> Any?) : ChainHandle.Handle {
        override var value: Any?
            get() = read()
            set(_) {}
        override fun component1(): Any? = value
        override fun component2(): (Any?) -> Unit = {}
    }

    /** The editors' top bar: the title, back and the actions ([RememberHelper.render]). */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    fun TopBar(title: String, onBack: () -> Any?, actions: Content) {
        TopAppBar(
            title = { Text(title) },
            navigationIcon = {
                TextButton(onClick = { onBack() }) { Text(stringResource(R.string.novapulse_back_btn)) }
            },
            actions = { actions.invoke(this, currentComposer, 0) },
        )
    }

    /** The top bar's actions: delete (opens the confirm) for a stored profile, and save. */
    @JvmStatic
    @Composable
    fun EditorActions(editing: Boolean, confirmDelete: MutableState<Any?>, onSave: () -> Any?) {
        if (editing) {
            TextButton(onClick = { confirmDelete.value = true }) { Text(stringResource(R.string.action_delete)) }
        }
        TextButton(onClick = { onSave() }) { Text(stringResource(R.string.action_save)) }
    }

    /**
     * The policy group editor (ServerGroupActivity): remarks, group type, the subscription and the
     * remarks filter that pick its members (listed below), outbound testing and the fallback tag;
     * the first commit's bar ([PolicyGroupContent]: back, delete and save, which hands the six values
     * to onSave, ProfileEditorAction).
     */
    @JvmStatic
    @Composable
    fun PolicyGroup(
        id: String,
        initial: com.belvetec.ang.dto.entities.ProfileItem?,
        subscriptionIds: List<String>,
        subscriptionRemarks: List<String>,
        onDelete: () -> Any?,
        onSave: (Any?, Any?, Any?, Any?, Any?, Any?) -> Any?,
        onBack: () -> Any?,
    ) {
        val res = androidx.compose.ui.platform.LocalContext.current.resources
        val types = res.getStringArray(R.array.policy_group_type).toList()
        // The first commit's states (StateHolder) and bar (PolicyGroupContent: back, delete, save).
        val remarks = remember(id) { StateHolder(initial?.remarks.orEmpty()) }
        val filter = remember(id) { StateHolder(initial?.policyGroupFilter.orEmpty()) }
        val type = remember(id) { StateHolder(types.getOrElse(initial?.policyGroupType?.toIntOrNull() ?: 0) { types[0] }) }
        val subscription = remember(id) {
            StateHolder(subscriptionRemarks.getOrElse(subscriptionIds.indexOf(initial?.policyGroupSubscriptionId.orEmpty()).coerceAtLeast(0)) { "" })
        }
        val testOutbounds = remember(id) { StateHolder(initial?.policyGroupTestOutbounds ?: false) }
        val fallback = remember(id) { StateHolder(initial?.policyGroupFallbackTag.orEmpty()) }
        val confirm = remember(id) { StateHolder(false) }
        val save = object : SixArgFunction {
            override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, p6: Any?): Any? = onSave(p1, p2, p3, p4, p5, p6)
        }
        Frame(ConfigType.POLICYGROUP.toString(), id.isNotEmpty(), { onBack() }, { onDelete() }, {}, confirm = confirm, topBar = {
            PolicyGroupContent(ValueSupplier { onBack() }, id.isNotEmpty(), types, type, subscriptionRemarks, subscription, save,
                remarks, filter, testOutbounds, fallback, confirm).invoke(Composer.of(currentComposer), 0)
        }) {
            @Suppress("UNCHECKED_CAST")
            Field(R.string.server_lab_remarks, remarks as MutableState<String>)
            @Suppress("UNCHECKED_CAST")
            SelectField(R.string.server_lab_policy_group_type, type as MutableState<String>, types)
            @Suppress("UNCHECKED_CAST")
            SelectField(R.string.server_lab_policy_group_subscription, subscription as MutableState<String>, subscriptionRemarks)
            @Suppress("UNCHECKED_CAST")
            Field(R.string.server_lab_policy_group_filter, filter as MutableState<String>)
            androidx.compose.foundation.layout.Row {
                androidx.compose.material3.Checkbox(checked = testOutbounds.value == true, onCheckedChange = { testOutbounds.value = it })
                Text(stringResource(R.string.server_lab_policy_group_test_outbounds))
            }
            @Suppress("UNCHECKED_CAST")
            Field(R.string.server_lab_policy_group_fallback, fallback as MutableState<String>)
            Text(stringResource(R.string.server_lab_policy_group_members))
            val subscriptionId = subscriptionIds.getOrElse(subscriptionRemarks.indexOf(subscription.value)) { "" }
            for (member in PolicyGroups.members(subscriptionId, filter.value)) {
                Text(member)
            }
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
        scroll: Boolean = true,
        confirm: MutableState<Any?> = remember { ChainState(false) },
        topBar: (@Composable () -> Unit)? = null,
        content: @Composable ColumnScope.() -> Unit,
    ) {
        var confirmDelete by confirm
        Scaffold(topBar = {
            if (topBar != null) topBar() else TopAppBar(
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
                Modifier.padding(padding).then(if (scroll) Modifier.verticalScroll(rememberScrollState()) else Modifier).padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                content()
            }
        }
        if (confirmDelete == true) {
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
    fun SelectField(label: Int, state: MutableState<String>, options: List<*>) = SelectField(label, state, options, null)

    /**
     * A picked field whose label is the given text (suffix after the label), when one is given: the
     * first commit's dropdown field ([EditableTextField] mode 0, [EditableFields.Dropdown]).
     */
    @Composable
    fun SelectField(label: Int, state: MutableState<String>, options: List<*>, suffix: String?) =
        EditableFields.Dropdown(stringResource(label) + (suffix?.let { " $it" } ?: ""), state, options)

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
