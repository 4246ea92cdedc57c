package app.core;

import android.content.Context;
import android.text.TextUtils;

import com.quietstorm.ng.R;
import com.belvetec.ang.dto.V2rayNShareItem;
import com.belvetec.ang.dto.VmessQRCode;
import com.belvetec.ang.dto.entities.ProfileItem;
import com.belvetec.ang.senpai.MessageCenterItem;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Function reference whose behaviour is selected by {@code opcode}.
 */
public final class ProfileImporter extends FunctionReferenceBase implements Function1 {
    /**
     * Set once at construction. It picks the branch taken by invoke and the receiver type that
     * branch expects.
     */
    public final int opcode;

    public ProfileImporter(int arity, Object receiver, Class owner, String name, String signature, int flags, int opcode) {
        // The base constructor takes these arguments in a different order than this constructor
        // receives them.
        super(arity, flags, owner, receiver, name, signature);
        this.opcode = opcode;
    }

    private final Object applyFilter(Object arg) {
        String query;
        query = (String) arg;
        query.getClass();
        MainViewModel target = (MainViewModel) receiver;
        target.getClass();
        MutableStateFlow flow = target.uiState;
        Object current;
        // The loop retries until compareAndSet succeeds against the value just read. The copy is
        // rebuilt from the latest state each time, so a change made by another thread between the
        // read and the write is not lost.
        do {
            current = flow.getValue();
        } while (!flow.compareAndSet(current, UpdateUiState.copy((UpdateUiState) current, null, false, false, false, false, false, false, false, false, false, 0, null, false, null, false, null, null, null, null, null, 0L, 0L, false, null, null, null, null, null, null, null, null, 0, false, null, null, false, null, null, null, false, null, null, null, query, null, null, false, null, false, null, null, null, null, false, 0, 0, null, false, 0L, false, false, false, 0L, null, 0L, null, false, null, false, null, null, false, null, null, null, -1, -4097, 4095)));
        return Unit.INSTANCE;
    }

    private final Object applyPendingEntry(Object arg) {
        CheckMode entry;
        entry = (CheckMode) arg;
        entry.getClass();
        MainViewModel target = (MainViewModel) receiver;
        target.getClass();
        MutableStateFlow flow = target.uiState;
        Object current;
        do {
            current = flow.getValue();
        } while (!flow.compareAndSet(current, UpdateUiState.copy((UpdateUiState) current, null, false, false, false, false, false, false, false, false, false, 0, null, false, null, false, null, null, null, null, null, 0L, 0L, false, null, null, null, null, null, null, null, null, 0, false, null, null, false, null, null, null, false, null, null, entry, null, null, null, false, null, false, null, null, null, null, false, 0, 0, null, false, 0L, false, false, false, 0L, null, 0L, null, false, null, false, null, null, false, null, null, null, -1, -2049, 4095)));
        return Unit.INSTANCE;
    }

    private final Object toggleSelection(Object arg) {
        String guid;
        guid = (String) arg;
        guid.getClass();
        MainViewModel target = (MainViewModel) receiver;
        target.getClass();
        MutableStateFlow flow = target.uiState;
        Object current;
        UpdateUiState state;
        boolean contained;
        Set selected;
        // contained and selected are reread on every attempt, so the new set is derived from the
        // same state it replaces.
        do {
            current = flow.getValue();
            state = (UpdateUiState) current;
            contained = state.bulkSelectedGuids.contains(guid);
            selected = state.bulkSelectedGuids;
        } while (!flow.compareAndSet(current, UpdateUiState.copy(state, null, false, false, false, false, false, false, false, false, false, 0, null, false, null, false, null, null, null, null, null, 0L, 0L, false, null, null, null, null, null, null, null, null, 0, false, null, null, false, null, null, null, false, null, null, null, null, contained ? SetUtils.plus(selected, guid) : SetUtils.minus(selected, guid), null, false, null, false, null, null, null, null, false, 0, 0, null, false, 0L, false, false, false, 0L, null, 0L, null, false, null, false, null, null, false, null, null, null, -1, -8193, 4095)));
        return Unit.INSTANCE;
    }

