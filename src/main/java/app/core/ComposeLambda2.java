package app.core;

import android.app.Application;

import com.belvetec.ang.dto.GroupMapItem;
import com.belvetec.ang.dto.entities.ServersCache;
import com.belvetec.ang.ui.server.BaseServerActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Job;

/**
 * Two-argument lambda shared by several screens; {@link #kind} selects which body runs.
 */
public final class ComposeLambda2 implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;

    public ComposeLambda2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        int i = kind;
        Object empty = EmptySlot.VALUE;
        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
        int index = 0;
        Unit unit = Unit.INSTANCE;
        Object capturedSecond = second;
        Object capturedFirst = first;
        switch (i) {
            case 0:
                {
                    TaskState taskState = (TaskState) capturedFirst;
                    ComposableContent content = (ComposableContent) capturedSecond;
                    Composer composer = (Composer) arg1;
                    int intValue = (Integer) arg2;
                    // The low two bits of the changed flags say whether skipping is allowed: when
                    // they are not 2 the body always runs, otherwise the composer may skip to the
                    // group end.
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                        ModifierType fillSize = ModifierFactory.FILL_MAX_SIZE;
                        MeasurePolicy policy = ScopeFactory.boxPolicy(Alignments.topStart, false);
                        // The compound key hash is taken before the node is opened so the node
                        // records the key of its own position.
                        int hashCode = Long.hashCode(composer.compoundKey);
                        LocalMap locals = composer.currentLocals();
                        Modifier materialized = BuildersKt.materialize(composer, fillSize);
                        UiNode.COMPANION.getClass();
                        ComposeNodeFactory constructor = ComposeSetters.NODE_FACTORY;
                        // A new node is built only while inserting; on recomposition the existing
                        // node is reused, and both paths must stay inside this reusable-node
                        // group.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        // Measure policy, locals, key hash and modifier are written in this order
                        // to the current node, and composer.end(true) below closes it.
                        ComposerUpdates.set(policy, ComposeSetters.SET_MEASURE_POLICY, composer);
                        ComposerUpdates.set(locals, ComposeSetters.SET_LOCALS, composer);
                        ComposerUpdates.set(hashCode, ComposeSetters.SET_KEY_HASH, composer);
                        ComposerUpdates.update(composer, ComposeSetters.UPDATE_NODE);
                        ComposerUpdates.set(materialized, ComposeSetters.SET_MODIFIER, composer);
                        // Children are emitted in order: the state view, the caller's content,
                        // then the task view.
                        TaskViews.renderState(taskState, composer, 8);
                        content.invoke(composer, 0);
                        TaskViews.renderTask(taskState.task, null, composer, 0);
                        composer.end(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    BaseServerActivity activity = (BaseServerActivity) capturedFirst;
                    ServerFormState formState = (ServerFormState) capturedSecond;
                    Composer composer = (Composer) arg1;
                    ((Integer) arg2).getClass();
                    int stability = BaseServerActivity.STABILITY;
                    // The activity renders the form itself; this lambda only forwards the captured
                    // pair and forces the updated flags.
                    activity.renderForm(formState, composer, ChangedFlags.update(65));
                    return unit;
                }
            case 2:
                {
                    AlignmentSpec alignment = (AlignmentSpec) capturedFirst;
                    ComposableContent content = (ComposableContent) capturedSecond;
                    Composer composer = (Composer) arg1;
                    ((Integer) arg2).getClass();
                    alignment.place(content, composer, ChangedFlags.update(7));
                    return unit;
                }
            case 3:
                {
                    MeasurePolicy policy = (MeasurePolicy) capturedFirst;
                    ComposableContent content = (ComposableContent) capturedSecond;
                    SubcomposeScope scope = (SubcomposeScope) arg1;
                    ConstraintsHolder constraints = (ConstraintsHolder) arg2;
                    // Measuring subcomposes a kind 4 lambda that carries the scope and the
                    // incoming constraints, so the content can read the constraints it is measured
                    // with.
                    ScopeWithConstraints scoped = new ScopeWithConstraints(scope, constraints.value);
                    // This constructor stores content in second and scoped in first, which is the
                    // layout case 4 reads.
                    ComposeLambda2 lambda = new ComposeLambda2(content, scoped, 4);
                    return policy.measure(scope, scope.subcompose(unit, new ComposableContent(-431986394, lambda, true)),
                            constraints.value);
                }
            case 4:
                {
                    ComposableContent content = (ComposableContent) capturedSecond;
                    ScopeWithConstraints scoped = (ScopeWithConstraints) capturedFirst;
                    Composer composer = (Composer) arg1;
                    int intValue = (Integer) arg2;
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                        content.invoke(scoped, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 5:
                {
                    Composer composer = (Composer) arg1;
                    int intValue = (Integer) arg2;
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                        capturedFirst.getClass();
                        iz4.b((String) capturedFirst, PaddingModifiers.padding(modifier, 8.0F, 3.0F),
                                ((ColorValue) capturedSecond).value, TextUnits.sp(11), null, null, null, 0L, null,
                                0L, 0, false, 0, 0, null, composer, 24624, 0, 262120);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 6:
                {
                    ContentBox box = (ContentBox) capturedFirst;
                    ValueSupplier supplier = (ValueSupplier) capturedSecond;
                    Composer composer = (Composer) arg1;
                    ((Integer) arg2).getClass();
                    BoxViews.render(box, supplier, composer, ChangedFlags.update(9));
                    return unit;
                }
            case 7:
                {
                    SwitchState switchState = (SwitchState) capturedFirst;
                    ComposableContent content = (ComposableContent) capturedSecond;
                    Composer composer = (Composer) arg1;
                    int intValue = (Integer) arg2;
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                        Modifier fillWidth = SizeModifiers.fillMaxWidth(modifier, 1.0F);
                        // The modifier built from the switch state sits in its own replaceable
                        // group so that group can change without shifting the slots that follow.
                        composer.startReplaceGroup(136255723);
                        Modifier stateModifier = ModifierHelper.fromState(switchState, composer);
                        composer.end(false);
                        Modifier combined = fillWidth.then(stateModifier);
                        Alignment.Vertical vertical = Alignments.centerVertically;
                        RowPolicy policy = ParamSet.rowPolicy(Arrangements.START, vertical, composer, 48);
                        int hashCode = Long.hashCode(composer.compoundKey);
                        LocalMap locals = composer.currentLocals();
                        Modifier materialized = BuildersKt.materialize(composer, combined);
                        UiNode.COMPANION.getClass();
                        ComposeNodeFactory constructor = ComposeSetters.NODE_FACTORY;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        ComposerUpdates.set(policy, ComposeSetters.SET_MEASURE_POLICY, composer);
                        ComposerUpdates.set(locals, ComposeSetters.SET_LOCALS, composer);
                        ComposerUpdates.set(hashCode, ComposeSetters.SET_KEY_HASH, composer);
                        ComposerUpdates.update(composer, ComposeSetters.UPDATE_NODE);
                        ComposerUpdates.set(materialized, ComposeSetters.SET_MODIFIER, composer);
                        // The content runs in the row scope, so children can use row-only
                        // modifiers.
                        content.invoke(RowScopeInstance.INSTANCE, composer, 6);
                        composer.end(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 8:
                {
                    ComposableGroup group = (ComposableGroup) capturedFirst;
                    ContextMenuColors contextKey = (ContextMenuColors) capturedSecond;
                    Composer composer = (Composer) arg1;
                    ((Integer) arg2).getClass();
                    group.render(contextKey, composer, ChangedFlags.update(1));
                    return unit;
                }
            case 9:
                {
                    AnnouncementRenderer renderer = (AnnouncementRenderer) capturedFirst;
                    AnnouncementSection section = (AnnouncementSection) capturedSecond;
                    Composer composer = (Composer) arg1;
                    ((Integer) arg2).getClass();
                    renderer.render(section, composer, ChangedFlags.update(1));
                    return unit;
                }
            case 10:
                {
                    ListRenderer renderer = (ListRenderer) capturedFirst;
                    ListEntry entry = (ListEntry) capturedSecond;
                    Composer composer = (Composer) arg1;
                    ((Integer) arg2).getClass();
                    renderer.render(entry, composer, ChangedFlags.update(1));
                    return unit;
                }
            case 11:
                {
                    ItemRenderer renderer = (ItemRenderer) capturedFirst;
                    ItemModel item = (ItemModel) capturedSecond;
                    Composer composer = (Composer) arg1;
                    ((Integer) arg2).getClass();
                    renderer.render(item, composer, ChangedFlags.update(1));
                    return unit;
                }
            case 12:
                {
                    SelectionHolder selection = (SelectionHolder) capturedFirst;
                    ContextMenuHolder menuHolder = (ContextMenuHolder) capturedSecond;
                    Composer composer = (Composer) arg1;
                    int intValue = (Integer) arg2;
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                        // The derived state is rebuilt only when the selection instance changes or
                        // the slot is still empty; otherwise the remembered one is reused.
                        boolean changed = composer.changed(selection);
                        Object remembered = composer.rememberedValue();
                        if (changed || remembered == empty) {
                            remembered = StateFactory.derivedStateOf(new MemberReference(0, selection,
                                    SelectionHolder.class, "data",
                                    "data()Landroidx/compose/foundation/text/contextmenu/data/TextContextMenuData;", 0,
                                    2));
                            composer.updateRememberedValue(remembered);
                        }
                        ContextMenuHost.render(menuHolder, (ContextMenuData) ((State) remembered).getValue(),
                                composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 13:
                {
                    ContextMenuHolder menuHolder = (ContextMenuHolder) capturedFirst;
                    ContextMenuData menuData = (ContextMenuData) capturedSecond;
                    Composer composer = (Composer) arg1;
                    ((Integer) arg2).getClass();
                    ContextMenuHost.render(menuHolder, menuData, composer, ChangedFlags.update(1));
                    return unit;
                }
            case 14:
                {
                    Iterable iterable = (List) capturedFirst;
                    Function2 onClick = (Function2) capturedSecond;
                    Composer composer = (Composer) arg1;
                    int intValue = (Integer) arg2;
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                        Modifier fillWidth = SizeModifiers.fillMaxWidth(modifier, 1.0F);
                        ColumnPolicy policy = ColumnLayouts.columnPolicy(
                                new SpacedArrangement(8.0F, true, new AlignmentSpec(0)), Alignments.start,
                                composer, 6);
                        int hashCode = Long.hashCode(composer.compoundKey);
                        LocalMap locals = composer.currentLocals();
                        Modifier materialized = BuildersKt.materialize(composer, fillWidth);
                        UiNode.COMPANION.getClass();
                        ComposeNodeFactory constructor = ComposeSetters.NODE_FACTORY;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        ComposerUpdates.set(policy, ComposeSetters.SET_MEASURE_POLICY, composer);
                        ComposerUpdates.set(locals, ComposeSetters.SET_LOCALS, composer);
                        ComposerUpdates.set(hashCode, ComposeSetters.SET_KEY_HASH, composer);
                        ComposerUpdates.update(composer, ComposeSetters.UPDATE_NODE);
                        ComposerUpdates.set(materialized, ComposeSetters.SET_MODIFIER, composer);
                        // All menu items share one replaceable group, closed by end(false) before
                        // end(true) closes the column node.
                        composer.startReplaceGroup(-906708124);
                        int position = 0;
                        for (Object element : iterable) {
                            int next = position + 1;
                            // Guards the int counter: after Integer.MAX_VALUE elements it wraps
                            // negative and the helper reports an index overflow; throw null ends
                            // the branch even if the helper returns.
                            if (position < 0) {
                                CollectionSizes.throwIndexOverflow();
                                throw null;
                            }
                            MenuOption option = (MenuOption) element;
                            String title = option.title;
                            IconSlot icon = option.icon;
                            long color = ColorValue.DEFAULT_COLOR;
                            CompositionLocalKey colorsKey = ThemeKeys.COLORS;
                            // The accent color is read from the theme three times: for the field
                            // and for the selection, once plain and once at 40% alpha.
                            FieldColors colors = UiSupport.fieldColors(0L, 0L, color, color,
                                    ((ThemeColors) composer.consume(colorsKey)).accent,
                                    new SelectionColors(((ThemeColors) composer.consume(colorsKey)).accent,
                                            ColorValue.withAlpha(0.4F, ((ThemeColors) composer.consume(colorsKey)).accent)),
                                    0L, 0L, composer, 2147482319);
                            Modifier itemModifier = SizeModifiers.fillMaxWidth(modifier, 1.0F);
                            // The click handler is recreated when the callback or the item
                            // position changes, so each item reports its own index.
                            boolean changed = composer.changed(onClick) | composer.changed(position);
                            Object remembered = composer.rememberedValue();
                            if (changed || remembered == empty) {
                                remembered = new ItemLambda(position, 0, onClick);
                                composer.updateRememberedValue(remembered);
                            }
                            UiKit.menuItem(title, (Function1) remembered, itemModifier, false, false, null,
                                    ComposableLambdas.rememberLambda(1322720730, new IndexedLambda(12, option), composer),
                                    null, null, null, icon, null, null, false, 5, 0, null, colors, composer, 1573248,
                                    113246208, 3784632);
                            position = next;
                        }
                        composer.end(false);
                        composer.end(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 15:
                {
                    ChangeApplier applier = (ChangeApplier) capturedFirst;
                    SlotRecord record = (SlotRecord) capturedSecond;
                    int intValue = (Integer) arg1;
                    // ChangeEvent goes straight to the sink and ReadOnlyEvent is dropped;
                    // ListEvent and ScopeUpdater are first recorded with the index, then applied.
                    // Any other type is ignored.
                    if (arg2 instanceof ChangeEvent) {
                        ChangeEvent event = (ChangeEvent) arg2;
                        ((EventSink) applier.target).add(event);
                    } else if (!(arg2 instanceof ReadOnlyEvent)) {
                        if (arg2 instanceof ListEvent) {
                            EventChecks.record(record, intValue, arg2);
                            applier.apply((ListEvent) arg2);
                        } else if (arg2 instanceof ScopeUpdater) {
                            EventChecks.record(record, intValue, arg2);
                            ((ScopeUpdater) arg2).update();
                        }
                    }
                    return unit;
                }
            case 16:
                {
                    LazyItemHolder holder = (LazyItemHolder) capturedFirst;
                    ItemCursor cursor = (ItemCursor) capturedSecond;
                    Composer composer = (Composer) arg1;
                    int intValue = (Integer) arg2;
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                        ItemProvider provider = (ItemProvider) holder.itemsProvider.get();
                        int position = cursor.index;
                        Object key = cursor.key;
                        // The cached index is stale when the item at it no longer has the same key.
                        if (position >= provider.count() || !provider.keyAt(position).equals(key)) {
                            position = provider.indexOf(key);
                            // When the key is gone, indexOf gives -1 and cursor.index keeps its
                            // old value.
                            if (position != -1) {
                                cursor.index = position;
                            }
                        }
                        if (position != -1) {
                            composer.startReplaceGroup(-1664741271);
                            LazyItems.renderItem(provider, holder.stateHolder, position, cursor.key, composer, 0);
                            composer.end(false);
                        } else {
                            // An empty replaceable group with its own key keeps the group
                            // structure apart from the rendered case when the item is missing.
                            composer.startReplaceGroup(-1664505826);
                            composer.end(false);
                        }
                        // The effect callback is rebuilt only for a new cursor instance; the
                        // effect itself is keyed on the item key.
                        boolean changed = composer.changedInstance(cursor);
                        Object remembered = composer.rememberedValue();
                        if (changed || remembered == empty) {
                            remembered = new SlotLambda(19, cursor);
                            composer.updateRememberedValue(remembered);
                        }
                        UiEffects.disposableEffect(key, (Function1) remembered, composer);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 17:
                {
                    LazyItemHolder holder = (LazyItemHolder) capturedFirst;
                    ItemMeasurePolicy itemPolicy = (ItemMeasurePolicy) capturedSecond;
                    SubcomposeScope scope = (SubcomposeScope) arg1;
                    ConstraintsHolder constraints = (ConstraintsHolder) arg2;
                    return itemPolicy.measure(new ItemScope(holder, scope), constraints.value);
                }
            case 18:
                {
                    ComposableContent content = (ComposableContent) capturedSecond;
                    NodeFactory nodeFactory = (NodeFactory) capturedFirst;
                    Composer composer = (Composer) arg1;
                    int intValue = (Integer) arg2;
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                        content.invoke(nodeFactory, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 19:
                {
                    OptionModel option = (OptionModel) capturedFirst;
                    Function1 callback = (Function1) capturedSecond;
                    Composer composer = (Composer) arg1;
                    ((Integer) arg2).getClass();
                    OptionView.render(option, callback, composer, ChangedFlags.update(1));
                    return unit;
                }
            case 20:
                {
                    GroupMapItem groupMapItem = (GroupMapItem) capturedFirst;
                    State servers = (State) capturedSecond;
                    Composer composer = (Composer) arg1;
                    int intValue = (Integer) arg2;
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2 ? true : index != 0)) {
                        // An empty id shows the remarks alone; otherwise the server count is
                        // appended, for example "Home (3)".
                        iz4.b(groupMapItem.getId().length() == 0 ? groupMapItem.getRemarks()
                                : groupMapItem.getRemarks() + " (" + ((List) servers.getValue()).size() + ")", null,
                                0L, 0L, null, null, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 0, 28032,
                                233470);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 21:
                {
                    ServersViewModel serversViewModel = (ServersViewModel) capturedFirst;
                    String groupId = (String) capturedSecond;
                    // fromIndex and toIndex are positions in the group's current server list.
                    int fromIndex = (Integer) arg1;
                    int toIndex = (Integer) arg2;
                    LinkedHashMap jobs = serversViewModel.jobs;
                    groupId.getClass();
                    ArrayList list = ListHelpers.toMutableList((Collection) serversViewModel.groupFlow(groupId).getValue());
                    // Nothing changes when moveItem reports no move: no state update and no job.
                    if (EditHelpers.moveItem(list, fromIndex, toIndex)) {
                        // The GUIDs are collected in the new order, reusing index, which starts at
                        // 0, as the loop counter.
                        ArrayList guids = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(list, 10));
                        int size = list.size();
                        while (index < size) {
                            Object element = list.get(index);
                            index++;
                            guids.add(((ServersCache) element).getGuid());
                        }
                        // The reordered list is published before the background job starts, so the
                        // UI shows the new order at once.
                        serversViewModel.groupFlow(groupId).set(null, list);
                        // The job still stored for this group is handed to the new job, and the
                        // map then holds only the newest job per group id.
                        Job previousJob = (Job) jobs.get(groupId);
                        jobs.put(groupId, BuildersKt.launch(RuntimeHelpers.scopeOf(serversViewModel),
                                serversViewModel.getIoDispatcher(), null,
                                new ReorderJob(previousJob, serversViewModel, guids, groupId, list, null), 2));
                    }
                    return unit;
                }
            case 22:
                {
                    Function1 function1 = (Function1) capturedFirst;
                    Composer composer = (Composer) arg1;
                    int intValue = (Integer) arg2;
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2 ? true : index != 0)) {
                        iz4.b(ParcelWriter.stringResource(((Number) function1.invoke(capturedSecond)).intValue(),
                                composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                                composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 23:
                {
                    ParsedAnnouncement changelog = (ParsedAnnouncement) capturedFirst;
                    NoticeColors style = (NoticeColors) capturedSecond;
                    Composer composer = (Composer) arg1;
                    int intValue = (Integer) arg2;
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                        Modifier scrolling = BuildersKt.verticalScroll(SizeModifiers.fillMaxWidth(modifier, 1.0F),
                                BuildersKt.rememberScroll(composer), true);
                        ColumnPolicy policy = ColumnLayouts.columnPolicy(
                                new SpacedArrangement(11.0F, true, new AlignmentSpec(0)), Alignments.start,
                                composer, 6);
                        int hashCode = Long.hashCode(composer.compoundKey);
                        LocalMap locals = composer.currentLocals();
                        Modifier materialized = BuildersKt.materialize(composer, scrolling);
                        UiNode.COMPANION.getClass();
                        ComposeNodeFactory constructor = ComposeSetters.NODE_FACTORY;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        ComposerUpdates.set(policy, ComposeSetters.SET_MEASURE_POLICY, composer);
                        ComposerUpdates.set(locals, ComposeSetters.SET_LOCALS, composer);
                        ComposerUpdates.set(hashCode, ComposeSetters.SET_KEY_HASH, composer);
                        ComposerUpdates.update(composer, ComposeSetters.UPDATE_NODE);
                        ComposerUpdates.set(materialized, ComposeSetters.SET_MODIFIER, composer);
                        composer.startReplaceGroup(1473189486);
                        Iterator iterator = changelog.sections.iterator();
                        int position = 0;
                        while (iterator.hasNext()) {
                            Object element = iterator.next();
                            int next = position + 1;
                            if (position < 0) {
                                CollectionSizes.throwIndexOverflow();
                                throw null;
                            }
                            UpdateNoticeKt.ChangelogEntry((AnnouncementSection) element, style, position, composer, 56);
                            position = next;
                        }
                        composer.end(false);
                        composer.end(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 24:
                {
                    List list = (List) capturedFirst;
                    String text = (String) capturedSecond;
                    Composer composer = (Composer) arg1;
                    ((Integer) arg2).getClass();
                    UpdateNoticeKt.FeatureList(list, text, composer, ChangedFlags.update(1));
                    return unit;
                }
            case 25:
                {
                    List list = (List) capturedFirst;
                    Modifier listModifier = (Modifier) capturedSecond;
                    Composer composer = (Composer) arg1;
                    ((Integer) arg2).getClass();
                    UpdateNoticeKt.RichBody(list, listModifier, composer, ChangedFlags.update(1));
                    return unit;
                }
            case 26:
                {
                    FloatHolder floatHolder = (FloatHolder) capturedFirst;
                    ScrollDriver driver = (ScrollDriver) capturedSecond;
                    float floatValue = (Float) arg1;
                    ((Float) arg2).getClass();
                    // Only the difference from the last seen value is dispatched.
                    float delta = floatValue - floatHolder.value;
                    float consumed = ((ScrollableState) driver.scrollable).dispatchDelta(delta);
                    // The holder advances by the consumed amount, not the full delta, so
                    // unconsumed scroll is offered again on the next call.
                    floatHolder.value += consumed;
                    return unit;
                }
            case 27:
                {
                    CdnProvider provider = (CdnProvider) capturedFirst;
                    Modifier providerModifier = (Modifier) capturedSecond;
                    Composer composer = (Composer) arg1;
                    ((Integer) arg2).getClass();
                    InfoViews.renderProvider(provider, providerModifier, composer, ChangedFlags.update(1));
                    return unit;
                }
            case 28:
                {
                    String label = (String) capturedFirst;
                    Modifier labelModifier = (Modifier) capturedSecond;
                    Composer composer = (Composer) arg1;
                    ((Integer) arg2).getClass();
                    InfoViews.renderLabel(label, labelModifier, composer, ChangedFlags.update(1));
                    return unit;
                }
            default:
                {
                    MainViewModel mainViewModel = (MainViewModel) capturedFirst;
                    Application application = (Application) capturedSecond;
                    String groupId = (String) arg1;
                    SmartFlowState smartFlowState = (SmartFlowState) arg2;
                    groupId.getClass();
                    smartFlowState.getClass();
                    StateCell uiState = mainViewModel.uiState;
                    Object expected;
                    UpdateUiState updated;
                    // Compare-and-set loop: the copy is rebuilt from a fresh read until no other
                    // writer changed uiState in between, so concurrent updates are not lost.
                    do {
                        Object value;
                        expected = value = uiState.getValue();
                        // Only the group id and the default selection are passed as new values;
                        // the trailing mask ints decide which copy arguments take effect.
                        updated = UpdateUiState.copy((UpdateUiState) value, null, false, false, false, false, false,
                                false, false, false, false, 0, null, false, null, false, null, groupId, null, null,
                                null, 0L, 0L, false, null, null, null, null, null, null, null, null, 0, false, null,
                                null, false, null, null, null, false, null, null, null, null, null, null, false, null,
                                false, UiKit.defaultSelection(), null, null, null, false, 0, 0, null, false, 0L, false,
                                false, false, 0L, null, 0L, null, false, null, false, null, null, false, null, null,
                                null, -65537, -262145, 4095);
                    } while (!uiState.compareAndSet(expected, updated));
                    // The refresh and the group-change notice run only after the state holds the
                    // new group id.
                    mainViewModel.loadConfigs();
                    UiSupport.onGroupChanged(application, groupId);
                    return unit;
                }
        }
    }

    /**
     * The third int is ignored; only kind picks the body.
     */
    public ComposeLambda2(Object first, Object second, int unused, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * The argument order differs from the other constructors: content goes to second and first
     * stays first.
     */
    public ComposeLambda2(ComposableContent content, Object first, int kind) {
        this.kind = kind;
        this.second = content;
        this.first = first;
    }
}
