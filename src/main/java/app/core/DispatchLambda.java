/*
 * Runs one of several UI callbacks, picked by caseId and fed the two captured objects plus the
 * call argument. Case 11 handles a license activation result: on success it moves the UI state
 * forward, clears stored exit-reason and campaign keys and starts the refresh calls, and on
 * failure it records the error and shows the message as a toast or dialog. Case 12 applies a
 * server choice to settings and UI state, case 13 expands the server picker and loads it when
 * empty, and case 21 keeps two boolean states linked. Each UI state change is a compareAndSet
 * retry loop over model.uiState.
 */
package app.core;

import android.app.Application;
import android.content.Context;

import com.quietstorm.ng.R;
import com.belvetec.ang.dto.entities.ProfileItem;
import com.belvetec.ang.senpai.LicenseManager;
import com.belvetec.ang.ui.qsn3d.QuietStormActivity;

import np.core.SessionStore;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import java.io.Serializable;
import java.util.List;
import java.util.Set;
import kotlin.Result;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class DispatchLambda implements Function1 {
    /**
     * caseId selects the branch in invoke; first and second are cast by that branch to its own
     * types, so the pair passed to the constructor must match the case.
     */
    public final int caseId;
    public final Object first;
    public final Object second;

    /**
     * Every handled case returns Unit.INSTANCE, and any other caseId throws instead, so callers
     * get a value only for cases 11, 12, 13 and 21.
     */
    @Override
    public final Object invoke(Object p) {
        int i = this.caseId;
        String str = null;
        Object result = null;
        switch (i) {
            case 11:
                {
                    MainViewModel model = (MainViewModel) this.first;
                    Context context = (Application) this.second;
                    // p must be a ResultBox; its value holds either the activated count as a
                    // Number or a Result.Failure.
                    Serializable serializable = ((ResultBox) p).value;
                    // A value that is not a Result.Failure is taken as success, and its number
                    // goes into the formatted activation message.
                    if (!(serializable instanceof Result.Failure)) {
                        int intValue = ((Number) serializable).intValue();
                        MutableStateFlow state = model.uiState;
                        Object value;
                        // The loop rereads the state and retries until compareAndSet succeeds, so
                        // an update made by another thread between the read and the write is not
                        // lost. The copy passes TabKind.Connect, 100, "ready" and the formatted
                        // message into the current state.
                        while (!state.compareAndSet(value = state.getValue(),
                                UpdateUiState.copy((UpdateUiState) value, TabKind.Connect, false, false, false, false, false, false, false, true,
                                false, 100, "ready", false, null, false, null, null, null, null, null, 0L, 0L, false,
                                "",
                                context.getString(R.string.novapulse_license_activated_fmt, Integer.valueOf(intValue)),
                                null, null, null, null, null, null, 0, false, null, null, false, null, null, null,
                                false, null, null, null, null, null, null, false, null, false, null, null, null, null,
                                false, 0, 0, null, false, 0L, false, false, false, 0L, null, 0L, null, false, null,
                                false, null, null, false, null, null, null, -25177888, -1, 4095))) {}
                        // The four exit-reason writes run under AppEvents.LOCK so that other
                        // holders of that lock never see the keys half reset. Note that putLong
                        // takes the value before the key.
                        synchronized (AppEvents.LOCK) {
                            SessionStore.putString("last_exit_reason_code", "");
                            SessionStore.putString("last_exit_reason_title", "");
                            SessionStore.putString("last_exit_reason_msg", "");
                            SessionStore.putLong(0L, "last_exit_reason_at_ms");
                        }
                        // Clears the ipCheckRunning flag so that a later check may start.
                        model.ipCheckRunning.set(false);
                        // Any Throwable thrown while the campaign keys are written is swallowed,
                        // so the reload and refresh calls below still run after a storage failure.
                        try {
                            PrefsHandle handle = SettingsStore.INSTANCE;
                            SettingsStore.settings().encode("np_campaign_dialog_id", "");
                            SettingsStore.settings().encode("np_campaign_dialog_at_ms", 0L);
                            SettingsStore.settings().encode("np_campaign_notify_id", "");
                            SettingsStore.settings().encode("np_campaign_notify_at_ms", 0L);
                        } catch (Throwable e) {}
                        model.loadConfigs();
                        CoroutineScope scope = Strings.scopeOf(model);
                        CoroutineDispatcher dispatcher = DispatcherHolder.DEFAULT;
                        // The sync job starts only after loadConfigs has been called, and then the
                        // subscription, status, account and remote refreshes follow, each with
                        // true.
                        BuildersKt.launch(scope, DispatcherHolder.dispatcher, null, new ProfileSyncJob(model, null, 1), 2);
                        model.refreshSubscription(true);
                        model.notifyStatus(true, true);
                        model.refreshAccountStatus(true);
                        model.syncRemote(true);
                    }
                    // This block runs only when a throwable is taken from the result.
                    Throwable e = ResultBox.exceptionOrNull(serializable);
                    if (e != null) {
                        LicenseException apiError;
                        // Only a LicenseException carries a code and detail; any other throwable
                        // skips recordFailure and the update notice but still reaches the UI
                        // update below.
                        if (e instanceof LicenseException) {
                            apiError = (LicenseException) e;
                        } else {
                            apiError = null;
                        }
                        LicenseManager manager = LicenseManager.INSTANCE;
                        // A cleaned message that is blank falls back to the generic failure
                        // string, so the UI never receives blank text here.
                        String message = LicenseManager.cleanMessage(e.getMessage());
                        if (StringChecks.isBlank(message)) {
                            message = context.getString(R.string.novapulse_license_failed);
                        }
                        if (apiError != null) {
                            LicenseInfo detail = apiError.detail;
                            String code = apiError.code;
                            // The title comes from detail, and becomes "" when detail is null or
                            // its title is null. For example, a code with no detail records code,
                            // "" and the message.
                            if (detail != null) {
                                str = detail.title;
                                result = str;
                            }
                            if (result == null) {
                                str = "";
                                result = str;
                            }
                            AppEvents.recordFailure(code, str, message);
                        }
                        // Only the code "app_too_old" triggers setUpdateNotice, with the
                        // exception's extra and the same message.
                        if (apiError != null && Strings.areEqual(apiError.code, "app_too_old")) {
                            model.setUpdateNotice(apiError.extra, message);
                        }
                        // pendingNotice is read after recordFailure has run, and then
                        // isLongMessage picks between dialog and toast.
                        ExitInfo notice = AppEvents.pendingNotice();
                        boolean info = MessageTextParser.isLongMessage(message);
                        MutableStateFlow state = model.uiState;
                        Object current;
                        UpdateUiState ui;
                        // ui is reread on every retry so the ternaries below always decide from
                        // the latest state. A long message goes to activeNoticeDialog; a short one
                        // becomes toastMessage only if there is no pending notice. Otherwise the
                        // notice replaces lastExitInfo and the toast is left as it was.
                        do {
                            Object value;
                            current = value = state.getValue();
                            ui = (UpdateUiState) value;
                        } while (!state.compareAndSet(current,
                                UpdateUiState.copy(ui, null, false, false, false, false, false, false, false, false, false, 0, "",
                                false, notice == null ? ui.lastExitInfo : notice, false, null, null, null, null, null, 0L, 0L, false, null,
                                !info && notice == null ? message : ui.toastMessage, info ? message : ui.activeNoticeDialog, null, null, null, null, null, 0, false,
                                null, null, false, null, null, null, false, null, null, null, null, null, null, false,
                                null, false, null, null, null, null, false, 0, 0, null, false, 0L, false, false, false,
                                0L, null, 0L, null, false, null, false, null, null, false, null, null, null, -50343425,
                                -1, 4095)));
                    }
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    QuietStormActivity activity = (QuietStormActivity) this.first;
                    State source = (State) this.second;
                    // p is the chosen server id, and it is used both to load the profile and to
                    // select the server.
                    String serverId = (String) p;
                    int mode = QuietStormActivity.ENTRY_MODE;
                    MainViewModel model = activity.homeViewModel();
                    PrefsHandle handle = SettingsStore.INSTANCE;
                    ProfileItem item = SettingsStore.getProfile(serverId);
                    ProfileStore keys = SettingsStore.INSTANCE;
                    // Marks the choice as explicit and disarms failover. The switch epoch and
                    // delay are stored as the text "0" rather than as numbers, and the reason and
                    // badge are reset.
                    SettingsStore.settings().encode("np_user_explicit_server_choice", true);
                    SettingsStore.settings().encode("novapulse_smart_failover_armed", false);
                    SettingsStore.settings().encode("novapulse_last_switch_epoch_ms", "0");
                    SettingsStore.settings().encode("novapulse_last_switch_reason", "");
                    SettingsStore.settings().encode("novapulse_last_switch_badge", "");
                    SettingsStore.settings().encode("novapulse_last_switch_delay_ms", "0");
                    SettingsStore.setSelectedServer(serverId);
                    MutableStateFlow state = model.uiState;
                    Object current;
                    UpdateUiState ui;
                    List list;
                    // The list is re-sorted on each retry with SelectedFirstComparator, so the
                    // chosen server leads the list in whatever state finally wins the
                    // compareAndSet.
                    do {
                        Object value;
                        current = value = state.getValue();
                        ui = (UpdateUiState) value;
                        list = CollectionsKt.sortedWith(ui.configs, new SelectedFirstComparator(serverId, 2));
                    } while (!state.compareAndSet(current,
                            UpdateUiState.copy(ui, null, false, false, false, false, false, false, false, false, false, 0, null,
                            false, null, false, null, serverId, null, null, null, 0L, 0L, false, null, null, null, null, null,
                            null, null, null, 0, false, null, null, false, null, null, null, false, null, list, null,
                            null, null, null, false, null, true, null, null, null, null, false, 0, 0, null, false, 0L,
                            false, false, false, 0L, null, 0L, null, false, null, false, null, null, false, null, null,
                            null, -65537, -394241, 4095)));
                    Set protocols = ProfileUtils.SUPPORTED_TYPES;
                    // The sync job is launched only for a usable profile; any other profile,
                    // including a missing one, gets the second state copy instead.
                    if (ProfileUtils.isUsable(item)) {
                        CoroutineScope scope = Strings.scopeOf(model);
                        CoroutineDispatcher dispatcher = DispatcherHolder.DEFAULT;
                        BuildersKt.launch(scope, DispatcherHolder.dispatcher, null, new ProfileSyncJob(model, null, 1), 2);
                    } else {
                        Object value;
                        while (!state.compareAndSet(value = state.getValue(),
                                UpdateUiState.copy((UpdateUiState) value, null, false, false, false, false, false, false, false, false, false,
                                0, null, false, null, false, null, null, null, null, null, 0L, 0L, false, null, null,
                                null, null, null, null, null, null, 0, false, null, null, false, null, null, null,
                                false, null, null, null, null, null, null, false, null, false, null, null, null, null,
                                false, 0, 0, null, false, 0L, false, false, false, 0L, null, 0L, null, false, null,
                                false, null, null, false, null, null, null, -1, -321, 4095))) {}
                    }
                    // showMessageCenter is read from source, not from model.uiState.
                    if (((UpdateUiState) source.getValue()).showMessageCenter) {
                        AppEvents.openDetails(activity);
                    }
                    return Unit.INSTANCE;
                }
            case 13:
                {
                    QuietStormActivity activity = (QuietStormActivity) this.first;
                    State source = (State) this.second;
                    // p is the requested expanded flag, and it is applied to the picker before
                    // anything is loaded.
                    boolean booleanValue = (Boolean) p;
                    int mode = QuietStormActivity.ENTRY_MODE;
                    activity.pickerModel().setExpanded(booleanValue);
                    // Servers load only when the picker is being expanded and the list in source
                    // is empty. For example, collapsing it or expanding it with servers already
                    // present triggers no load.
                    if (booleanValue && ((List) source.getValue()).isEmpty()) {
                        activity.pickerModel().loadServers(activity);
                    }
                    return Unit.INSTANCE;
                }
            case 21:
                {
                    MutableState state = (MutableState) this.first;
                    MutableState other = (MutableState) this.second;
                    Boolean b = (Boolean) p;
                    boolean booleanValue = b;
                    // The first state always takes p, while the second is only ever raised. With p
                    // true and second false, second becomes true; with p false, second keeps its
                    // value, so this case never resets it.
                    state.setValue(b);
                    if (booleanValue && !(Boolean) other.getValue()) {
                        other.setValue(Boolean.TRUE);
                    }
                    return Unit.INSTANCE;
                }
            default:
                // Cases 0-10, 14-20 and 22-28 and the default copied library internals (Compose's
                // snapshot observers, offset/placement and positioned callbacks, DisposableEffect,
                // Recomposer close, window-inset transitions, scroll dispatch, SelectionContainer menu,
                // frame awaiters, LazyColumn items, background and size modifiers; WorkManager's
                // network constraint; a radial-gradient draw cache whose painter is in no file).
                // Nothing of the app builds them.
                throw new UnsupportedOperationException("DispatchLambda case " + this.caseId);
        }
    }

    /**
     * arity is stored as caseId and chooses the switch branch; obj and obj2 become first and
     * second.
     */
    public DispatchLambda(int arity, Object obj, Object obj2) {
        this.caseId = arity;
        this.first = obj;
        this.second = obj2;
    }
}
