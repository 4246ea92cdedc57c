/*
 * Runs one of many small actions, picked by the opcode fixed at construction, on the bound
 * receiver. Opcodes 1 to 11 hand a string to a link-format parser's parse method and return its
 * result. Opcodes 16 to 28 act on a MainViewModel: most replace its uiState with an edited copy
 * inside a compare-and-set retry loop, and some also call a view-model method or launch work on
 * its scope. Every other opcode passes a string to TextActions.handleText. Each branch casts the
 * receiver to the type it expects, so the opcode and receiver must be paired correctly at
 * construction, and anything thrown is rethrown unwrapped.
 */
package app.core;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelKt;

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
public final class ProfileImporter extends FunctionReferenceBase implements Function1, hp1 {
    /**
     * Final, so an instance always runs the same branch of invoke; it must agree with the runtime
     * type of the receiver, or the cast in that branch throws ClassCastException.
     */
    public final int opcode;

    public ProfileImporter(int arity, Object receiver, Class owner, String name, String signature, int flags, int opcode) {
        // The base constructor takes flags before owner and receiver, unlike this constructor's
        // own parameter order, so keep the arguments in this order when editing. Of the stored
        // values, this class reads only the receiver.
        super(arity, flags, owner, receiver, name, signature);
        this.opcode = opcode;
    }

    /**
     * Stores the new filter query in uiState and returns Unit, so that the object can serve as a
     * Function1 callback.
     */
    private final Object applyFilter(Object arg) {
        String query;
        query = (String) arg;
        // getClass is used only as a null check: a null argument throws NullPointerException
        // before any state is read or written.
        query.getClass();
        MainViewModel target = (MainViewModel) receiver;
        target.getClass();
        MutableStateFlow flow = target.uiState;
        Object current;
        // Optimistic update: read the current state, build a copy with only the query slot
        // changed, and publish it only if the flow still holds the value that was read. If another
        // writer got in first, compareAndSet fails and the loop retries on the newer state, so
        // neither update is lost.
        do {
            current = flow.getValue();
        } while (!flow.compareAndSet(current, UpdateUiState.copy((UpdateUiState) current, null, false, false, false, false, false, false, false, false, false, 0, null, false, null, false, null, null, null, null, null, 0L, 0L, false, null, null, null, null, null, null, null, null, 0, false, null, null, false, null, null, null, false, null, null, null, query, null, null, false, null, false, null, null, null, null, false, 0, 0, null, false, 0L, false, false, false, 0L, null, 0L, null, false, null, false, null, null, false, null, null, null, -1, -4097, 4095)));
        return Unit.INSTANCE;
    }

    /**
     * Same retry pattern as applyFilter, but the CheckMode argument goes into a different slot of
     * the copied state.
     */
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

