/*
 * Runs one of a fixed set of no-argument actions, chosen by actionType, when invoke() is called.
 * Each branch casts the stored receiver to the type it expects. Most branches act on a
 * MainViewModel. They update its uiState StateFlow through a read, copy and compareAndSet retry
 * loop, so a change made between the read and the write causes a retry instead of being
 * overwritten. Some of them then launch coroutine work on the IO dispatcher in the model's scope.
 * Other branches act on a View, a focus manager, an activity or a Room database, and testConfigs
 * and startVpnCheck hold the two longer flows that invoke() hands off to.
 */
package app.core;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

import androidx.compose.ui.focus.FocusInvalidationManager;
import androidx.compose.ui.platform.coreshims.ContentCaptureSessionCompat;
import androidx.compose.ui.platform.coreshims.ViewCompatShims;
import androidx.room.RoomDatabase;

import com.quietstorm.ng.R;
import com.belvetec.ang.dto.TestServiceMessage;
import com.belvetec.ang.ui.main.MainActivity;

import np.core.SessionStore;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Each instance binds one receiver, kept by the base class, and one actionType; invoke() fulfils
 * ValueSupplier and returns UnitValue.INSTANCE for actions that have no result of their own.
 */
public final class ActionRunner extends FunctionReferenceBase implements ValueSupplier {
    /**
     * Branch selector for invoke(): values 0 through 22 pick a numbered case, and any other value
     * falls to the default branch, which treats the receiver as a RoomDatabase and closes it.
     */
    public final int actionType;

    public ActionRunner(int i, Object receiver, Class owner, String name, String signature, int flags, int actionType) {
        // The base constructor takes its arguments in a different order from this one (flags
        // before owner, receiver after owner), so keep the mapping when changing either signature.
        super(i, flags, owner, receiver, name, signature);
        this.actionType = actionType;
    }

