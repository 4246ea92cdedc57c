package app.core;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import com.quietstorm.ng.R;
import com.belvetec.ang.dto.entities.ProfileItem;
import com.belvetec.ang.senpai.LicenseManager;
import com.belvetec.ang.ui.qsn3d.QuietStormActivity;

import np.core.SessionStore;

import androidx.compose.runtime.State;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CancellationException;
import kotlin.Result;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Each instance runs one branch chosen by caseId; first and second hold that branch's two captured
 * values, and the casts in each branch fix their types.
 */
public final class DispatchLambda implements Function1 {
    public final int caseId;
    public final Object first;
    public final Object second;

    @Override
    public final Object invoke(Object p) {
        int i = this.caseId;
        String str = null;
        Object result = null;
        // Stays 1 unless case 20 finds a non-empty selectable that is not fully selected.
        int allSelected = 1;
        switch (i) {
            case 0:
                {
                    CollectorState state = (CollectorState) this.first;
                    Entry entry = (Entry) this.second;
                    state.pendingEntries.add(new PendingEntry(p, entry));
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Set set = (Set) this.second;
                    CollectorState state = (CollectorState) this.first;
                    if (set.contains(p)) {
                        EntryMap map = state.entryMap;
                        EntrySet collected = state.collected;
                        Object value = map.get(p);
                        if (value != null) {
                            if (value instanceof EntrySet) {
                                EntrySet entries = (EntrySet) value;
                                Object[] elements = entries.elements;
                                long[] metadata = entries.metadata;
                                // Scanning needs at least two metadata words; with fewer, no slot
                                // is visited and nothing is collected.
                                int lastGroup = metadata.length - 2;
                                if (lastGroup >= 0) {
                                    int group = 0;
                                    // Each metadata byte below 0x80 marks an occupied slot
                                    while (true) {
                                        long word = metadata[group];
                                        // -9187201950435737472L equals 0x8080808080808080L, so a
                                        // group is skipped only when every byte has bit 7 set and
                                        // bit 6 clear.
                                        if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                            // The last group yields 7 slots and every other group
                                            // 8; with lastGroup 2, groups 0 and 1 give 8 and group
                                            // 2 gives 7.
                                            int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                            for (int slot = 0; slot < slotCount; slot++) {
                                                if ((0xffL & word) < 128L) {
                                                    // Eight slots per group, so group 2, slot 3 reads
                                                    // elements[19].
                                                    collected.add((Entry) elements[(group << 3) + slot]);
                                                }
                                                // Shifts the next slot's byte into the low 8 bits
                                                // checked above.
                                                word >>= 8;
                                            }
                                            // Only the last group has 7 slots, so this ends the
                                            // scan after it.
                                            if (slotCount != 8) {
                                                break;
                                            }
                                        }
                                        if (group == lastGroup) {
                                            break;
                                        }
                                        group++;
                                    }
                                }
                            } else {
                                // A single stored value is itself the entry; a set value is walked
                                // slot by slot above.
                                collected.add((Entry) value);
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Job job = (Job) this.first;
                    ResultSink sink = (ResultSink) this.second;
                    ResultValue value = (ResultValue) p;
                    // The job is cancelled before the value reaches the sink, so the sink never
                    // sees it still running.
                    job.cancel(null);
                    sink.accept(value);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    VerticalOffsetNode node = (VerticalOffsetNode) this.first;
                    PlacedChild child = (PlacedChild) this.second;
                    PlacementContext scope = (PlacementContext) p;
                    if (node.relative) {
                        // The x offset is always 0 here, and only offsetY moves the child.
                        PlacementContext.placeRelative(scope, child, scope.toPixels(0.0F), scope.toPixels(node.offsetY));
                    } else {
                        PlacementContext.place(scope, child, scope.toPixels(0.0F), scope.toPixels(node.offsetY));
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    LambdaOffsetNode node = (LambdaOffsetNode) this.first;
                    PlacedChild child = (PlacedChild) this.second;
                    PlacementContext scope = (PlacementContext) p;
                    // The high 32 bits carry x and the low 32 bits y; 0x0000000A00000014 places at
                    // (10, 20).
                    long offset = ((PackedIntOffset) node.offsetProvider.invoke(scope)).packed;
                    if (node.relative) {
                        // The int cast keeps the low half's sign, so a low word of 0xFFFFFFFF
                        // gives y = -1.
                        PlacementContext.placeRelativeLayered(scope, child, (int) (offset >> 32), (int) (offset & 0xffffffffL));
                    } else {
                        PlacementContext.placeLayered(scope, child, (int) (offset >> 32), (int) (offset & 0xffffffffL), null, 12);
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    FixedOffsetNode node = (FixedOffsetNode) this.first;
                    PlacedChild child = (PlacedChild) this.second;
                    PlacementContext scope = (PlacementContext) p;
                    boolean relative = node.relative;
                    float offsetX = node.offsetX;
                    if (relative) {
                        PlacementContext.placeRelative(scope, child, scope.toPixels(offsetX), scope.toPixels(node.offsetY));
                    } else {
                        PlacementContext.place(scope, child, scope.toPixels(offsetX), scope.toPixels(node.offsetY));
                    }
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    PositionCallback callback = (PositionCallback) this.first;
                    LayoutHolder holder = (LayoutHolder) this.second;
                    callback.onPositioned(((PositionWrapper) p).value, holder.current().bounds);
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    ValueSource source = (StateHolder) this.first;
                    ArrayList list = (ArrayList) this.second;
                    PlacementContext scope = (PlacementContext) p;
                    ListLambda placeAll = new ListLambda(2, list);
                    // placingChildren is true only while placeAll runs and is reset right after.
                    scope.placingChildren = true;
                    placeAll.invoke(scope);
                    scope.placingChildren = false;
                    // The value is read only after placement has finished.
                    source.getValue();
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    Registry registry = (Registry) this.first;
                    Listener listener = (Listener) this.second;
                    DisposeScope scope = (DisposeScope) p;
                    // Registration happens now; the returned lambda keeps registry and listener
                    // for later disposal.
                    registry.register(listener);
                    return new DisposeLambda(3, registry, listener);
                }
            case 9:
                {
                    ReadObserverHost host = (ReadObserverHost) this.first;
                    ReadObserverKey key = (ReadObserverKey) this.second;
                    ObservedScope scope = (ObservedScope) p;
                    host.observer.observe(scope, key);
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    ValueSource source = (ValueSource) this.first;
                    PainterOptions options = (PainterOptions) this.second;
                    CacheScope scope = (CacheScope) p;
                    // Half the smaller side, so a 200 x 100 size gives radius 50.
                    float radius = PackedSize.minDimension(scope.params.size()) / 2.0F;
                    ColorValue[] colors = new ColorValue[2];
                    long start = ColorUtils.fromArgb(4279114286L);
                    colors[0] = new ColorValue(start);
                    long end = ColorUtils.fromArgb(4278651668L);
                    colors[1] = new ColorValue(end);
                    List list = ListUtils.listOf(colors);
                    // 9205357640488583168L packs two NaN floats
                    RadialBrush brush = new RadialBrush(list, 9205357640488583168L, radius);
                    GradientPainter painter = new GradientPainter(source, brush, radius, options);
                    // The painter is built once per cache pass and reused by each draw.
                    return scope.withDrawing(new DrawLambda(7, painter));
                }
            case 11:
                {
                    MainViewModel model = (MainViewModel) this.first;
                    Context context = (Application) this.second;
                    Serializable serializable = ((ResultBox) p).value;
                    // A FailureMarker value skips this whole success block.
                    if (!(serializable instanceof Result.Failure)) {
                        int intValue = ((Number) serializable).intValue();
                        MutableStateFlow state = model.uiState;
                        Object value;
                        // The loop re-reads the state and retries until compareAndSet succeeds, so
                        // concurrent updates are not overwritten.
                        while (!state.compareAndSet(value = state.getValue(),
                                UpdateUiState.copy((UpdateUiState) value, TabKind.Connect, false, false, false, false, false, false, false, true,
                                false, 100, "ready", false, null, false, null, null, null, null, null, 0L, 0L, false,
                                "",
                                context.getString(R.string.novapulse_license_activated_fmt, Integer.valueOf(intValue)),
                                null, null, null, null, null, null, 0, false, null, null, false, null, null, null,
                                false, null, null, null, null, null, null, false, null, false, null, null, null, null,
                                false, 0, 0, null, false, 0L, false, false, false, 0L, null, 0L, null, false, null,
                                false, null, null, false, null, null, null, -25177888, -1, 4095))) {}
                        // All four exit-reason keys are cleared together under AppEvents.LOCK.
                        synchronized (AppEvents.LOCK) {
                            SessionStore.putString("last_exit_reason_code", "");
                            SessionStore.putString("last_exit_reason_title", "");
                            SessionStore.putString("last_exit_reason_msg", "");
                            SessionStore.putLong(0L, "last_exit_reason_at_ms");
                        }
                        model.ipCheckRunning.set(false);
                        // Any Throwable from clearing these settings is dropped, so the refresh
                        // and syncs below still run.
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
                        BuildersKt.launch(scope, DispatcherHolder.dispatcher, null, new ProfileSyncJob(model, null, 1), 2);
                        model.refreshSubscription(true);
                        model.notifyStatus(true, true);
                        model.refreshAccountStatus(true);
                        model.syncRemote(true);
                    }
                    // The failure block runs only when exceptionOrNull returns a non-null
                    // Throwable.
                    Throwable e = ResultBox.exceptionOrNull(serializable);
                    if (e != null) {
                        LicenseException apiError;
                        if (e instanceof LicenseException) {
                            apiError = (LicenseException) e;
                        } else {
                            apiError = null;
                        }
                        LicenseManager manager = LicenseManager.INSTANCE;
                        String message = LicenseManager.cleanMessage(e.getMessage());
                        if (StringChecks.isBlank(message)) {
                            // A blank cleaned message is replaced by the generic license-failure
                            // string.
                            message = context.getString(R.string.novapulse_license_failed);
                        }
                        if (apiError != null) {
                            LicenseInfo detail = apiError.detail;
                            String code = apiError.code;
                            if (detail != null) {
                                str = detail.title;
                                result = str;
                            }
                            // Covers both a missing detail and null detail text, so recordFailure
                            // never gets null text.
                            if (result == null) {
                                str = "";
                                result = str;
                            }
                            // Only ApiException failures are recorded; other Throwables only reach
                            // the UI state.
                            AppEvents.recordFailure(code, str, message);
                        }
                        // The update prompt is shown only for the "app_too_old" code.
                        if (apiError != null && Strings.areEqual(apiError.code, "app_too_old")) {
                            model.setUpdateNotice(apiError.extra, message);
                        }
                        ExitInfo notice = AppEvents.pendingNotice();
                        boolean info = NoticeClassifier.INSTANCE.isDialogNotice(message);
                        MutableStateFlow state = model.uiState;
                        Object current;
                        UpdateUiState ui;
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
                    String serverId = (String) p;
                    int mode = QuietStormActivity.ENTRY_MODE;
                    MainViewModel model = activity.homeViewModel();
                    PrefsHandle handle = SettingsStore.INSTANCE;
                    ProfileItem item = SettingsStore.getProfile(serverId);
                    ProfileStore keys = SettingsStore.INSTANCE;
                    // These choice and failover settings are written before the selected server
                    // changes.
                    SettingsStore.settings().encode("np_user_explicit_server_choice", true);
                    SettingsStore.settings().encode("novapulse_smart_failover_armed", false);
                    // The timestamp and delay keys are stored as the string "0", not as numbers.
                    SettingsStore.settings().encode("novapulse_last_switch_epoch_ms", "0");
                    SettingsStore.settings().encode("novapulse_last_switch_reason", "");
                    SettingsStore.settings().encode("novapulse_last_switch_badge", "");
                    SettingsStore.settings().encode("novapulse_last_switch_delay_ms", "0");
                    SettingsStore.setSelectedServer(serverId);
                    MutableStateFlow state = model.uiState;
                    Object current;
                    UpdateUiState ui;
                    List list;
                    do {
                        Object value;
                        current = value = state.getValue();
                        ui = (UpdateUiState) value;
                        // Recomputed on every retry, so the list always derives from the state
                        // being replaced.
                        list = CollectionsKt.sortedWith(ui.configs, new SelectedFirstComparator(serverId, 2));
                    } while (!state.compareAndSet(current,
                            UpdateUiState.copy(ui, null, false, false, false, false, false, false, false, false, false, 0, null,
                            false, null, false, null, serverId, null, null, null, 0L, 0L, false, null, null, null, null, null,
                            null, null, null, 0, false, null, null, false, null, null, null, false, null, list, null,
                            null, null, null, false, null, true, null, null, null, null, false, 0, 0, null, false, 0L,
                            false, false, false, 0L, null, 0L, null, false, null, false, null, null, false, null, null,
                            null, -65537, -394241, 4095)));
                    Set protocols = ProfileUtils.SUPPORTED_TYPES;
                    // The status task starts only for a runnable profile; otherwise a second
                    // compareAndSet loop updates the state.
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
                    boolean booleanValue = (Boolean) p;
                    int mode = QuietStormActivity.ENTRY_MODE;
                    activity.pickerModel().setExpanded(booleanValue);
                    // Servers load only when opening with an empty list; closing or a filled list
                    // loads nothing.
                    if (booleanValue && ((List) source.getValue()).isEmpty()) {
                        activity.pickerModel().loadServers(activity);
                    }
                    return Unit.INSTANCE;
                }
            case 14:
                {
                    ChangeRecorder recorder = (ChangeRecorder) this.first;
                    EntrySet set = (EntrySet) this.second;
                    // Recording always happens; the set is optional and may be null.
                    recorder.record(p);
                    if (set != null) {
                        set.add(p);
                    }
                    return Unit.INSTANCE;
                }
            case 15:
                {
                    FrameRunner runner = (FrameRunner) this.first;
                    Throwable cause = (Throwable) this.second;
                    Throwable error = (Throwable) p;
                    // closeCause and the ShutDown state change under the same lock, so no reader
                    // sees one without the other.
                    synchronized (runner.lock) {
                        if (cause != null) {
                            if (error != null) {
                                // A CancellationException is never attached to cause as
                                // suppressed.
                                if (error instanceof CancellationException) {
                                    error = null;
                                }
                                if (error != null) {
                                    CoreHelpers.addSuppressed(cause, error);
                                }
                            }
                        } else {
                            cause = null;
                        }
                        runner.closeCause = cause;
                        MutableStateFlow stateFlow = runner.stateFlow;
                        RunnerState shutDown = RunnerState.ShutDown;
                        stateFlow.updateState(null, shutDown);
                    }
                    return Unit.INSTANCE;
                }
            case 16:
                {
                    TransitionHolder holder = (TransitionHolder) this.first;
                    InsetValues previous = (InsetValues) this.second;
                    InsetValues next = (InsetValues) p;
                    // Both the old and new insets are kept, so the holder sees the whole
                    // transition.
                    InsetPair pair = new InsetPair(previous, next);
                    holder.state.setValue(pair);
                    return Unit.INSTANCE;
                }
            case 17:
                {
                    ScrollDispatcher dispatcher = (ScrollDispatcher) this.first;
                    ScrollConfig config = (ScrollConfig) this.second;
                    ScrollDelta delta = (ScrollDelta) p;
                    // A reversed delta negates the dispatched scroll.
                    float sign = delta.reversed ? -1.0F : 1.0F;
                    long amount = delta.amount;
                    // The axis chosen for amount depends only on config.orientation.
                    dispatcher.dispatch(AnimationValue.scale(sign, config.orientation == AxisOrientation.Horizontal ? AnimationValue.copy(amount, 0.0F, 1) : AnimationValue.copy(amount, 0.0F, 2)), 1);
                    return Unit.INSTANCE;
                }
            case 18:
                {
                    ScopeHost scope = (ScopeHost) this.first;
                    TextSink sink = (TextSink) this.second;
                    RichText text = (RichText) p;
                    BuildersKt.launch(scope, null, CoroutineStart.UNDISPATCHED, new SuspendBlock(sink, text, null, 25), 1);
                    return Unit.INSTANCE;
                }
            case 19:
                {
                    SelectionController controller = (SelectionController) this.first;
                    Function1 callback = (Function1) this.second;
                    SelectionRange range = (SelectionRange) p;
                    // The controller is updated before the callback, so the callback sees the new
                    // selection.
                    controller.updateSelection(range);
                    callback.invoke(range);
                    return Unit.INSTANCE;
                }
            case 20:
                {
                    SelectionController controller = (SelectionController) this.first;
                    Context context = (Context) this.second;
                    MenuScope menu = (MenuScope) p;
                    // markChanged runs before and after the entries are added.
                    menu.markChanged();
                    MenuEntryList items = menu.items;
                    MenuSection section = MenuSection.Autofill;
                    boolean hasSelection = controller.hasSelection();
                    SelectionAction copyAction = new SelectionAction(controller, 5);
                    Resources resources = context.getResources();
                    MenuAction copy = new MenuAction(copyAction, null, 0);
                    // Copy is offered only when something is selected.
                    if (hasSelection) {
                        Object id = CoreHelpers.COPY_ID;
                        String string = resources.getString(android.R.string.copy);
                        items.add(new ContextMenuEntry(id, string, android.R.attr.actionModeCopyDrawable, copy));
                    }
                    MenuSection section1 = MenuSection.Autofill;
                    SelectableRegistry registry = controller.registry;
                    ArrayList list = registry.sortedSelectables(controller.containerLayout());
                    // Select all is offered only when some non-empty text is not fully selected
                    if (!list.isEmpty()) {
                        int size = list.size();
                        for (int index = 0; index < size; index++) {
                            SelectableItem selectable = (SelectableItem) list.get(index);
                            RichText text = selectable.getText();
                            // Empty texts are skipped, so they never make select-all appear.
                            if (text.text.length() != 0) {
                                SelectionRange range = (SelectionRange) registry.subselections().get(selectable.selectableId);
                                // abs() accepts reversed ranges; a 10-character text selected from
                                // 2 to 10 spans 8, so select-all is offered.
                                if (range == null || Math.abs(range.start.offset - range.end.offset) != text.text.length()) {
                                    allSelected = 0;
                                    break;
                                }
                            }
                        }
                    }
                    SelectionAction selectAllAction = new SelectionAction(controller, 6);
                    SelectionAction selectAllFallback = new SelectionAction(controller, 7);
                    Resources resources1 = context.getResources();
                    MenuAction selectAll = new MenuAction(selectAllFallback, selectAllAction, 0);
                    // An empty selectable list leaves allSelected at 1, so no select-all entry is
                    // added.
                    if (allSelected == 0) {
                        Object id = CoreHelpers.SELECT_ALL_ID;
                        String string = resources1.getString(android.R.string.selectAll);
                        items.add(new ContextMenuEntry(id, string, android.R.attr.actionModeSelectAllDrawable, selectAll));
                    }
                    menu.markChanged();
                    return Unit.INSTANCE;
                }
            case 21:
                {
                    StateHolder state = (StateHolder) this.first;
                    StateHolder other = (StateHolder) this.second;
                    Boolean b = (Boolean) p;
                    boolean booleanValue = b;
                    state.setValue(b);
                    // other only goes from false to true here and is never reset to false.
                    if (booleanValue && !(Boolean) other.getValue()) {
                        other.setValue(Boolean.TRUE);
                    }
                    return Unit.INSTANCE;
                }
            case 22:
                {
                    List list = (List) this.first;
                    AwaiterRegistry registry = (AwaiterRegistry) this.second;
                    Throwable e = (Throwable) p;
                    // A non-null Throwable fails every awaiter in the list; null resumes all of
                    // them with Unit.
                    if (e != null) {
                        Iterator iterator = list.iterator();
                        while (iterator.hasNext()) {
                            ((Awaiter) iterator.next()).fail(e);
                        }
                    } else {
                        Iterator iterator = list.iterator();
                        while (iterator.hasNext()) {
                            ((Awaiter) iterator.next()).resume(Unit.INSTANCE);
                        }
                    }
                    // Awaiters are resumed or failed outside the lock; only their removal from the
                    // registry is locked.
                    synchronized (registry.lock) {
                        registry.awaiters.removeAll(list);
                    }
                    return Unit.INSTANCE;
                }
            case 23:
                {
                    HashMap map = (HashMap) this.first;
                    CreationContext context = (CreationContext) this.second;
                    ValueFactory factory = (ValueFactory) p;
                    Object entry = map.get(factory);
                    // A factory with no map entry goes to Errors.illegalState instead of being
                    // created.
                    if (entry != null) {
                        FactoryArgs args = (FactoryArgs) entry;
                        result = factory.create(context, args.first, args.second);
                    } else {
                        Errors.illegalState("Required value was null.");
                    }
                    return result;
                }
            case 24:
                {
                    WriteObserverHost host = (WriteObserverHost) this.first;
                    WriteObserverKey key = (WriteObserverKey) this.second;
                    ObservedScope scope = (ObservedScope) p;
                    host.observer.observe(scope, key);
                    return Unit.INSTANCE;
                }
            case 25:
                {
                    List list = (List) this.first;
                    StateHolder state = (StateHolder) this.second;
                    ItemListScope scope = (ItemListScope) p;
                    int size = list.size();
                    KeyLambda keys = new KeyLambda(15, list);
                    ItemContentLambda content = new ItemContentLambda(list, state, 2);
                    // One item per list element, with keys taken from the same list.
                    scope.items(size, null, keys, new ComposableBlock(2039820996, content, true));
                    return Unit.INSTANCE;
                }
            case 26:
                {
                    ShapeOutline outline = (ShapeOutline) this.first;
                    ColorProvider provider = (ColorProvider) this.second;
                    // The color is read at draw time, so a color change needs no new outline.
                    OutlineDrawing.drawOutline((DrawTarget) p, outline, ((ColorValue) provider.colorSource.get()).value);
                    return Unit.INSTANCE;
                }
            case 27:
                {
                    ValueSource scaleSource = (ValueSource) this.first;
                    StateHolder sizeState = (StateHolder) this.second;
                    PackedSize size = (PackedSize) p;
                    float floatValue = ((Number) scaleSource.getValue()).floatValue();
                    float width = Float.intBitsToFloat((int) (size.packed >> 32)) * floatValue;
                    float height = Float.intBitsToFloat((int) (size.packed & 0xffffffffL)) * floatValue;
                    // The state is written only when the scaled width or height changes; 100 x 50
                    // at scale 2 stores 200 x 100.
                    if (Float.intBitsToFloat((int) (((PackedSize) sizeState.getValue()).packed >> 32)) != width
                            || Float.intBitsToFloat((int) (((PackedSize) sizeState.getValue()).packed & 0xffffffffL)) != height) {
                        // Width goes in the high 32 bits and height in the low 32 bits, as raw
                        // float bits.
                        long packed = (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL;
                        sizeState.setValue(new PackedSize(packed));
                    }
                    return Unit.INSTANCE;
                }
            case 28:
                {
                    ShapeSpec shape = (ShapeSpec) this.first;
                    ColorProvider provider = (ColorProvider) this.second;
                    CacheScope scope = (CacheScope) p;
                    // The outline is rebuilt on each cache pass from the current size and layout
                    // direction.
                    ShapeOutline outline = shape.createOutline(scope.params.size(), scope.params.getLayoutDirection(), scope);
                    DispatchLambda draw = new DispatchLambda(26, outline, provider);
                    return scope.withDrawing(new DrawLambda(7, draw));
                }
            default:
                {
                    StateHolder state = (StateHolder) this.first;
                    ListenerRef ref = (ListenerRef) this.second;
                    DisposeScope scope = (DisposeScope) p;
                    // The scope is not used; the returned lambda holds state and ref for disposal.
                    return new DisposeLambda(5, state, ref);
                }
        }
    }

    public DispatchLambda(int arity, Object obj, Object obj2) {
        this.caseId = arity;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Always case 27, with value as first and target as second; scope is not stored.
     */
    public DispatchLambda(ScopeSource scope, RouteTable value, StateHolder target) {
        this.caseId = 27;
        this.first = value;
        this.second = target;
    }

    /**
     * Always case 1; set becomes second and collectorState first.
     */
    public DispatchLambda(Set set, CollectorState collectorState) {
        this.caseId = 1;
        this.second = set;
        this.first = collectorState;
    }
}
