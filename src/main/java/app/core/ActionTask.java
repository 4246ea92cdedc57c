/*
 * Runs one of many small deferred actions through a single ValueSupplier: kind picks a branch of
 * invoke, and first and second hold that branch's two operands, cast there to the types it
 * expects. Most branches act only on their operands, but some touch shared state: the
 * ConnectivityRegistry maps and flags under its lock, counters and holder fields, or the
 * clipboard, activities and services reached through an Android Context. A caller must pair each
 * kind with operands of the matching types, because every cast happens only when invoke runs.
 * Side-effect branches return Unit.INSTANCE, and the others return a computed value such as a
 * float, a Long, a PackedOffset, a regex match, an Executor, a TransformedText or null.
 */
package app.core;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.textclassifier.TextClassification;

import androidx.collection.ScatterSet;
import androidx.compose.animation.core.Animatable;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.platform.ClipboardManager;
import androidx.compose.ui.platform.UriHandler;
import androidx.compose.ui.text.LinkAnnotation;
import androidx.compose.ui.text.LinkInteractionListener;
import androidx.compose.ui.text.AnnotatedString;
import androidx.lifecycle.Lifecycle;
import androidx.work.impl.WorkDatabase;

import com.belvetec.ang.dto.CheckUpdateResult;
import com.belvetec.ang.dto.ConfigResult;
import com.belvetec.ang.service.CoreProxyOnlyService;
import com.belvetec.ang.service.CoreRootService;
import com.belvetec.ang.service.CoreVpnService;
import com.belvetec.ang.ui.server.BaseServerActivity;
import com.belvetec.ang.ui.server.ServerHttpActivity;
import com.belvetec.ang.ui.server.ServerHysteria2Activity;
import com.belvetec.ang.ui.server.ServerSocksActivity;
import com.belvetec.ang.ui.server.ServerWireguardActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.Unit;
import kotlin.text.Regex;
import kotlin.jvm.functions.Function1;

/**
 * Every instance is fixed at construction, so repeated invoke calls run the same branch on the
 * same two operands, though some branches change state reached through those operands.
 */
public final class ActionTask implements ValueSupplier {
    /**
     * Branch selector for invoke: values 0 to 26 have their own cases, and any other value falls
     * to the default text-transform branch.
     */
    public final int kind;
    /**
     * First operand; its runtime type depends on kind, for example a Function1 for kind 0 or an
     * AtomicInteger for kind 6.
     */
    public final Object first;
    /**
     * Second operand, cast inside invoke to the type the chosen branch needs.
     */
    public final Object second;

    /**
     * Always builds kind 6, the service-key branch; the view model argument is not stored, so only
     * the counter and the application reach invoke.
     */
    public ActionTask(AtomicInteger counter, Application application, MainViewModel starter) {
        this.kind = 6;
        this.first = counter;
        this.second = application;
    }

