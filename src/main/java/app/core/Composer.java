package app.core;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.CompositionContext;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ControlledComposition;
import androidx.compose.runtime.MovableContent;
import androidx.compose.runtime.MovableContentStateReference;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScope;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.tooling.CompositionData;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The app's composer: a real Compose composer under the names the decompiled screens call, handing
 * every call on to the composer that real Compose made. There is one wrapper per real composer
 * ({@link #of}); it is made wherever real Compose calls back into app code (Content blocks, restart
 * scopes). Its fields mirror the real composer's state after each group call. Group ends are
 * matched to their starts here: each start records its kind and each end closes the innermost open
 * group with the end of that kind, whatever end the caller named; a startDefaults followed
 * directly by a node creation opens the node group that the decompile dropped.
 * xq1, ComposeContext, ComposableBuilder and UiComposer are other names of this class.
 */
public class Composer implements androidx.compose.runtime.Composer {
    private static final Map<androidx.compose.runtime.Composer, WeakReference<xq1>> WRAPPERS = new WeakHashMap<>();
    private static final int GROUP = 0;
    private static final int RESTART = 1;
    private static final int NODE = 2;
    private static final int DEFAULTS = 3;
    private static final int REUSABLE = 4;
    private static final int PROVIDERS = 5;
    private static final int PROVIDER = 6;

    /** The real composer. */
    public final androidx.compose.runtime.Composer delegate;
    /** Whether the composer is inserting new groups (also S). */
    public boolean inserting;
    public boolean S;
    /** The composite key hash of the current group (also compoundKeyHash, compositionKey, compoundKey, T). */
    public long compositeKeyHash;
    public long compoundKeyHash;
    public long compositionKey;
    public long compoundKey;
    public long T;
    private int[] open = new int[32];
    private int depth;
    private boolean pendingDefaults;
    private final Map<Integer, Integer> markers = new HashMap<>();

    Composer(androidx.compose.runtime.Composer delegate) {
        this.delegate = delegate;
        sync();
    }

    /** The one wrapper of the given real composer (the composer itself if it is one already). */
    public static xq1 of(androidx.compose.runtime.Composer composer) {
        if (composer instanceof xq1) {
            return (xq1) composer;
        }
        synchronized (WRAPPERS) {
            WeakReference<xq1> known = WRAPPERS.get(composer);
            xq1 wrapper = known == null ? null : known.get();
            if (wrapper == null) {
                wrapper = new xq1(composer);
                WRAPPERS.put(composer, new WeakReference<>(wrapper));
            }
            ((Composer) wrapper).sync();
            return wrapper;
        }
    }

    private void sync() {
        boolean now = delegate.getInserting();
        long key = delegate.getCompositeKeyHashCode();
        inserting = now;
        S = now;
        compositeKeyHash = key;
        compoundKeyHash = key;
        compositionKey = key;
        compoundKey = key;
        T = key;
    }

    private void push(int kind) {
        if (depth == open.length) {
            open = java.util.Arrays.copyOf(open, depth * 2);
        }
        open[depth++] = kind;
        sync();
    }

    /** Opens the defaults group held back by startDefaults, as a node group when one is being made. */
    private void flush(boolean forNode) {
        if (pendingDefaults) {
            pendingDefaults = false;
            if (forNode) {
                delegate.startReusableNode();
                push(NODE);
            } else {
                delegate.startDefaults();
                push(DEFAULTS);
            }
        }
    }

    /** Closes the innermost open group with the end its start calls for; returns its scope if any. */
    private ScopeUpdateScope close(int named) {
        flush(false);
        int kind = depth > 0 ? open[--depth] : named;
        ScopeUpdateScope scope = null;
        switch (kind) {
            case RESTART: scope = delegate.endRestartGroup(); break;
            case NODE: delegate.endNode(); break;
            case DEFAULTS: delegate.endDefaults(); break;
            case REUSABLE: delegate.endReusableGroup(); break;
            case PROVIDERS: delegate.endProviders(); break;
            case PROVIDER: delegate.endProvider(); break;
            default: delegate.endReplaceGroup(); break;
        }
        sync();
        return scope;
    }

    // Groups.

    @Override public void startReplaceableGroup(int key) { flush(false); delegate.startReplaceableGroup(key); push(GROUP); }
    @Override public void endReplaceableGroup() { close(GROUP); }
    @Override public void startReplaceGroup(int key) { flush(false); delegate.startReplaceGroup(key); push(GROUP); }
    @Override public void endReplaceGroup() { close(GROUP); }
    @Override public void startMovableGroup(int key, Object dataKey) { flush(false); delegate.startMovableGroup(key, dataKey); push(GROUP); }
    @Override public void endMovableGroup() { close(GROUP); }
    @Override public void startDefaults() { flush(false); pendingDefaults = true; }
    @Override public void endDefaults() { close(DEFAULTS); }
    @Override public xq1 startRestartGroup(int key) { flush(false); delegate.startRestartGroup(key); push(RESTART); return (xq1) this; }

    /** Ends the innermost open group; for a restart group, the scope whose block restarts it. */
    @Override
    public ju3 endRestartGroup() {
        ScopeUpdateScope scope = close(RESTART);
        return scope == null ? null : new ju3(scope);
    }

    @Override public void startReusableGroup(int key, Object dataKey) { flush(false); delegate.startReusableGroup(key, dataKey); push(REUSABLE); }
    @Override public void endReusableGroup() { close(REUSABLE); }
    @Override public void startNode() { flush(false); delegate.startNode(); push(NODE); }
    @Override public void startReusableNode() { flush(false); delegate.startReusableNode(); push(NODE); }
    @Override public void endNode() { close(NODE); }
    @Override public void startProviders(ProvidedValue<?>[] values) { flush(false); delegate.startProviders(values); push(PROVIDERS); }
    @Override public void endProviders() { close(PROVIDERS); }
    @Override public void startProvider(ProvidedValue<?> value) { flush(false); delegate.startProvider(value); push(PROVIDER); }
    @Override public void endProvider() { close(PROVIDER); }
    @Override public void skipToGroupEnd() { flush(false); delegate.skipToGroupEnd(); sync(); }
    @Override public void skipCurrentGroup() { flush(false); delegate.skipCurrentGroup(); sync(); }
    @Override public void deactivateToEndGroup(boolean changed) { flush(false); delegate.deactivateToEndGroup(changed); }
    @Override
    public int getCurrentMarker() {
        flush(false);
        int marker = delegate.getCurrentMarker();
        markers.put(marker, depth);
        return marker;
    }

    /** Ends the groups opened since the marker was taken, so they leave the open-group record too. */
    @Override
    public void endToMarker(int marker) {
        flush(false);
        delegate.endToMarker(marker);
        Integer open = markers.get(marker);
        if (open != null && open < depth) {
            depth = open;
        }
        sync();
    }

    /** Starts a plain group (the decompile's startGroup, b0, startReplaceable). */
    public void startGroup(int key) { startReplaceGroup(key); }
    public void b0(int key) { startReplaceGroup(key); }
    public void startReplaceable(int key) { startReplaceGroup(key); }
    /** Starts a group with a data key (the decompile's startGroupWithKey, Z). */
    public void startGroupWithKey(int key, Object dataKey) { startMovableGroup(key, dataKey); }
    public void Z(int key, Object dataKey) { startMovableGroup(key, dataKey); }
    public xq1 d0(int key) { return startRestartGroup(key); }
    public ju3 t() { return endRestartGroup(); }
    public void X() { startDefaults(); }
    public void q() { endDefaults(); }

    /** Ends the innermost open group (end, endGroup, endSkip, setReuse, p and endReplaceGroup(boolean) name it). */
    public void end(boolean node) { close(node ? NODE : GROUP); }
    public void endGroup() { close(GROUP); }
    public void endGroup(boolean node) { end(node); }
    public void endReplaceableGroup(boolean node) { end(node); }
    public void endNode(boolean node) { end(node); }
    public void endSkip(boolean node) { end(node); }
    public void setReuse(boolean node) { end(node); }
    public void p(boolean node) { end(node); }
    public void endReplaceGroup(boolean node) { end(node); }
    public void V() { skipToGroupEnd(); }

    // Nodes.

    @Override
    public <T> void createNode(Function0<? extends T> factory) {
        flush(true);
        delegate.createNode(factory);
    }

    @Override
    public void useNode() {
        flush(true);
        delegate.useNode();
    }

    public void k(Function0<?> factory) { createNode(factory); }
    public void prepareNode() { startReusableNode(); }
    /** Starts a node group (the decompile's key-less startGroup). */
    public void startGroup() { startReusableNode(); }
    public void f0() { startReusableNode(); }
    public void o0() { useNode(); }
    public void useExistingNode() { useNode(); }

    @Override
    public <V, T> void apply(V value, Function2<? super T, ? super V, Unit> block) {
        flush(false);
        delegate.apply(value, block);
    }

    public <V, T> void b(V value, Function2<? super T, ? super V, Unit> block) { apply(value, block); }

    // Remembered slots.

    @Override public Object rememberedValue() { flush(false); return delegate.rememberedValue(); }
    @Override public void updateRememberedValue(Object value) { flush(false); delegate.updateRememberedValue(value); }
    public Object nextSlot() { return rememberedValue(); }
    public Object P() { return rememberedValue(); }
    public void updateValue(Object value) { updateRememberedValue(value); }
    public void cacheValue(Object value) { updateRememberedValue(value); }
    public void updateSlot(Object value) { updateRememberedValue(value); }
    public void l0(Object value) { updateRememberedValue(value); }

    // Change checks.

    @Override public boolean changed(Object value) { flush(false); return delegate.changed(value); }
    @Override public boolean changed(boolean value) { flush(false); return delegate.changed(value); }
    @Override public boolean changed(char value) { flush(false); return delegate.changed(value); }
    @Override public boolean changed(byte value) { flush(false); return delegate.changed(value); }
    @Override public boolean changed(short value) { flush(false); return delegate.changed(value); }
    @Override public boolean changed(int value) { flush(false); return delegate.changed(value); }
    @Override public boolean changed(float value) { flush(false); return delegate.changed(value); }
    @Override public boolean changed(long value) { flush(false); return delegate.changed(value); }
    @Override public boolean changed(double value) { flush(false); return delegate.changed(value); }
    @Override public boolean changedInstance(Object value) { flush(false); return delegate.changedInstance(value); }
    public boolean f(Object value) { return changed(value); }
    public boolean changedObject(Object value) { return changed(value); }
    public boolean h(Object value) { return changedInstance(value); }
    public boolean d(int value) { return changed(value); }
    public boolean changedInt(int value) { return changed(value); }
    public boolean g(boolean value) { return changed(value); }
    public boolean changedBoolean(boolean value) { return changed(value); }
    public boolean changedFlag(boolean value) { return changed(value); }
    public boolean e(long value) { return changed(value); }
    public boolean changedLong(long value) { return changed(value); }
    public boolean c(float value) { return changed(value); }
    public boolean changedFloat(float value) { return changed(value); }

    @Override public boolean shouldExecute(boolean parametersChanged, int flags) { flush(false); return delegate.shouldExecute(parametersChanged, flags); }

    /** Whether the body must run: the decompile passes (flags, changed), the reverse of the real order. */
    public boolean shouldExecute(int flags, boolean parametersChanged) { return shouldExecute(parametersChanged, flags); }
    public boolean S(int flags, boolean parametersChanged) { return shouldExecute(parametersChanged, flags); }
    /** {@link #shouldExecute(int, boolean)} under the quota card's name. */
    public boolean changed(int flags, boolean parametersChanged) { return shouldExecute(parametersChanged, flags); }
    public boolean shouldSkip(int flags, boolean parametersChanged) { return shouldExecute(parametersChanged, flags); }
    public boolean shouldRun(int flags, boolean parametersChanged) { return shouldExecute(parametersChanged, flags); }
    public boolean shouldRender(int flags, boolean parametersChanged) { return shouldExecute(parametersChanged, flags); }
    public boolean shouldCompose(int flags, boolean parametersChanged) { return shouldExecute(parametersChanged, flags); }
    public boolean shouldUpdate(int flags, boolean parametersChanged) { return shouldExecute(parametersChanged, flags); }

    @Override public boolean getDefaultsInvalid() { flush(false); return delegate.getDefaultsInvalid(); }
    public boolean B() { return getDefaultsInvalid(); }
    @Override public boolean getSkipping() { flush(false); return delegate.getSkipping(); }
    public boolean E() { return getSkipping(); }
    @Override public boolean getInserting() { return delegate.getInserting(); }

    // Composition locals.

    @Override public CompositionLocalMap getCurrentCompositionLocalMap() { flush(false); return delegate.getCurrentCompositionLocalMap(); }

    /** The current locals, under the names the screens declare them by. */
    public qf3 currentCompositionLocalScope() { return new qf3(getCurrentCompositionLocalMap()); }
    public qf3 getCurrentCompositionLocalScope() { return currentCompositionLocalScope(); }
    public qf3 currentLocals() { return currentCompositionLocalScope(); }
    public qf3 localMap() { return currentCompositionLocalScope(); }
    public qf3 currentLocalMap() { return currentCompositionLocalScope(); }
    public qf3 currentCompositionLocals() { return currentCompositionLocalScope(); }
    public qf3 currentCompositionLocalMap() { return currentCompositionLocalScope(); }
    public qf3 l() { return currentCompositionLocalScope(); }
    public qf3 currentScope() { return currentCompositionLocalScope(); }

    @Override public <T> T consume(CompositionLocal<T> key) { flush(false); return delegate.consume(key); }
    public <T> T j(CompositionLocal<T> key) { return consume(key); }
    /** A value the composition gives (a theme's colours). */
    public Object consume(LocalKey key) { return key.read(this); }
    /** consume(key) under the dropdown field's name. */
    public Object readLocal(LocalKey key) { return key.read(this); }
    public <T> T readLocal(CompositionLocal<T> key) { return consume(key); }

    // The rest, handed on as it is.

    @Override public Applier<?> getApplier() { return delegate.getApplier(); }
    @Override public RecomposeScope getRecomposeScope() { return delegate.getRecomposeScope(); }
    @Override public Object getRecomposeScopeIdentity() { return delegate.getRecomposeScopeIdentity(); }
    @Override public int getCompoundKeyHash() { return delegate.getCompoundKeyHash(); }
    @Override public long getCompositeKeyHashCode() { return delegate.getCompositeKeyHashCode(); }
    @Override public void insertMovableContent(MovableContent<?> value, Object parameter) { flush(false); delegate.insertMovableContent(value, parameter); }
    @Override public void insertMovableContentReferences(List<Pair<MovableContentStateReference, MovableContentStateReference>> references) { flush(false); delegate.insertMovableContentReferences(references); }
    @Override public void sourceInformation(String sourceInformation) { delegate.sourceInformation(sourceInformation); }
    @Override public void sourceInformationMarkerStart(int key, String sourceInformation) { delegate.sourceInformationMarkerStart(key, sourceInformation); }
    @Override public void sourceInformationMarkerEnd() { delegate.sourceInformationMarkerEnd(); }
    @Override public void disableReusing() { delegate.disableReusing(); }
    @Override public void enableReusing() { delegate.enableReusing(); }
    @Override public Object joinKey(Object left, Object right) { return delegate.joinKey(left, right); }
    @Override public void recordUsed(RecomposeScope scope) { delegate.recordUsed(scope); }
    @Override public void recordSideEffect(Function0<Unit> effect) { flush(false); delegate.recordSideEffect(effect); }
    @Override public CompositionData getCompositionData() { return delegate.getCompositionData(); }
    @Override public void collectParameterInformation() { delegate.collectParameterInformation(); }
    @Override public CompositionContext buildContext() { flush(false); return delegate.buildContext(); }
    @Override public CoroutineContext getApplyCoroutineContext() { return delegate.getApplyCoroutineContext(); }
    @Override public ControlledComposition getComposition() { return delegate.getComposition(); }
    /** The current composition locals, under the licence card's name for them. */
    public qf3 currentComposition() { return currentCompositionLocalScope(); }
    @Override public void disableSourceInformation() { delegate.disableSourceInformation(); }
}