    private final Object saveProfile(Object arg) {
        CdnProvider profile;
        profile = (CdnProvider) arg;
        profile.getClass();
        MainViewModel target = (MainViewModel) receiver;
        target.getClass();
        MutableStateFlow flow = target.uiState;
        Object current;
        UpdateUiState state;
        // Same retry loop as applyFilter. The state is swapped before any side effect.
        do {
            current = flow.getValue();
            state = (UpdateUiState) current;
            state = UpdateUiState.copy(state, null, false, false, false, false, false, false, false, false, false, 0, null, false, null, false, null, null, null, null, null, 0L, 0L, false, null, null, null, null, null, null, null, null, 0, false, null, null, false, null, null, null, false, null, null, null, null, null, null, false, null, false, null, profile, null, "", false, 0, 0, null, false, 0L, false, false, false, 0L, null, 0L, null, false, null, false, null, null, false, null, null, null, -1, -2621441, 4095);
        } while (!flow.compareAndSet(current, state));
        // setProvider runs once, after the swap has succeeded, even when the loop retried.
        target.setProvider(profile);
        return Unit.INSTANCE;
    }

    private final Object importClipboardConfig(Object arg) {
        CdnProvider profile;
        profile = (CdnProvider) arg;
        profile.getClass();
        MainViewModel target = (MainViewModel) receiver;
        MutableStateFlow flow = target.uiState;
        Context context = target.context;
        // The stored selection wins. Without one, the id of the first config is used, and with no
        // configs guid stays null.
        String guid = MmkvManager.selectedGuid();
        if (guid == null) {
            ServerEntry holder = (ServerEntry) ListUtils.firstOrNull(((UpdateUiState) flow.getValue()).configs);
            if (holder != null) {
                guid = holder.guid;
            } else {
                guid = null;
            }
        }

        // A blank guid is treated like a missing one and takes the message path below.
        if (guid != null && !StringUtils.isBlank(guid)) {
            Object current;
            UpdateUiState state;
            do {
                current = flow.getValue();
                state = (UpdateUiState) current;
                state = UpdateUiState.copy(state, null, false, false, false, false, false, false, false, false, false, 0, null, false, null, false, null, null, null, null, null, 0L, 0L, false, null, null, null, null, null, null, null, null, 0, false, null, null, false, null, null, null, false, null, null, null, null, null, null, false, null, false, null, null, null, null, true, 0, 0, "", false, 0L, false, false, false, 0L, null, 0L, null, false, null, false, null, null, false, null, null, null, -1, -62914561, 4095);
            } while (!flow.compareAndSet(current, state));
            // Discovery starts only after the state update has been applied, and it gets just this
            // one profile.
            DiscoveryManager.discover(context, guid, CollectionSizes.listOf(profile), true);
            return Unit.INSTANCE;
        }

        Object current;
        UpdateUiState state;
        do {
            current = flow.getValue();
            state = (UpdateUiState) current;
            // With no config to attach to, only the message string is set and nothing is imported.
            state = UpdateUiState.copy(state, null, false, false, false, false, false, false, false, false, false, 0, null, false, null, false, null, null, null, null, null, 0L, 0L, false, null, context.getString(R.string.novapulse_need_config_first), null, null, null, null, null, null, 0, false, null, null, false, null, null, null, false, null, null, null, null, null, null, false, null, false, null, null, null, null, false, 0, 0, null, false, 0L, false, false, false, 0L, null, 0L, null, false, null, false, null, null, false, null, null, null, -16777217, -1, 4095);
        } while (!flow.compareAndSet(current, state));
        return Unit.INSTANCE;
    }