    /**
     * Works as a start/stop toggle for server delay testing; which half runs depends on
     * isDelayTestingAll in the state read at entry.
     */
    private final Object testConfigs() {
        MainViewModel model = (MainViewModel) this.receiver;
        AppStore store = model.store;
        MutableStateFlow uiState = model.uiState;
        // Stop path: running tests are cancelled first, then every config entry is rewritten with
        // its delay formatted as text, the set of guids under test is replaced by an empty set and
        // the progress text becomes empty.
        if (((UpdateUiState) uiState.getValue()).isDelayTestingAll) {
            store.cancelTests();
            Object current;
            UpdateUiState state;
            ArrayList list;
            do {
                Object value;
                current = value = uiState.getValue();
                state = (UpdateUiState) value;
                Iterable servers = state.configs;
                // The list is rebuilt on every loop pass, so a retried compareAndSet always starts
                // from the configs of the freshly read state and not from a stale copy.
                list = new ArrayList<>(CollectionSizes.sizeOrDefault(servers, 10));
                for (ServerEntry entry : (Iterable<ServerEntry>) servers) {
                    list.add(ServerEntry.copy(entry, ServiceHelper.formatDelay(Long.valueOf(entry.delayMillis), false), 1007));
                }
            } while (!uiState.compareAndSet(current,
                    UpdateUiState.copy(state, null, false, false, false, false, false, false, false, false, false, 0, null, false, null,
                    false, null, null, null, null, null, 0L, 0L, false, null, null, null, null, null, null, null, null,
                    0, false, null, null, false, null, null, null, false, null, list, null, null, null, EmptySetValue.INSTANCE, false,
                    "", false, null, null, null, null, false, 0, 0, null, false, 0L, false, false, false, 0L, null, 0L,
                    null, false, null, false, null, null, false, null, null, null, -1, -115713, 4095)));
        } else {
            // Start path: only the configs the model's filter currently yields are tested, and
            // they are identified by guid.
            Iterable candidates = model.filteredConfigs();
            ArrayList<String> list = new ArrayList<>(CollectionSizes.sizeOrDefault(candidates, 10));
            for (ServerEntry entry : (Iterable<ServerEntry>) candidates) {
                list.add(entry.guid);
            }
            // With nothing to test, neither the state nor the service is touched, so the toggle
            // stays off.
            if (!list.isEmpty()) {
                // The set serves the membership checks while marking entries and is stored in the
                // state as the guids under test; the ordered list is what the registry and the
                // service message receive.
                Set guidSet = CollectionOps.toSet(list);
                TestStore testStore = TestRegistry.store;
                // The registry is told which guids are being tested before the state is published
                // or the service is asked to run them.
                TestRegistry.markTesting(list);
                Object current;
                UpdateUiState state;
                String progress;
                ArrayList updatedServers;
                do {
                    Object value;
                    current = value = uiState.getValue();
                    state = (UpdateUiState) value;
                    // Progress is built from the literal "0/" and the list size, so five guids
                    // give text formed from "0/" and 5, meaning none finished yet.
                    progress = TextConcat.prefixNumber(list.size(), "0/");
                    Iterable servers = state.configs;
                    updatedServers = new ArrayList<>(CollectionSizes.sizeOrDefault(servers, 10));
                    for (ServerEntry entry : (Iterable<ServerEntry>) servers) {
                        // Entries outside the filtered selection are carried over unchanged;
                        // matching ones are copied with TestStatus.TESTING so the list shows them
                        // as in progress.
                        if (guidSet.contains(entry.guid)) {
                            entry = ServerEntry.copy(entry, TestStatus.TESTING, 999);
                        }
                        updatedServers.add(entry);
                    }
                } while (!uiState.compareAndSet(current,
                        UpdateUiState.copy(state, null, false, false, false, false, false, false, false, false, false, 0, null, false,
                        null, false, null, null, null, null, null, 0L, 0L, false, null, null, null, null, null, null,
                        null, null, 0, false, null, null, false, null, null, null, false, null, updatedServers, null, null, null,
                        guidSet, true, progress, false, null, null, null, null, false, 0, 0, null, false, 0L, false, false, false,
                        0L, null, 0L, null, false, null, false, null, null, false, null, null, null, -1, -115713, 4095)));
                // The test request reaches the service only after the compareAndSet has succeeded,
                // and it carries the same ordered guid list that was marked.
                store.send(new TestServiceMessage(7, "", list, false));
            }
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Unless a logout is in progress, this sets a flag in the state and then launches ContextTask
     * on the IO dispatcher; while logging out it does nothing.
     */
    private final Object startVpnCheck() {
        MainViewModel model = (MainViewModel) this.receiver;
        MutableStateFlow uiState = model.uiState;
        if (!((UpdateUiState) uiState.getValue()).isLoggingOut) {
            Application application = model.application;
            Object value;
            // The empty loop body is deliberate: the condition itself re-reads the value, builds
            // the copy and retries until compareAndSet wins.
            while (!uiState.compareAndSet(value = uiState.getValue(),
                    UpdateUiState.copy((UpdateUiState) value, null, false, false, false, false, false, false, false, false, false, 0, null,
                    true, null, false, null, null, null, null, null, 0L, 0L, false, null, null, null, null, null, null,
                    null, null, 0, false, null, null, false, null, null, null, false, null, null, null, null, null,
                    null, false, null, false, null, null, null, null, false, 0, 0, null, false, 0L, false, false, false,
                    0L, null, 0L, null, false, null, false, null, null, false, null, null, null, -4097, -1, 4095))) {}
            CoroutineScope scope = RuntimeHelpers.scopeOf(model);
            CoroutineDispatcher dispatcher = DispatcherHolder.DEFAULT;
            BuildersKt.launch(scope, IoDispatcher.INSTANCE, null, new ContextTask(model, application, null, 18), 2);
        }
        return UnitValue.INSTANCE;
    }

    @Override
    public final Object invoke() {
        switch (this.actionType) {
            case 0: {
                // Content capture is switched on for the view only on API 30 and later, and the
                // compat session wrapper is returned only on API 29 and later; below 29, or when
                // the view has no session, null is returned.
                View view = (View) this.receiver;
                int sdk = Build.VERSION.SDK_INT;
                if (sdk >= 30) {
                    ViewCompatShims.setImportantForContentCapture(view, ViewCompatShims.IMPORTANT_FOR_CONTENT_CAPTURE_YES);
                }
                Object result = null;
                if (sdk >= 29) {
                    ContentCaptureSession session = view.getContentCaptureSession();
                    if (session != null) {
                        result = ContentCaptureSessionCompat.toContentCaptureSessionCompat(session, view);
                    }
                }
                return result;
            }
            case 1: {
                // Passes a new LaunchedWork to the model's launchWork; what actually runs is
                // decided there.
                BaseViewModel model = (ModelHost) this.receiver;
                model.launchWork(new LaunchedWork(model, null, 2));
                return UnitValue.INSTANCE;
            }
            case 2:
                // Returns whatever toggle() yields instead of UnitValue.
                return ((ToggleHost) this.receiver).toggle();
            case 3:
                // Compose's focus invalidation (the pending focus targets and focus event nodes told
                // their new states, the owner's focus dropped when no target stays), handed on.
                // The function is private to Compose, so it is reached by reflection.
                try {
                    Method invalidateNodes = FocusInvalidationManager.class.getDeclaredMethod("invalidateNodes");
                    invalidateNodes.setAccessible(true);
                    invalidateNodes.invoke(this.receiver);
                } catch (ReflectiveOperationException e) {
                    // Any reflection failure, such as the method being absent or not accessible,
                    // is rethrown as an unchecked IllegalStateException.
                    throw new IllegalStateException(e);
                }
                return UnitValue.INSTANCE;
            case 4:
                // Returns the focus state derived from the holder's entity.
                return FocusEntity.focusStateOf(((FocusEventHolder) this.receiver).entity);
            case 5: {
                MainActivity mainActivity = (MainActivity) this.receiver;
                int stability = MainActivity.$stable;
                // Asks the activity to request VPN permission; the $stable read above has no
                // effect on this call.
                mainActivity.requestVpnPermission();
                return UnitValue.INSTANCE;
            }
            case 6: {
                MainViewModel model2 = (MainViewModel) this.receiver;
                MutableStateFlow uiState = model2.uiState;
                String path = ((UpdateUiState) uiState.getValue()).readyUpdateApkPath;
                // When the state holds no path to a downloaded update, nothing happens.
                if (path != null) {
                    Context appContext = model2.application;
                    File file = new File(path);
                    InstallResult installResult = ApkUtils.installApk(appContext, file);
                    // Missing install permission: a message is set in the state first, and then
                    // the settings screen where installs can be allowed is opened.
                    if (installResult instanceof NeedsPermission) {
                        Object value;
                        while (!uiState.compareAndSet(value = uiState.getValue(),
                                UpdateUiState.copy((UpdateUiState) value, null, false, false, false, false, false, false, false, false,
                                false, 0, null, false, null, false, null, null, null, null, null, 0L, 0L, false,
                                null, appContext.getString(R.string.novapulse_update_perm_needed), null, null, null,
                                null, null, null, 0, false, null, null, false, null, null, null, false, null,
                                null, null, null, null, null, false, null, false, null, null, null, null, false,
                                0, 0, null, false, 0L, false, false, false, 0L, null, 0L, null, false, null,
                                false, null, null, true, null, null, null, -16777217, -1, 3839))) {}
                        Intent it;
                        // API 26 and later have a per-app unknown-sources screen addressed by a
                        // package URI; older versions fall back to the general security settings.
                        if (Build.VERSION.SDK_INT >= 26) {
                            it = new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES", Uri.parse("package:" + appContext.getPackageName()));
                            // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, required because the
                            // activity is started from the application context and not from an
                            // activity.
                            it.addFlags(268435456);
                        } else {
                            it = new Intent("android.settings.SECURITY_SETTINGS");
                            it.addFlags(268435456);
                        }
                        appContext.startActivity(it);
                    } else if (installResult instanceof InstallFailure) {
                        Object value;
                        while (!uiState.compareAndSet(value = uiState.getValue(),
                                UpdateUiState.copy((UpdateUiState) value, null, false, false, false, false, false, false, false, false,
                                false, 0, null, false, null, false, null, null, null, null, null, 0L, 0L, false,
                                null, appContext.getString(R.string.toast_failure), null, null, null, null, null, null,
                                0, false, null, null, false, null, null, null, false, null, null, null, null,
                                null, null, false, null, false, null, null, null, null, false, 0, 0, null,
                                false, 0L, false, false, false, 0L, null, 0L, null, false, null, false, null,
                                null, false, null, null, null, -16777217, -1, 4095))) {}
                    } else {
                        // Only three install outcomes are handled; any other result reaches
                        // noBranchMatched, and null is returned instead of UnitValue.
                        if (!installResult.equals(InstallSuccess.INSTANCE)) {
                            WhenChecks.noBranchMatched();
                            return null;
                        }
                        Object value;
                        while (!uiState.compareAndSet(value = uiState.getValue(),
                                UpdateUiState.copy((UpdateUiState) value, null, false, false, false, false, false, false, false, false,
                                false, 0, null, false, null, false, null, null, null, null, null, 0L, 0L, false,
                                null, null, null, null, null, null, null, null, 0, false, null, null, false,
                                null, null, null, false, null, null, null, null, null, null, false, null, false,
                                null, null, null, null, false, 0, 0, null, false, 0L, false, false, false, 0L,
                                null, 0L, null, false, null, false, null, null, false, null, null, null, -1, -1,
                                3839))) {}
                    }
                }
                return UnitValue.INSTANCE;
            }
            case 7: {
                MainViewModel model3 = (MainViewModel) this.receiver;
                MutableStateFlow uiState = model3.uiState;
                // The id is captured before the state update, so the link handled is the one
                // present when the action fired.
                String messageId = ((UpdateUiState) uiState.getValue()).activeNoticeMessageId;
                Object value;
                while (!uiState.compareAndSet(value = uiState.getValue(),
                        UpdateUiState.copy((UpdateUiState) value, null, false, false, false, false, false, false, false, false, false,
                        0, null, false, null, false, null, null, null, null, null, 0L, 0L, false, null, null,
                        null, null, null, null, null, null, 0, false, null, null, false, null, null, null,
                        false, null, null, null, null, null, null, false, null, false, null, null, null, null,
                        false, 0, 0, null, false, 0L, false, false, false, 0L, null, 0L, null, false, null,
                        false, null, null, false, null, null, null, -1040187393, -1, 4095))) {}
                // handleLink receives the id only if it is non-null and not blank.
                if (messageId != null && !StringChecks.isBlank(messageId)) {
                    model3.handleLink(messageId);
                }
                return UnitValue.INSTANCE;
            }
            case 8: {
                MainViewModel model4 = (MainViewModel) this.receiver;
                // The stored exit-reason fields are overwritten with empty strings and a zero
                // timestamp while holding the session lock, so other code holding the same lock
                // never sees them half cleared.
                synchronized (LauncherManager.sessionLock) {
                    SessionStore.putString("last_exit_reason_code", "");
                    SessionStore.putString("last_exit_reason_title", "");
                    SessionStore.putString("last_exit_reason_msg", "");
                    SessionStore.putLong(0L, "last_exit_reason_at_ms");
                }
                // The UI state is updated only after the stored values are cleared.
                MutableStateFlow uiState = model4.uiState;
                Object value;
                while (!uiState.compareAndSet(value = uiState.getValue(),
                        UpdateUiState.copy((UpdateUiState) value, null, false, false, false, false, false, false, false, false, false,
                        0, null, false, null, false, null, null, null, null, null, 0L, 0L, false, null, null,
                        null, null, null, null, null, null, 0, false, null, null, false, null, null, null,
                        false, null, null, null, null, null, null, false, null, false, null, null, null, null,
                        false, 0, 0, null, false, 0L, false, false, false, 0L, null, 0L, null, false, null,
                        false, null, null, false, null, null, null, -8193, -1, 4095))) {}
                return UnitValue.INSTANCE;
            }
            case 9: {
                MainViewModel model5 = (MainViewModel) this.receiver;
                // Launches ProfileSyncJob with selector 3 on the IO dispatcher; case 18 launches
                // the same job type with selector 4.
                CoroutineScope scope = RuntimeHelpers.scopeOf(model5);
                CoroutineDispatcher dispatcher = DispatcherHolder.DEFAULT;
                BuildersKt.launch(scope, IoDispatcher.INSTANCE, null, new ProfileSyncJob(model5, null, 3), 2);
                return UnitValue.INSTANCE;
            }
            case 10: {
                MainViewModel context = (MainViewModel) this.receiver;
                Object logLock = ConnectLogger.lock;
                MutableStateFlow uiState = context.uiState;
                // The text comes from the diagnosticLogs list in the state snapshot, not from
                // ConnectLogger's buffer.
                List logs = ((UpdateUiState) uiState.getValue()).diagnosticLogs;
                String text;
                // An empty list gives empty text, so the blank check below skips both the copy and
                // the message.
                if (logs.isEmpty()) {
                    text = "";
                } else {
                    // The lines are joined with newlines, each one passed through LineMapper(13)
                    // first.
                    text = CollectionOps.joinToString(logs, "\n", null, null, new LineMapper(13), 30);
                }
                if (!StringChecks.isBlank(text)) {
                    Context appContext = context.application;
                    ClipboardManager clipboard = null;
                    Object systemService = appContext.getSystemService("clipboard");
                    // getSystemService may return null or an unexpected type, so the clip is set
                    // only when a ClipboardManager is actually obtained.
                    if (systemService instanceof ClipboardManager) {
                        clipboard = (ClipboardManager) systemService;
                    }
                    if (clipboard != null) {
                        clipboard.setPrimaryClip(ClipData.newPlainText("novapulse_logs", text));
                    }
                    Object value;
                    // Posts the "logs copied" message to the state after the copy attempt.
                    while (!uiState.compareAndSet(value = uiState.getValue(),
                            UpdateUiState.copy((UpdateUiState) value, null, false, false, false, false, false, false, false, false,
                            false, 0, null, false, null, false, null, null, null, null, null, 0L, 0L, false,
                            null, appContext.getString(R.string.novapulse_logs_copied), null, null, null, null, null,
                            null, 0, false, null, null, false, null, null, null, false, null, null, null, null,
                            null, null, false, null, false, null, null, null, null, false, 0, 0, null, false,
                            0L, false, false, false, 0L, null, 0L, null, false, null, false, null, null, false,
                            null, null, null, -16777217, -1, 4095))) {}
                }
                return UnitValue.INSTANCE;
            }
            case 11: {
                MainViewModel mainViewModel = (MainViewModel) this.receiver;
                // The model's server list is replaced with the shared empty list, and the same
                // empty list is then published and written into the state below.
                EmptyListValue emptyList = (EmptyListValue) (mainViewModel.serverList = EmptyListValue.INSTANCE);
                // The buffer is cleared while holding ConnectLogger.lock, so the clear does not
                // interleave with other code holding that lock.
                synchronized (ConnectLogger.lock) {
                    ConnectLogger.logBuffer.clear();
                }
                MutableStateHolder published = ConnectLogger.logState;
                // Publishes the empty list to observers of logState.
                published.updateState(null, emptyList);
                MutableStateFlow uiState = mainViewModel.uiState;
                Object value;
                while (!uiState.compareAndSet(value = uiState.getValue(),
                        UpdateUiState.copy((UpdateUiState) value, null, false, false, false, false, false, false, false, false, false,
                        0, null, false, null, false, null, null, null, null, null, 0L, 0L, false, null, null,
                        null, null, null, null, null, null, 0, false, null, null, false, null, null, null,
                        false, null, null, null, null, null, null, false, null, false, null, null, null, null,
                        false, 0, 0, null, false, 0L, false, false, false, 0L, null, 0L, null, false, null,
                        false, null, null, false, EmptyListValue.INSTANCE, null, null, -1, -1, 3583))) {}
                return UnitValue.INSTANCE;
            }
            // Cases 12 and 21 both run copyRangesToClipboard on the model.
            case 12:
                ((MainViewModel) this.receiver).copyRangesToClipboard();
                return UnitValue.INSTANCE;
            case 13:
                // Resets VpnConnector; the receiver is not used in this case.
                VpnConnector.reset();
                return UnitValue.INSTANCE;
            case 14: {
                MainViewModel model6 = (MainViewModel) this.receiver;
                MutableStateFlow uiState = model6.uiState;
                // Retries locally only when the core is running and tunnel verification has
                // failed; in every other situation service command 6 is sent instead.
                if (((UpdateUiState) uiState.getValue()).coreRunning && ((UpdateUiState) uiState.getValue()).tunnelVerificationPhase == TunnelPhase.FAILED) {
                    Object value;
                    while (!uiState.compareAndSet(value = uiState.getValue(),
                            UpdateUiState.copy((UpdateUiState) value, null, false, false, false, false, false, false, false, false,
                            false, 0, null, false, null, false, TunnelPhase.VERIFYING, null, null, null, null, 0L, 0L,
                            false, null, null, null, null, null, null, null, null, 0, false, null, null, false,
                            null, null, null, false, null, null, null, null, null, null, false, null, false,
                            null, null, null, null, false, 0, 0, null, false, 0L, false, false, false, 0L, null,
                            0L, null, false, null, false, null, null, false, null, null, null, -32769, -1, 4095))) {}
                    // The refresh is restarted after the state update, so it begins with the phase
                    // already set back to VERIFYING.
                    model6.restartRangesRefresh();
                } else {
                    ServiceHelper.sendCommand(model6.store.context, "com.quietstorm.ng.action.service", 6, "");
                }
                return UnitValue.INSTANCE;
            }
            case 15: {
                MutableStateFlow uiState = ((MainViewModel) this.receiver).uiState;
                Object value;
                // Writes EmptySetValue into the state copy; this case has no other effect.
                while (!uiState.compareAndSet(value = uiState.getValue(),
                        UpdateUiState.copy((UpdateUiState) value, null, false, false, false, false, false, false, false, false, false,
                        0, null, false, null, false, null, null, null, null, null, 0L, 0L, false, null, null,
                        null, null, null, null, null, null, 0, false, null, null, false, null, null, null,
                        false, null, null, null, null, EmptySetValue.INSTANCE, null, false, null, false, null, null, null, null,
                        false, 0, 0, null, false, 0L, false, false, false, 0L, null, 0L, null, false, null,
                        false, null, null, false, null, null, null, -1, -8193, 4095))) {}
                return UnitValue.INSTANCE;
            }
            case 16: {
                MainViewModel model7 = (MainViewModel) this.receiver;
                List guids = CollectionOps.toMutableList((Iterable) ((UpdateUiState) model7.uiState.getValue()).bulkSelectedGuids);
                // When no guids are bulk-selected, no coroutine is launched.
                if (!guids.isEmpty()) {
                    CoroutineScope scope = RuntimeHelpers.scopeOf(model7);
                    CoroutineDispatcher dispatcher = DispatcherHolder.DEFAULT;
                    // The guid list and the model are handed to SuspendTaskLambda, which runs on
                    // the IO dispatcher.
                    BuildersKt.launch(scope, IoDispatcher.INSTANCE, null, new SuspendTaskLambda(guids, model7, null, 18), 2);
                }
                return UnitValue.INSTANCE;
            }
            case 17:
                return testConfigs();
            case 18: {
                MainViewModel model8 = (MainViewModel) this.receiver;
                CoroutineScope scope = RuntimeHelpers.scopeOf(model8);
                CoroutineDispatcher dispatcher = DispatcherHolder.DEFAULT;
                BuildersKt.launch(scope, IoDispatcher.INSTANCE, null, new ProfileSyncJob(model8, null, 4), 2);
                return UnitValue.INSTANCE;
            }
            case 19: {
                MainViewModel model9 = (MainViewModel) this.receiver;
                CloudflareScanner scanner = CloudflareScanner.INSTANCE;
                // Scanning is stopped in three places (the scanner, the scan jobs and the
                // discovery manager) before the state is updated.
                scanner.cancelScan();
                ScanJobs.cancel();
                DiscoveryManager.reset();
                MutableStateFlow uiState = model9.uiState;
                Object value;
                while (!uiState.compareAndSet(value = uiState.getValue(),
                        UpdateUiState.copy((UpdateUiState) value, null, false, false, false, false, false, false, false, false, false,
                        0, null, false, null, false, null, null, null, null, null, 0L, 0L, false, null, null,
                        null, null, null, null, null, null, 0, false, null, null, false, null, null, null,
                        false, null, null, null, null, null, null, false, null, false, null, null, null, null,
                        false, 0, 0, null, false, 0L, false, false, false, 0L, null, 0L, null, false, null,
                        false, null, null, false, null, null, null, -1, -4194305, 4095))) {}
                return UnitValue.INSTANCE;
            }
            case 20: {
                MainViewModel model10 = (MainViewModel) this.receiver;
                Application application = model10.application;
                CoroutineScope scope = RuntimeHelpers.scopeOf(model10);
                CoroutineDispatcher dispatcher = DispatcherHolder.DEFAULT;
                // Launches ApplicationTask with the model and its application on the IO
                // dispatcher.
                BuildersKt.launch(scope, IoDispatcher.INSTANCE, null, new ApplicationTask(model10, application, null), 2);
                return UnitValue.INSTANCE;
            }
            case 21:
                ((MainViewModel) this.receiver).copyRangesToClipboard();
                return UnitValue.INSTANCE;
            case 22:
                return startVpnCheck();
            default: {
                // Room's database teardown (its onClosed: the database scope cancelled, the
                // invalidation tracker stopped, the connections closed), handed on to Room.
                RoomDatabase database = (RoomDatabase) this.receiver;
                database.close();
                return UnitValue.INSTANCE;
            }
        }
    }
}