    /**
     * The leading argument is not stored, and only kind and the two operands are kept.
     */
    public ActionTask(Object ignored, Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public ActionTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Dispatches on kind; an operand of the wrong type fails with a ClassCastException here, not
     * at construction.
     */
    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Applies the stored function to the second operand and discards its result.
            case 0: {
                ((Function1) this.first).invoke(this.second);
                return Unit.INSTANCE;
            }
            case 1: {
                OffsetTransform transform = (OffsetTransform) this.first;
                float start = ((Transition) this.second).value();
                // Normalised progress from start toward zero, clamped to 0..1; for example start
                // 100 and current 50 give (50 - 100) / (0 - 100) = 0.5, and current 150 gives
                // -0.5, clamped to 0.
                return MathUtils.clamp((transform.state.current() - start) / (0.0F - start), 0.0F, 1.0F);
            }
            case 2: {
                CounterHolder holder = (CounterHolder) this.first;
                PendingAction action = (PendingAction) this.second;
                // The pending action runs only while the counter reads exactly zero; any other
                // count makes this a no-op.
                if (((IntCounter) holder.counter).get() == 0) {
                    action.perform();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                CheckUpdateResult result = (CheckUpdateResult) this.first;
                Context context = (Context) this.second;
                try {
                    String fallbackTelegramUrl = result.getFallbackTelegramUrl();
                    // A blank or null fallback URL from the update result is replaced by the
                    // built-in default address.
                    Uri uri = Uri.parse(StringUtils.isBlank(fallbackTelegramUrl) ? "https://t.me/example_channel"
                            : fallbackTelegramUrl);
                    // Any failure while parsing or starting the view activity, such as no handler
                    // being installed, is swallowed so the caller still gets Unit.
                    context.startActivity(new Intent("android.intent.action.VIEW", uri));
                } catch (Throwable e) {
                }
                return Unit.INSTANCE;
            }
            // Installs the second operand as the holder's provider, replacing whatever was there.
            case 4: {
                ((ProviderHolder) this.first).provider = (ValueProvider) this.second;
                return Unit.INSTANCE;
            }
            case 5: {
                ClipboardManager clipboard = (ClipboardManager) this.first;
                MutableState target = (MutableState) this.second;
                // Compose's clipboard text (the first clip item, its span-style annotations decoded
                // into an AnnotatedString), handed on to Compose.
                AnnotatedString annotated = clipboard.getText();
                String value = annotated != null ? annotated.getText() : null;
                if (value == null) {
                    value = "";
                }
                // Only non-blank clipboard text overwrites the state; null, empty or
                // whitespace-only text leaves the previous value in place.
                if (!StringUtils.isBlank(value)) {
                    target.setValue(value);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                AtomicInteger counter = (AtomicInteger) this.first;
                Context context = (Application) this.second;
                // The counter counts attempts across calls sharing this AtomicInteger, so the
                // first call sees 1 and every later call sees 2 or more.
                int attempts = counter.incrementAndGet();
                // The service key is sent on every attempt, before any stopping.
                LauncherManager.sendServiceKey4(context);
                // A repeated attempt stops any core service that may still be running
                if (attempts > 1) {
                    // Each stop is wrapped on its own, so a failure stopping one service does not
                    // keep the other two from being stopped.
                    try {
                        context.stopService(new Intent(context, CoreVpnService.class));
                    } catch (Throwable e) {
                    }
                    try {
                        context.stopService(new Intent(context, CoreProxyOnlyService.class));
                    } catch (Throwable e) {
                    }
                    try {
                        context.stopService(new Intent(context, CoreRootService.class));
                    } catch (Throwable e) {
                    }
                }
                return Unit.INSTANCE;
            }
            case 7: {
                ((Function1) this.first).invoke((TabKind) this.second);
                return Unit.INSTANCE;
            }
            case 8: {
                List list = (List) this.first;
                ConfigResult result = (ConfigResult) this.second;
                // Tries each pattern in list order and returns the first usable measurement of the
                // config content.
                Iterator iterator = list.iterator();
                while (true) {
                    long match;
                    if (iterator.hasNext()) {
                        String pattern = (String) iterator.next();
                        AtomicBoolean enabled = ServiceInitializer.initialized;
                        match = DelayTester.measureDelay(result.getContent(), pattern);
                        // A positive measurement is returned as is, zero is reported as 1 so the
                        // caller sees a positive value, and a negative one moves on to the next
                        // pattern.
                        if (match <= 0L) {
                            if (match != 0L) {
                                continue;
                            }
                            match = 1L;
                        }
                    } else {
                        // Reached when no pattern gave a non-negative result, including an empty
                        // list, so -1 means nothing matched.
                        match = -1L;
                    }
                    return match;
                }
            }
            case 9: {
                ScatterSet set = (ScatterSet) this.first;
                ScopeOwner owner = (ScopeOwner) this.second;
                // Walks the set's backing arrays directly: each long in metadata packs eight
                // one-byte slot markers, and elements holds the matching entries.
                Object[] elements = set.elements;
                long[] metadata = set.metadata;
                // The last word of metadata is not scanned as a group; an array shorter than two
                // words yields no groups and the branch returns at once.
                int lastGroup = metadata.length - 2;
                if (lastGroup >= 0) {
                    int group = 0;
                    while (true) {
                        long word = metadata[group];
                        // Groups whose control bytes are all empty or deleted are skipped
                        if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                            // Gives 8 slots for every group before the last and 7 for the last:
                            // when group is less than lastGroup the shifted value is 0, and when
                            // they are equal it is 1.
                            int slots = 8 - (~(group - lastGroup) >>> 31);
                            for (int slot = 0; slot < slots; slot++) {
                                // A control byte below 0x80 marks a full slot
                                if ((0xffL & word) < 128L) {
                                    // Slot s of group g maps to element index g * 8 + s, for
                                    // example group 2 slot 3 is elements[19].
                                    owner.onElement(elements[(group << 3) + slot]);
                                }
                                // Moves the next slot's marker byte into the low 8 bits.
                                word >>= 8;
                            }
                            // Only the last group has fewer than 8 slots, so this ends the walk
                            // after it.
                            if (slots != 8) {
                                break;
                            }
                        }
                        if (group == lastGroup) {
                            break;
                        }
                        group++;
                    }
                }
                return Unit.INSTANCE;
            }
            case 10: {
                Regex regex = (Regex) this.first;
                String input = (String) this.second;
                // The search starts at index 0 of the input (Kotlin's Regex.find, handed on).
                return regex.find(input, 0);
            }
            case 11: {
                FontResolveState state = (FontResolveState) this.first;
                Animatable animatable = (Animatable) this.second;
                // The animated value is reported only while the observed state is RESUMED, and 0
                // otherwise.
                return state.getValue() == Lifecycle.State.RESUMED
                        ? ((Number) animatable.getValue()).floatValue() : 0.0F;
            }
            case 12: {
                SelectionController controller = (SelectionController) this.first;
                long size = ((PackedSize) ((State) this.second).getValue()).packed;
                // With no selection, or with no handle being dragged, the handle position is the
                // unspecified offset.
                Handle selection = controller.selection();
                long position;
                if (selection != null) {
                    Side side = controller.draggingSide();
                    if (side != null) {
                        switch (side) {
                            case START:
                                // The dragged side decides which end of the selection the position
                                // is computed for, measured against the current container size.
                                position = TextUtils.handlePosition(controller, size, selection.start);
                                break;
                            case END:
                                position = TextUtils.handlePosition(controller, size, selection.end);
                                break;
                            case CURSOR:
                                Errors.illegalState("SelectionContainer does not support cursor");
                                return null;
                            default:
                                Unsupported.fail();
                                return null;
                        }
                    } else {
                        // unspecified offset
                        position = 9205357640488583168L;
                    }
                } else {
                    position = 9205357640488583168L;
                }
                // The packed long is wrapped so callers get an offset value, not a raw long.
                return new PackedOffset(position);
            }
            case 13: {
                BaseServerActivity activity = (ServerHttpActivity) this.first;
                ServerFormState formState = (ServerFormState) this.second;
                int stable = ServerHttpActivity.$stable;
                // The four server-form branches differ only in the activity subclass cast; each
                // hands the form state to the shared BaseServerActivity method.
                activity.applyFormState(formState);
                return Unit.INSTANCE;
            }
            case 14: {
                BaseServerActivity activity = (ServerHysteria2Activity) this.first;
                ServerFormState formState = (ServerFormState) this.second;
                int stable = ServerHysteria2Activity.$stable;
                activity.applyFormState(formState);
                return Unit.INSTANCE;
            }
            case 15: {
                BaseServerActivity activity = (ServerSocksActivity) this.first;
                ServerFormState formState = (ServerFormState) this.second;
                int stable = ServerSocksActivity.$stable;
                activity.applyFormState(formState);
                return Unit.INSTANCE;
            }
            case 16: {
                BaseServerActivity activity = (ServerWireguardActivity) this.first;
                ServerFormState formState = (ServerFormState) this.second;
                int stable = ServerWireguardActivity.$stable;
                activity.applyFormState(formState);
                return Unit.INSTANCE;
            }
            case 17: {
                DispatchLambda callback = (DispatchLambda) this.first;
                ConnectivityManager cm = (ConnectivityManager) this.second;
                // Removal and the emptiness check share the registry lock, so a concurrent add
                // cannot slip in between them.
                synchronized (ConnectivityRegistry.lock) {
                    Map callbacks = ConnectivityRegistry.callbacks;
                    callbacks.remove(callback);
                    // The system callback is unregistered once the last listener is gone
                    if (callbacks.isEmpty()) {
                        LogUtils.getInstance();
                        int level = LogConfig.level;
                        cm.unregisterNetworkCallback(ConnectivityRegistry.callback);
                        // Cached network details are cleared along with the flag, so nothing stale
                        // remains once no listener is registered.
                        ConnectivityRegistry.networkInfo = null;
                        ConnectivityRegistry.currentNetwork = null;
                        ConnectivityRegistry.registered = false;
                    }
                }
                return Unit.INSTANCE;
            }
            case 18: {
                EventKey key = (EventKey) this.first;
                KeyScopeHolder holder = (KeyScopeHolder) this.second;
                // Nothing happens when the key equals the holder's current key; only a changed key
                // updates the target and detaches the updater.
                if (!Preconditions.areEqual(key, holder.current)) {
                    StateUtils.apply(holder.target, new DispatchFunction(25, key));
                    // The updater is detached only when it and its owner are both present.
                    ScopeUpdater updater = holder.updater;
                    if (updater != null) {
                        ScopeOwner owner = updater.owner;
                        if (owner != null) {
                            owner.detach(updater, null);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 19:
                // Delegates to the stored DispatchFunction with the work database and returns its
                // result.
                return ((DispatchFunction) this.first).invoke((WorkDatabase) this.second);
            case 20: {
                CoroutineHolder holder = (CoroutineHolder) this.first;
                List list = (List) this.second;
                Tag merger = ListMerger.merger;
                // Returns the merged list built from the holder's items and the given list.
                return ListMerger.merge(holder.items, list);
            }
            case 21:
                // Runs the classification's actions against the given Context.
                TextClassificationActions.perform((Context) this.first, (TextClassification) this.second);
                return Unit.INSTANCE;
            case 22: {
                DirectionalNode node = (DirectionalNode) this.first;
                SignHolder holder = (SignHolder) this.second;
                // The tracker is refreshed before the direction is read.
                node.tracker.refresh();
                // The factor is 1 only for a horizontal node in a right-to-left layout, otherwise
                // 2.
                int factor = node.horizontal
                        && ((DirectionInfo) NodeLocals.current(node, CompositionKeys.LAYOUT_DIRECTION)).isRtl()
                        ? 1 : 2;
                int sign = holder.sign;
                // The sign alternates on every call
                holder.sign = sign * -1;
                // The sign is read before being flipped, so with sign 1 in a left-to-right layout
                // calls return 2, then -2, then 2.
                return factor * sign;
            }
            case 23: {
                FocusState focusState = (FocusState) this.first;
                HostNode host = (HostNode) this.second;
                // Only losing focus triggers work, and only when the inner node is still attached.
                if (!focusState.isFocused()) {
                    ModifierNode inner = host.innerNode;
                    if (inner.isAttached) {
                        NodeInvalidator.invalidate(inner.owner);
                    }
                }
                return Unit.INSTANCE;
            }
            case 24: {
                FieldSelection state = (FieldSelection) this.first;
                long size = ((PackedSize) ((State) this.second).getValue()).packed;
                // Without a handle position, non-empty text, a dragging side, layout and source
                // text, the centre falls through to the unspecified offset.
                PackedOffset handle = state.handlePosition();
                long center;
                resolved: {
                    if (handle != null) {
                        long local = handle.packed;
                        AnnotatedText text = state.text();
                        if (text != null && text.text.length() != 0) {
                            Side side = (Side) state.draggingSide.getValue();
                            if (side != null) {
                                long offsetBits;
                                switch (side) {
                                    case CURSOR:
                                    case START: {
                                        long range = state.currentValue().selection;
                                        int flags = TextRange.ZERO;
                                        // The selection packs start in the high 32 bits and end in
                                        // the low 32 bits; CURSOR and START both read the start.
                                        offsetBits = range >> 32;
                                        break;
                                    }
                                    case END: {
                                        long range = state.currentValue().selection;
                                        int flags = TextRange.ZERO;
                                        offsetBits = range & 0xffffffffL;
                                        break;
                                    }
                                    default:
                                        Unsupported.fail();
                                        return null;
                                }
                                // The offset is in transformed text and is mapped back to source
                                // text below.
                                int offset = (int) offsetBits;
                                LayoutHolder holder = state.layoutHolder;
                                if (holder != null) {
                                    LayoutSnapshot layout = holder.layout();
                                    if (layout != null) {
                                        LayoutHolder sourceHolder = state.layoutHolder;
                                        if (sourceHolder != null) {
                                            AnnotatedText source = (AnnotatedText) sourceHolder.source.value;
                                            if (source != null) {
                                                // The mapped offset is clamped to the source length,
                                                // so a mapping past the end still lands on a valid
                                                // line.
                                                int original = MathUtils.coerceIn(state.offsetMapping.mapOffset(offset),
                                                        0, source.text.length());
                                                // The horizontal coordinate is the float stored in
                                                // the high 32 bits of the converted handle position.
                                                float x = Float.intBitsToFloat((int) (layout.convert(local) >> 32));
                                                ParagraphLayout paragraphs = layout.paragraphs;
                                                LineTable lines = paragraphs.lines;
                                                int line = lines.lineForOffset(original);
                                                float left = paragraphs.lineLeft(line);
                                                float right = paragraphs.lineRight(line);
                                                // Min and max make the clamp work whichever way
                                                // round the line's left and right edges are.
                                                float clampedX = MathUtils.clamp(x, Math.min(left, right),
                                                        Math.max(left, right));
                                                // Hidden when the handle is dragged too far beyond the line
                                                if (PackedSize.equal(size, 0L)
                                                        || !(Math.abs(x - clampedX) > (int) (size >> 32) / 2)) {
                                                    float top = lines.lineTop(line);
                                                    // Vertical centre of the line, for example top 20
                                                    // and bottom 40 give 30.
                                                    float centerY = (lines.lineBottom(line) - top) / 2.0F + top;
                                                    center = (long) Float.floatToRawIntBits(clampedX) << 32
                                                            | Float.floatToRawIntBits(centerY) & 0xffffffffL;
                                                    break resolved;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // unspecified offset
                    center = 9205357640488583168L;
                }
                // Packs clampedX into the high 32 bits and centerY into the low 32 bits, matching
                // the unpacking used for x above.
                return new PackedOffset(center);
            }
            case 25: {
                AnnotatedString.Range range = (AnnotatedString.Range) this.first;
                UriHandler receiver = (UriHandler) this.second;
                // Only Url and Clickable annotations act; any other link type does nothing.
                LinkAnnotation item = (LinkAnnotation) range.getItem();
                // A Url with its own listener notifies that listener instead of opening the
                // address.
                if (item instanceof LinkAnnotation.Url) {
                    LinkInteractionListener listener = ((LinkAnnotation.Url) item).getLinkInteractionListener();
                    if (listener != null) {
                        listener.onClick(item);
                    } else {
                        try {
                            receiver.openUri(((LinkAnnotation.Url) item).getUrl());
                        } catch (IllegalArgumentException e) {
                            // a target that cannot be opened is ignored
                        }
                    }
                } else if (item instanceof LinkAnnotation.Clickable) {
                    // A Clickable without a listener is silently ignored.
                    LinkInteractionListener listener = ((LinkAnnotation.Clickable) item).getLinkInteractionListener();
                    if (listener != null) {
                        listener.onClick(item);
                    }
                }
                return Unit.INSTANCE;
            }
            case 26: {
                ViewContext viewContext = (ViewContext) this.first;
                App app = (App) this.second;
                // A configured executor is returned unchanged, so the thread pool below is only
                // created when none was supplied.
                Executor executor = ((CameraConfig) viewContext.config).executor;
                if (executor == null) {
                    NamedThreadFactory factory = JobScheduling.createThreadFactory(JobScheduling.INSTANCE,
                            "CXCP-Camera-E");
                    // Single-thread pool whose threads come from the named factory wrapped in a
                    // priority factory given -3.
                    executor = Executors.newFixedThreadPool(1, new PriorityThreadFactory(-3, factory));
                    // The new executor is registered with the app under the thread kind through a
                    // CameraCallback wrapper.
                    app.register(ThreadKind.THREAD, new CameraCallback(1, executor));
                }
                return executor;
            }
            default: {
                ChangeTracker tracker = (ChangeTracker) this.first;
                TextTransformer transformer = (TextTransformer) this.second;
                // Works on a snapshot, so the source text cannot change while it is rewritten.
                TextValue value = tracker.source.snapshot();
                TextDecoration decoration = (TextDecoration) tracker.decoration.getValue();
                // Records every position where a replacement is made, so selection and composition
                // can be remapped afterwards.
                OffsetMapping offsetMapping = new OffsetMapping(2, false);
                StringBuilder builder = new StringBuilder();
                boolean changed = false;
                int charCount;
                // Steps by code point, so a surrogate pair is read and copied as one unit.
                for (int index = 0; index < value.text.length(); index += charCount) {
                    int codePoint = Character.codePointAt(value, index);
                    // '\n' becomes a space and '\r' becomes U+FEFF
                    int replacement;
                    if (codePoint == 10) {
                        replacement = 32;
                    } else if (codePoint == 13) {
                        replacement = 65279;
                    } else {
                        replacement = codePoint;
                    }
                    charCount = Character.charCount(codePoint);
                    // Both replacements are single chars, so each recorded edit keeps the length
                    // and the mapped offsets stay equal; for example "a\nb" becomes "a b".
                    if (replacement != codePoint) {
                        offsetMapping.replace(builder.length(), builder.length() + charCount,
                                Character.charCount(replacement));
                        changed = true;
                    }
                    builder.appendCodePoint(replacement);
                }
                String transformed = builder.toString();
                CharSequence result;
                if (changed) {
                    result = transformed;
                } else {
                    result = value;
                }
                // The result differs from the original only when some character was replaced.
                if (result != value) {
                    // Selection and composition go through the same offset mapping and decoration,
                    // so they still cover the same characters.
                    long selection = UnitConverter.remapRange(value.selection, offsetMapping, decoration);
                    TextRange composition = null;
                    TextRange originalComposition = value.composition;
                    if (originalComposition != null) {
                        composition = new TextRange(
                                UnitConverter.remapRange(originalComposition.packed, offsetMapping, decoration));
                    }
                    TextValue mapped = new TextValue(result, selection, composition, null, null, null, 56);
                    return new TransformedText(mapped, offsetMapping);
                }
                // Null means no line break was found and the text needs no transformation.
                return null;
            }
        }
    }
}