    /**
     * Dispatches on opcode. The receiver must be the type the chosen branch casts it to, or a
     * ClassCastException is thrown. The getClass() calls on arguments throw NullPointerException
     * for null. Any Throwable, including URISyntaxException from new URI, leaves through
     * sneakyThrow unchanged.
     */
    @Override
    public final Object invoke(Object args) {
        try {
            Object result = null;
            ProfileItem profile = null;
            // Any opcode not listed, including negative ones or values above 28, falls to the
            // default text handler.
            switch (this.opcode) {
                case 0:
                    {
                        // Unboxing throws NullPointerException when args is null.
                        boolean visible = (Boolean) args;
                        TrackingScreen screen = (TrackingScreen) this.receiver;
                        IdSet visibleIds = screen.visibleIds;
                        // Becoming visible only starts tracking. Becoming hidden flushes every
                        // tracked item first.
                        if (visible) {
                            screen.startTracking();
                        } else {
                            if (screen.attachedView != null) {
                                Object[] keys = visibleIds.elements;
                                long[] metadata = visibleIds.metadata;
                                int last = metadata.length - 2;
                                // Walks the occupied slots of the open-addressing set, eight per metadata word.
                                if (last >= 0) {
                                    int index = 0;
                                    while (true) {
                                        long mask = metadata[index];
                                        if ((((~mask) << 7) & mask & -9187201950435737472L) != -9187201950435737472L) {
                                            // Every word before the last yields 8 slots and the
                                            // last word yields 7. When index == last, ~(0) >>> 31
                                            // is 1, giving 8 - 1.
                                            int visibleCount = 8 - ((~(index - last)) >>> 31);
                                            for (int slot = 0; slot < visibleCount; slot++) {
                                                // A metadata byte below 128 marks an occupied slot.
                                                // Its key sits at index * 8 + slot in the elements
                                                // array.
                                                if ((mask & 255) < 128) {
                                                    TrackedItem id = (TrackedItem) keys[(index << 3) + slot];
                                                    BuildersKt.launch(screen.getScope(), null, null, new TrackingTask(screen, id, null, 0), 3);
                                                }
                                                mask >>= 8;
                                            }
                                            if (visibleCount != 8) {
                                                // Fewer than 8 slots means this was the last word,
                                                // so the walk ends here.
                                                break;
                                            }
                                        }
                                        if (index == last) {
                                            break;
                                        }
                                        index++;
                                    }
                                }
                                TrackedItem activeId = screen.activeId;
                                if (activeId != null) {
                                    // The active item gets its own task with the last argument 1,
                                    // where the visible items use 0.
                                    BuildersKt.launch(screen.getScope(), null, null, new TrackingTask(screen, activeId, null, 1), 3);
                                }
                            }
                            // The set is cleared, the active id dropped and tracking stopped
                            // whether or not a view was attached. The tasks are launched before
                            // clearing because the walk reads the set.
                            visibleIds.clear();
                            screen.activeId = null;
                            screen.stopTracking();
                        }
                        return Unit.INSTANCE;
                    }
                case 1:
                    {
                        String label = (String) args;
                        label.getClass();
                        return ((LinkFormat) this.receiver).parse(label);
                    }
                case 2:
                    {
                        String token = (String) args;
                        token.getClass();
                        return ((V2rayNFormat) this.receiver).parse(token);
                    }
                case 3:
                    {
                        String token = (String) args;
                        token.getClass();
                        return ((VmessFormat) this.receiver).parse(token);
                    }
                case 4:
                    {
                        String token = (String) args;
                        token.getClass();
                        return ((ShadowsocksFormat) this.receiver).parse(token);
                    }
                case 5:
                    {
                        String socksLink = (String) args;
                        socksLink.getClass();
                        // Opcodes 5, 6 and 7 share this parser and differ only in how they were
                        // constructed.
                        return ((ProxyLinkFormat) this.receiver).parse(socksLink);
                    }
                case 6:
                    {
                        String httpLink = (String) args;
                        httpLink.getClass();
                        return ((ProxyLinkFormat) this.receiver).parse(httpLink);
                    }
                case 7:
                    {
                        String proxyLink = (String) args;
                        proxyLink.getClass();
                        return ((ProxyLinkFormat) this.receiver).parse(proxyLink);
                    }
                case 8:
                    {
                        String trojanLink = (String) args;
                        trojanLink.getClass();
                        return ((TrojanFormat) this.receiver).parse(trojanLink);
                    }
                case 9:
                    {
                        String vlessLink = (String) args;
                        vlessLink.getClass();
                        return ((VlessFormat) this.receiver).parse(vlessLink);
                    }
                case 10:
                    {
                        String wireguardLink = (String) args;
                        wireguardLink.getClass();
                        return ((WireguardFormat) this.receiver).parse(wireguardLink);
                    }
                case 11:
                    {
                        String magicheaderLink = (String) args;
                        magicheaderLink.getClass();
                        return ((LinkFormat) this.receiver).parse(magicheaderLink);
                    }
                case 12:
                    {
                        List commands = (List) args;
                        commands.getClass();
                        CommandRunner runner = (CommandRunner) this.receiver;
                        runner.getClass();
                        Iterator iterator = commands.iterator();
                        // Commands are handled in list order. Actions that follow a cancel in the
                        // same list are still launched after it, and other command types are
                        // ignored.
                        while (iterator.hasNext()) {
                            Command command = (Command) iterator.next();
                            if (command instanceof CancelCommand) {
                                runner.cancel(null);
                            } else if (command instanceof ActionCommand) {
                                CoroutineScope scope = runner.scope;
                                ActionCommand actionCommand = (ActionCommand) command;
                                ActionJob job = new ActionJob(actionCommand, null, 16);
                                // The action is launched with the UNDISPATCHED start mode, so
                                // launches follow the order of the list.
                                BuildersKt.launch(scope, null, CoroutineStart.UNDISPATCHED, job, 1);
                            }
                        }
                        return Unit.INSTANCE;
                    }
                case 13:
                    {
                        Set subscriptionIds = (Set) args;
                        subscriptionIds.getClass();
                        RegistryHolder registry = (RegistryHolder) this.receiver;
                        ReentrantLock lock = registry.lock;
                        // The lock covers only reading the listener values, and finally releases
                        // it even when that read throws.
                        lock.lock();
                        Iterable iterable = null;
                        try {
                            iterable = ListUtils.toList((Iterable) registry.listeners.values());
                        } finally {
                            lock.unlock();
                        }

                        Iterator iteratorListeners = iterable.iterator();
                        if (iteratorListeners.hasNext()) {
                            ((Listener) iteratorListeners.next()).getClass();
                            throw null;
                        }

                        return Unit.INSTANCE;
                    }
                case 14:
                    {
                        Throwable error = (Throwable) args;
                        ((ErrorSink) this.receiver).report(error);
                        return Unit.INSTANCE;
                    }
                case 15:
                    {
                        List list = (List) args;
                        list.getClass();
                        ((Sorter) this.receiver).getClass();
                        // Move all header items to the front, keeping their order.
                        ArrayList headers = new ArrayList();
                        Iterator iterator2 = list.iterator();
                        while (iterator2.hasNext()) {
                            Object element = iterator2.next();
                            if (((ListItem) element) instanceof HeaderItem) {
                                headers.add(element);
                            }
                        }

                        list.removeAll(headers);
                        // Inserting at 0 in reverse order keeps the headers in their original
                        // order. For headers [A, B], B is inserted and then A, giving A, B.
                        List<ListItem> reversedHeaders = (List<ListItem>) ListUtils.asReversed(headers);
                        for (ListItem k : reversedHeaders) {
                            list.add(0, k);
                        }

                        int anchorIndex = -1;
                        // Scanning from the end finds the last anchor. After previous(),
                        // nextIndex() is the position of the element just returned.
                        for (ListIterator iterator2Reverse = list.listIterator(list.size()); iterator2Reverse.hasPrevious(); ) {
                            ListItem candidate = (ListItem) iterator2Reverse.previous();
                            if (candidate instanceof AnchorItem) {
                                anchorIndex = iterator2Reverse.nextIndex();
                                break;
                            }
                        }

                        // Drop everything before the last anchor and hand pending handles to it.
                        if (anchorIndex > 0) {
                            // An anchor at position 0, or no anchor at all (index -1), skips this
                            // block. Otherwise, removing index 0 anchorIndex times leaves the
                            // anchor at the front.
                            Object anchorRaw = list.get(anchorIndex);
                            anchorRaw.getClass();
                            AnchorItem anchor = (AnchorItem) anchorRaw;
                            int i1 = 0;
                            while (i1 < anchorIndex) {
                                ListItem removed = (ListItem) list.remove(0);
                                CompletableDeferred requestA;
                                if (removed instanceof TagItem) {
                                    requestA = ((TagItem) removed).handle;
                                } else if (removed instanceof AnchorItem) {
                                    requestA = ((AnchorItem) removed).handle;
                                } else {
                                    requestA = null;
                                }

                                // Only tag and anchor items carry a handle. Each one dropped here
                                // is handed to the surviving anchor's handle, and dropped group
                                // items have their request completed with null.
                                if (requestA != null) {
                                    anchor.handle.send(new DispatchFunction(3, requestA));
                                }

                                if (removed instanceof GroupItem) {
                                    ((GroupItem) removed).request.complete(null);
                                }

                                i1++;
                            }
                        }

                        // Collect the indices of items superseded by a later item.
                        Set removedIndices = new LinkedHashSet();
                        Iterator iterator3 = list.iterator();
                        int index = 0;
                        while (iterator3.hasNext()) {
                            ListItem item = (ListItem) iterator3.next();
                            Integer matchIndex = null;
                            if (item instanceof GroupItem) {
                                GroupItem groupItem = (GroupItem) item;
                                String primaryTag = groupItem.request.tag;
                                Set groupTags = ListUtils.toSet(ListUtils.filter(groupItem.tags, new TagKey(primaryTag)));
                                // Only items after the current one are searched. In a run of
                                // matching items, every earlier one is dropped and the last one
                                // survives.
                                int j = index + 1;
                                int size = list.size();
                                while (j < size) {
                                    ListItem candidate = (ListItem) list.get(j);
                                    boolean duplicate = false;
                                    if (candidate instanceof TagItem) {
                                        String secondaryTag = ((TagItem) candidate).tag;
                                        duplicate = groupTags.contains(new TagKey(secondaryTag));
                                    } else if (candidate instanceof GroupItem) {
                                        GroupItem otherGroup = (GroupItem) candidate;
                                        String secondaryTag = otherGroup.request.tag;
                                        Set otherTags = ListUtils.toSet(ListUtils.filter(otherGroup.tags, new TagKey(secondaryTag)));
                                        if (AppUtils.objectsEqual(primaryTag, secondaryTag) || !groupTags.equals(otherTags)) {
                                            duplicate = true;
                                        } else {
                                            duplicate = false;
                                        }
                                    }

                                    if (duplicate) {
                                        matchIndex = j;
                                        break;
                                    }

                                    j = j + 1;
                                }
                            } else if (item instanceof TagItem) {
                                String primaryTag = ((TagItem) item).tag;
                                int j = index + 1;
                                int size = list.size();
                                while (j < size) {
                                    ListItem candidate = (ListItem) list.get(j);
                                    if (candidate instanceof TagItem && AppUtils.objectsEqual(((TagItem) candidate).tag, primaryTag)) {
                                        matchIndex = j;
                                        break;
                                    }
                                    j = j + 1;
                                }
                            }
                            // When a later item matches, the item at the current index is the one
                            // dropped and the later one is kept. For two tag items, the dropped
                            // one is sent to the kept item's handle before removal.
                            if (matchIndex != null) {
                                ListItem keep = (ListItem) list.get(matchIndex);
                                Objects.toString(item);
                                Objects.toString(keep);
                                removedIndices.add(index);
                                if (item instanceof TagItem && keep instanceof TagItem) {
                                    Job tagSeed = ((TagItem) keep).handle;
                                    tagSeed.send(new DispatchFunction(4, (TagItem) item));
                                }
                            }

                            index++;
                        }

                        // The ascending sort is required, because the offset applied in the loop
                        // below only holds when smaller indices are removed first.
                        List<Number> sortedIndices = (List<Number>) ListUtils.sorted(removedIndices);
                        ArrayList removedItems = new ArrayList();
                        for (Number idx : sortedIndices) {
                            // Indices come out in ascending order, and each earlier removal shifts
                            // later items one place left, so the count already removed is
                            // subtracted. Dropping indices 2 and 5 removes position 2, then
                            // position 4.
                            int finalIndex = idx.intValue() - removedItems.size();
                            ListItem removedItem = (ListItem) list.remove(finalIndex);
                            removedItems.add(removedItem);
                        }

                        // Removed group items have their requests completed with null only after
                        // all removals, so the list is already in its final shape when that
                        // happens.
                        int i3 = 0;
                        int j3 = removedItems.size();
                        while (i3 < j3) {
                            Object removedItem = removedItems.get(i3);
                            i3 = i3 + 1;
                            ListItem removedEntry = (ListItem) removedItem;
                            if (removedEntry instanceof GroupItem) {
                                ((GroupItem) removedEntry).request.complete(null);
                            }
                        }

                        return Unit.INSTANCE;
                    }
                case 16:
                    {
                        String newQuery = (String) args;
                        newQuery.getClass();
                        MainViewModel target10 = (MainViewModel) this.receiver;
                        target10.getClass();
                        MutableStateFlow flow10 = target10.uiState;
                        Object current10;
                        UpdateUiState state10;
                        do {
                            current10 = flow10.getValue();
                            state10 = (UpdateUiState) current10;
                            // Only the query field changes, and the loop retries as in
                            // applyFilter.
                            state10 = UpdateUiState.copy(state10, null, false, false, false, false, false, false, false, false, false, 0, null, false, null, false, null, null, null, null, null, 0L, 0L, false, newQuery, null, null, null, null, null, null, null, 0, false, null, null, false, null, null, null, false, null, null, null, null, null, null, false, null, false, null, null, null, null, false, 0, 0, null, false, 0L, false, false, false, 0L, null, 0L, null, false, null, false, null, null, false, null, null, null, -8388609, -1, 4095);
                        } while (!flow10.compareAndSet(current10, state10));
                        return Unit.INSTANCE;
                    }
                case 17:
                    {
                        TabKind modeArg = (TabKind) args;
                        modeArg.getClass();
                        ((MainViewModel) this.receiver).setConnectionMode(modeArg);
                        return Unit.INSTANCE;
                    }
                case 18:
                    {
                        String osArg = (String) args;
                        osArg.getClass();
                        MainViewModel target18 = (MainViewModel) this.receiver;
                        target18.getClass();
                        MutableStateFlow flow18 = target18.uiState;
                        Object current18;
                        UpdateUiState state18;
                        do {
                            current18 = flow18.getValue();
                            state18 = (UpdateUiState) current18;
                            // Same retry pattern. Only osArg is placed into the copy.
                            state18 = UpdateUiState.copy(state18, null, false, false, false, false, false, false, false, false, false, 0, null, false, null, false, null, null, null, null, null, 0L, 0L, false, null, null, null, null, null, null, null, null, 0, false, null, null, false, null, null, null, false, null, null, null, null, null, null, false, null, false, null, null, null, null, false, 0, 0, null, false, 0L, false, false, false, 0L, null, 0L, null, false, null, false, null, null, false, null, osArg, null, -1, -1, 3071);
                        } while (!flow18.compareAndSet(current18, state18));
                        return Unit.INSTANCE;
                    }
                case 19:
                    {
                        LogFilter updateArg = (LogFilter) args;
                        updateArg.getClass();
                        MainViewModel target19 = (MainViewModel) this.receiver;
                        target19.getClass();
                        MutableStateFlow flow19 = target19.uiState;
                        Object current19;
                        UpdateUiState state19;
                        do {
                            current19 = flow19.getValue();
                            state19 = (UpdateUiState) current19;
                            // Same retry pattern. Only updateArg is placed into the copy.
                            state19 = UpdateUiState.copy(state19, null, false, false, false, false, false, false, false, false, false, 0, null, false, null, false, null, null, null, null, null, 0L, 0L, false, null, null, null, null, null, null, null, null, 0, false, null, null, false, null, null, null, false, null, null, null, null, null, null, false, null, false, null, null, null, null, false, 0, 0, null, false, 0L, false, false, false, 0L, null, 0L, null, false, null, false, null, null, false, null, null, updateArg, -1, -1, 2047);
                        } while (!flow19.compareAndSet(current19, state19));
                        return Unit.INSTANCE;
                    }
                case 20:
                    {
                        String configLink = (String) args;
                        configLink.getClass();
                        ((MainViewModel) this.receiver).handleLink(configLink);
                        return Unit.INSTANCE;
                    }
                case 21:
                    {
                        String boolQuery = (String) args;
                        boolQuery.getClass();
                        MainViewModel target21 = (MainViewModel) this.receiver;
                        target21.getClass();
                        MutableStateFlow flow21 = target21.uiState;
                        Object current21;
                        UpdateUiState state21;
                        do {
                            current21 = flow21.getValue();
                            state21 = (UpdateUiState) current21;
                            // Same retry pattern. Only boolQuery is placed into the copy.
                            state21 = UpdateUiState.copy(state21, null, false, false, false, false, false, false, false, false, false, 0, null, false, null, false, null, null, null, null, null, 0L, 0L, false, null, null, null, null, null, null, null, null, 0, false, null, null, false, null, null, null, false, null, null, null, null, null, null, false, null, false, null, null, null, boolQuery, false, 0, 0, null, false, 0L, false, false, false, 0L, null, 0L, null, false, null, false, null, null, false, null, null, null, -1, -2097153, 4095);
                        } while (!flow21.compareAndSet(current21, state21));
                        return Unit.INSTANCE;
                    }
                case 22:
                    {
                        String notificationId = (String) args;
                        notificationId.getClass();
                        MainViewModel target22 = (MainViewModel) this.receiver;
                        target22.getClass();
                        ViewModelScope scope22 = AppUtils.getViewModelScope(target22);
                        CoroutineDispatcher dispatcher22 = IoDispatcher.INSTANCE;
                        // The work runs on the IO dispatcher in the view model's scope. This
                        // returns before it finishes.
                        BuildersKt.launch(scope22, dispatcher22, null, new MarkNotificationAction(notificationId, target22, null, 0), 2);
                        return Unit.INSTANCE;
                    }
                case 23:
                    return applyFilter(args);
                case 24:
                    return applyPendingEntry(args);
                case 25:
                    return toggleSelection(args);
                case 26:
                    {
                        MessageCenterItem messageItem = (MessageCenterItem) args;
                        messageItem.getClass();
                        MainViewModel target27 = (MainViewModel) this.receiver;
                        target27.getClass();
                        ViewModelScope scope27 = AppUtils.getViewModelScope(target27);
                        CoroutineDispatcher dispatcher27 = IoDispatcher.INSTANCE;
                        // Same as opcode 22. The call returns at once and the work continues in
                        // the view model's scope.
                        BuildersKt.launch(scope27, dispatcher27, null, new SuspendTaskLambda(messageItem, target27, null, 20), 2);
                        return Unit.INSTANCE;
                    }
                case 27:
                    return saveProfile(args);
                case 28:
                    return importClipboardConfig(args);
                default:
                    {
                        String intentLink = (String) args;
                        intentLink.getClass();
                        ((TextActions) this.receiver).handleText(intentLink);
                        return Unit.INSTANCE;
                    }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /** Rethrows checked exceptions such as URISyntaxException unchanged. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so it cannot fail. The original throwable, checked or
        // not, propagates as it is, and this method never returns normally.
        throw (T) thrown;
    }
}