    /**
     * Adds the guid to the bulk selection if it is absent and removes it if it is present, so two
     * calls with the same guid restore the original set.
     */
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
        do {
            current = flow.getValue();
            state = (UpdateUiState) current;
            // The membership test sits inside the loop, so each retry decides on the freshest set.
            // For example, with selected {a, b}, guid b gives {a} and guid c gives {a, b, c}.
            contained = state.bulkSelectedGuids.contains(guid);
            selected = state.bulkSelectedGuids;
        } while (!flow.compareAndSet(current, UpdateUiState.copy(state, null, false, false, false, false, false, false, false, false, false, 0, null, false, null, false, null, null, null, null, null, 0L, 0L, false, null, null, null, null, null, null, null, null, 0, false, null, null, false, null, null, null, false, null, null, null, null, contained ? SetUtils.minus(selected, guid) : SetUtils.plus(selected, guid), null, false, null, false, null, null, null, null, false, 0, 0, null, false, 0L, false, false, false, 0L, null, 0L, null, false, null, false, null, null, false, null, null, null, -1, -8193, 4095)));
        return Unit.INSTANCE;
    }

    /**
     * Puts the profile into uiState together with an empty string in a neighbouring slot, then
     * tells the view model about the provider.
     */
    private final Object saveProfile(Object arg) {
        CdnProvider profile;
        profile = (CdnProvider) arg;
        profile.getClass();
        MainViewModel target = (MainViewModel) receiver;
        target.getClass();
        MutableStateFlow flow = target.uiState;
        Object current;
        UpdateUiState state;
        do {
            current = flow.getValue();
            state = (UpdateUiState) current;
            // The copy is built before compareAndSet and rebuilt on every retry, so it is always
            // derived from the value that the set compares against.
            state = UpdateUiState.copy(state, null, false, false, false, false, false, false, false, false, false, 0, null, false, null, false, null, null, null, null, null, 0L, 0L, false, null, null, null, null, null, null, null, null, 0, false, null, null, false, null, null, null, false, null, null, null, null, null, null, false, null, false, null, profile, null, "", false, 0, 0, null, false, 0L, false, false, false, 0L, null, 0L, null, false, null, false, null, null, false, null, null, null, -1, -2621441, 4095);
        } while (!flow.compareAndSet(current, state));
        // Outside the loop, so setProvider runs exactly once, and only after the state update has
        // been published.
        target.setProvider(profile);
        return Unit.INSTANCE;
    }

    /**
     * Starts discovery for the profile against a target guid, or records an error message in
     * uiState if no guid can be found.
     */
    private final Object importClipboardConfig(Object arg) {
        CdnProvider profile;
        profile = (CdnProvider) arg;
        profile.getClass();
        MainViewModel target = (MainViewModel) receiver;
        MutableStateFlow flow = target.uiState;
        Context context = target.context;
        // The stored selection comes first. The first entry of the current config list is only a
        // fallback, and an empty list leaves guid null.
        String guid = MmkvManager.selectedGuid();
        if (guid == null) {
            // This reads a single snapshot of the flow outside any retry loop; a config list that
            // changes afterwards does not affect the guid chosen here.
            ServerEntry holder = (ServerEntry) ListUtils.firstOrNull(((UpdateUiState) flow.getValue()).configs);
            if (holder != null) {
                guid = holder.guid;
            } else {
                guid = null;
            }
        }

        // A guid made only of whitespace, such as "  ", counts as missing and takes the error
        // branch below.
        if (guid != null && !StringUtils.isBlank(guid)) {
            Object current;
            UpdateUiState state;
            do {
                current = flow.getValue();
                state = (UpdateUiState) current;
                // Sets a boolean slot to true and clears a string slot to empty before discovery
                // starts, so the UI state changes first.
                state = UpdateUiState.copy(state, null, false, false, false, false, false, false, false, false, false, 0, null, false, null, false, null, null, null, null, null, 0L, 0L, false, null, null, null, null, null, null, null, null, 0, false, null, null, false, null, null, null, false, null, null, null, null, null, null, false, null, false, null, null, null, null, true, 0, 0, "", false, 0L, false, false, false, 0L, null, 0L, null, false, null, false, null, null, false, null, null, null, -1, -62914561, 4095);
            } while (!flow.compareAndSet(current, state));
            // Discovery receives a one-element list holding just this profile, for the resolved
            // guid.
            DiscoveryManager.startDiscovery(context, guid, CollectionSizes.listOf(profile), true);
            return Unit.INSTANCE;
        }

        Object current;
        UpdateUiState state;
        do {
            current = flow.getValue();
            state = (UpdateUiState) current;
            // Error path: the localized "need config first" string is placed into uiState, and
            // discovery is not started.
            state = UpdateUiState.copy(state, null, false, false, false, false, false, false, false, false, false, 0, null, false, null, false, null, null, null, null, null, 0L, 0L, false, null, context.getString(R.string.novapulse_need_config_first), null, null, null, null, null, null, 0, false, null, null, false, null, null, null, false, null, null, null, null, null, null, false, null, false, null, null, null, null, false, 0, 0, null, false, 0L, false, false, false, 0L, null, 0L, null, false, null, false, null, null, false, null, null, null, -16777217, -1, 4095);
        } while (!flow.compareAndSet(current, state));
        return Unit.INSTANCE;
    }

    /**
     * Runs the branch chosen by opcode. Parser opcodes return the parse result; the others return
     * Unit.INSTANCE once their side effects are queued or applied.
     */
    @Override
    public final Object invoke(Object args) {
        // The try covers every branch, so any throwable, checked ones included, leaves through
        // sneakyThrow unchanged.
        try {
            Object result = null;
            ProfileItem profile = null;
            switch (this.opcode) {
                // Each parser branch checks its argument for null before parsing. Opcodes 1 and 11
                // both cast to LinkFormat and differ only in the receiver bound at construction.
                case 1:
                    {
                        String label = (String) args;
                        label.getClass();
                        return ((LinkFormat) this.receiver).parse(label);
                    }
                // Each of opcodes 2, 3 and 4 targets its own parser type.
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
                // Opcodes 5, 6 and 7 run identical code on a ProxyLinkFormat; any difference in
                // behaviour comes only from the receiver instance.
                case 5:
                    {
                        String socksLink = (String) args;
                        socksLink.getClass();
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
                // Each of opcodes 8, 9 and 10 targets its own parser type, and each returns what
                // parse returns.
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
                // Opcodes 0 and 12 to 15 copied library internals (Compose's content-capture
                // tracking on visibility changes, a command runner, a listener registry, an error
                // sink, a queue of tagged requests). Nothing of the app builds them: they fall to
                // the default, as any opcode without a body.
                case 16:
                    {
                        // Opcode 16 writes the new query into an earlier slot of the state than
                        // applyFilter does, through the same compare-and-set retry.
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
                            // Opcode 18 stores the string argument in a slot near the end of the
                            // state; all other slots keep their current values.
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
                            // Opcode 19 stores the LogFilter argument in the slot next to the one
                            // that opcode 18 uses.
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
                            // Opcode 21 stores this string in the slot where saveProfile writes
                            // its empty string, so the two opcodes overwrite each other's value.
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
                        CoroutineScope scope22 = ViewModelKt.getViewModelScope(target22);
                        CoroutineDispatcher dispatcher22 = IoDispatcher.INSTANCE;
                        // Opcode 22 launches the work on the view model's scope with the IO
                        // dispatcher, so it is cancelled along with the view model. Unit is
                        // returned at once, before the coroutine has run.
                        BuildersKt.launch(scope22, dispatcher22, null, new MarkNotificationAction(notificationId, target22, null, 0), 2);
                        return Unit.INSTANCE;
                    }
                // Opcodes 23 to 25, 27 and 28 delegate to the private helpers above, which keeps
                // this switch shorter.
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
                        CoroutineScope scope27 = ViewModelKt.getViewModelScope(target27);
                        CoroutineDispatcher dispatcher27 = IoDispatcher.INSTANCE;
                        // Opcode 26 follows the same launch pattern as opcode 22, but hands the
                        // message item to a different suspend task.
                        BuildersKt.launch(scope27, dispatcher27, null, new SuspendTaskLambda(messageItem, target27, null, 20), 2);
                        return Unit.INSTANCE;
                    }
                case 27:
                    return saveProfile(args);
                case 28:
                    return importClipboardConfig(args);
                // Reached by every opcode not listed, which includes 0, 12 to 15, negative values
                // and anything above 28. The receiver must therefore be a TextActions whenever
                // such an opcode is used.
                default:
                    {
                        String intentLink = (String) args;
                        intentLink.getClass();
                        ((TextActions) this.receiver).handleText(intentLink);
                        return Unit.INSTANCE;
                    }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns. The throw keyword is here only so that the compiler
            // treats the catch block as ending the method.
            throw sneakyThrow(thrown);
        }
    }

    /** Rethrows checked exceptions such as URISyntaxException unchanged. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable, even a checked one,
        // propagates without being wrapped in a RuntimeException.
        throw (T) thrown;
    }

    /** {@link #invoke(Object)} under hp1's name (ComposeLambdaHost casts the bound setters to hp1). */
    @Override
    public Object j(Object p1) {
        return invoke(p1);
    }
}
