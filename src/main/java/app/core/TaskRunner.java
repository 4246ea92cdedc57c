/*
 * Packs many unrelated small callbacks into one ValueSupplier class. The constructor stores an
 * integer kind and a payload, and each invoke call switches on kind, casts the payload to the type
 * that branch expects, and returns a result or UnitValue.INSTANCE. The branches cover closing
 * resources, cancelling jobs, saving state, reading screen state and draining pending change sets
 * under a lock. Any throwable a branch raises, checked ones included, leaves invoke unchanged
 * through sneakyThrow. Apart from its two final fields the object holds no state, so one instance
 * can be invoked repeatedly and each call acts on the payload again.
 */
package app.core;

import android.os.Bundle;
import android.view.inputmethod.BaseInputConnection;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.OverscrollFactory;
import androidx.compose.foundation.OverscrollKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNodeKt;
import androidx.core.os.BundleKt;
import androidx.savedstate.Recreator;

import com.belvetec.ang.ui.server.BaseServerActivity;
import com.belvetec.ang.ui.server.ServerHttpActivity;
import com.belvetec.ang.ui.server.ServerHysteria2Activity;
import com.belvetec.ang.ui.server.ServerShadowsocksActivity;
import com.belvetec.ang.ui.server.ServerSocksActivity;
import com.belvetec.ang.ui.server.ServerTrojanActivity;
import com.belvetec.ang.ui.server.ServerVlessActivity;
import com.belvetec.ang.ui.server.ServerVmessActivity;
import com.belvetec.ang.ui.server.ServerWireguardActivity;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Job;
import okio.internal.ResourceFileSystem;

public final class TaskRunner implements ValueSupplier {
    /**
     * Selects the branch in invoke; values 0 to 28 have their own case, and any other value,
     * negatives included, falls to the default branch that detaches a Node.
     */
    public final int kind;
    /**
     * Must be of the type the chosen branch casts to, or invoke throws ClassCastException; kind 17
     * is the only branch that returns it with no cast.
     */
    public final Object payload;

    public TaskRunner(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Every branch either returns or throws, so no case falls through into the next; branches with
     * nothing to report return UnitValue.INSTANCE, and a few return Boolean.TRUE.
     */
    @Override
    public final Object invoke() {
        try {
            OverscrollEffect overscroll;
            switch (this.kind) {
                case 0:
                    ServerRepository serverRepository = ((RepositoryHolder) this.payload).repository;
                    // True when the repository has not finished loading or is already closed, so
                    // only a loaded, open repository yields false.
                    return Boolean.valueOf(!serverRepository.isLoaded() || serverRepository.isClosed());
                case 1:
                    Job job = ((JobHolder) this.payload).job;
                    // A holder without a job is allowed; the cancel is skipped instead of failing.
                    if (job != null) {
                        job.cancel(null);
                    }
                    return UnitValue.INSTANCE;
                case 2:
                    ViewHolder viewHolder = (ViewHolder) this.payload;
                    // Passing false builds a basic connection that does not treat the view as a
                    // full text editor.
                    return new BaseInputConnection(viewHolder.view, false);
                case 3:
                    ContentSource source = (ContentSource) this.payload;
                    return new SourceWrapper(source);
                case 4:
                    float interpolate = ServerScreen.interpolate(24.0f, 16.0f, ((ScaleProvider) this.payload).scale());
                    return new DpValue(interpolate);
                case 5:
                    ProfileHolder profileHolder = (ProfileHolder) this.payload;
                    ProfileData profileData = profileHolder.data;
                    ProfileBuilder profileBuilder = new ProfileBuilder();
                    String profileName = profileData.entry.name;
                    return profileBuilder;
                case 6:
                    Float floatValue = (Float) this.payload;
                    floatValue.floatValue();
                    return floatValue;
                case 7:
                    // Closes the payload itself, while kind 8 closes the value held inside a
                    // ValueHolder.
                    IoUtils.closeQuietly((AutoCloseable) this.payload);
                    return UnitValue.INSTANCE;
                case 8:
                    IoUtils.closeQuietly((Closeable) ((ValueHolder) this.payload).value);
                    return UnitValue.INSTANCE;
                case 9:
                    Task task = ((TaskWrapper) this.payload).task;
                    // getClass() throws NullPointerException when the wrapper holds no task, so
                    // execute is never reached on null.
                    task.getClass();
                    task.execute();
                    return UnitValue.INSTANCE;
                case 10:
                    // okio's ResourceFileSystem roots (its toClasspathRoots: class path directories, then
                    // jar archives indexed through their zip central directory), handed on to okio.
                    // The function is private to okio, so it is reached by reflection.
                    ResourceFileSystem resourceFileSystem = (ResourceFileSystem) this.payload;
                    Field classLoaderField = ResourceFileSystem.class.getDeclaredField("classLoader");
                    classLoaderField.setAccessible(true);
                    Method toClasspathRoots = ResourceFileSystem.class.getDeclaredMethod("toClasspathRoots", ClassLoader.class);
                    toClasspathRoots.setAccessible(true);
                    // Field.get and Method.invoke can throw checked reflective exceptions, and an
                    // exception from toClasspathRoots itself arrives wrapped in
                    // InvocationTargetException; all of these reach the catch block below.
                    return toClasspathRoots.invoke(resourceFileSystem, classLoaderField.get(resourceFileSystem));
                case 11:
                    ProgressHolder progressHolder = (ProgressHolder) this.payload;
                    Object progressValue = progressHolder.value;
                    if (progressValue != null) {
                        // The holder passes itself along with the value, so the calculator can
                        // read the holder's other fields.
                        return progressHolder.calculator.compute(progressHolder, progressValue);
                    }
                    // A null value means compute is never called; the null return below is reached
                    // only if fail returns normally.
                    Checks.fail("Value should be initialized");
                    return null;
                case 12:
                    RegistryController stateWriter = ((SavedStateOwnerImpl) this.payload).savedStateRegistry;
                    if (stateWriter != null) {
                        // bundleOf with an empty pair array yields an empty Bundle for performSave
                        // to fill.
                        Bundle bundle = BundleKt.bundleOf(Arrays.copyOf(new Pair[0], 0));
                        stateWriter.performSave(bundle);
                        // An empty bundle after saving is reported as null, the same result as
                        // when no registry is set, so callers need only one null check.
                        if (bundle.isEmpty()) {
                            return null;
                        }
                        return bundle;
                    }
                    return null;
                case 13:
                    return StateLookup.resolve((ComposeState) this.payload);
                case 14:
                    SavedStateOwner tokenClient = (SavedStateOwner) this.payload;
                    // Enqueues a Recreator built for the same owner onto its token source; nothing
                    // else runs here, and UnitValue is returned at once.
                    tokenClient.getTokenSource().enqueue(new Recreator(tokenClient));
                    return UnitValue.INSTANCE;
                case 15:
                    ScrollContainer scrollContainer = (ScrollContainer) this.payload;
                    // The edges are stored even when null, and the overscroll controller is
                    // cleared in that case, so the two fields stay consistent.
                    // The container's overscroll factory and the effect it makes, on Compose's
                    // public types (the factory's createOverscrollEffect is the edge-effect one).
                    OverscrollFactory edgeInsets3 = CompositionLocalConsumerModifierNodeKt.currentValueOf(scrollContainer,
                            OverscrollKt.getLocalOverscrollFactory());
                    scrollContainer.edges = edgeInsets3;
                    if (edgeInsets3 != null) {
                        // The effect is created again each time this branch runs and replaces
                        // whatever overscroll the container held.
                        overscroll = edgeInsets3.createOverscrollEffect();
                    } else {
                        overscroll = null;
                    }
                    scrollContainer.overscroll = overscroll;
                    return UnitValue.INSTANCE;
                case 16:
                    PortRange portRange = (PortRange) this.payload;
                    // The pair's first element is the minimum port and the second is the maximum,
                    // in that order.
                    return new Pair(portRange.minPort(), portRange.maxPort());
                case 17:
                    // Identity: the payload comes back untouched.
                    return this.payload;
                case 18:
                    int i = ServerHttpActivity.defaultFlags;
                    // Kinds 18 to 25 differ only in the activity subclass they cast to; a payload
                    // of a different subclass throws ClassCastException.
                    return ((ServerHttpActivity) ((BaseServerActivity) this.payload)).getState();
                case 19:
                    int i2 = ServerHysteria2Activity.defaultFlags;
                    return ((ServerHysteria2Activity) ((BaseServerActivity) this.payload)).getState();
                case 20:
                    int i3 = ServerShadowsocksActivity.DEFAULT_POSITION;
                    return ((ServerShadowsocksActivity) ((BaseServerActivity) this.payload)).getState();
                case 21:
                    int i4 = ServerSocksActivity.DEFAULT_POSITION;
                    return ((ServerSocksActivity) ((BaseServerActivity) this.payload)).getState();
                case 22:
                    int i5 = ServerTrojanActivity.DEFAULT_POSITION;
                    return ((ServerTrojanActivity) ((BaseServerActivity) this.payload)).getState();
                case 23:
                    int i6 = ServerVlessActivity.DEFAULT_POSITION;
                    return ((ServerVlessActivity) ((BaseServerActivity) this.payload)).getState();
                case 24:
                    int i7 = ServerVmessActivity.DEFAULT_POSITION;
                    return ((ServerVmessActivity) ((BaseServerActivity) this.payload)).getState();
                case 25:
                    int i8 = ServerWireguardActivity.DEFAULT_POSITION;
                    return ((ServerWireguardActivity) ((BaseServerActivity) this.payload)).getState();
                case 26:
                    SizeAware sizeAware = (SizeAware) this.payload;
                    MutableState mutableState = sizeAware.sizeState;
                    // Conversion happens only when the packed value differs from the constant here
                    // and SizeChecks does not call it unspecified; otherwise the result is null.
                    // The state value is read again for each use, three times on the success path.
                    if (((SizeChecks) mutableState.getValue()).packed != 9205357640488583168L && !SizeChecks.isUnspecified(((SizeChecks) mutableState.getValue()).packed)) {
                        SizeConverter sizeConverter = sizeAware.converter;
                        long j = ((SizeChecks) mutableState.getValue()).packed;
                        return sizeConverter.convert(j);
                    }
                    return null;
                case 27:
                    ((Runnable) this.payload).run();
                    // Runs the payload on the calling thread and always reports TRUE, because run
                    // has no result.
                    return Boolean.TRUE;
                case 28:
                    ChangeNotifier recomposer = (ChangeNotifier) this.payload;
                    // Repeats until hasPendingWork reports nothing left, so work queued while the
                    // entries were draining is handled in another pass.
                    do {
                        // running is read and set under the lock; a pass that finds it already
                        // true skips the drain but still goes back to the while check.
                        synchronized (recomposer.lock) {
                            if (!recomposer.running) {
                                recomposer.running = true;
                                try {
                                    EntryList slotTable = recomposer.slotTable;
                                    Object[] objArr = slotTable.slots;
                                    int i9 = slotTable.count;
                                    // For each entry, calls its block once for every full slot in
                                    // its table, then resets that table.
                                    for (int i10 = 0; i10 < i9; i10++) {
                                        ScopeEntry slotEntry = (ScopeEntry) objArr[i10];
                                        PendingSet slotTableGroup = slotEntry.table;
                                        Function1 function1 = slotEntry.block;
                                        Object[] objArr2 = slotTableGroup.slots;
                                        long[] jArr = slotTableGroup.control;
                                        // control holds eight one-byte markers per long, and
                                        // length is the index of the last long scanned; for
                                        // example, with 3 longs length is 1, so longs 0 and 1 are
                                        // scanned and the final long is not.
                                        int length = jArr.length - 2;
                                        if (length >= 0) {
                                            int i11 = 0;
                                            while (true) {
                                                long j2 = jArr[i11];
                                                // The masked value keeps bit 7 of a byte only when
                                                // that byte's high bit is set and its low bit is
                                                // clear; the constant has the same bits as the mask,
                                                // so a match means no byte is below 128 and the word
                                                // is skipped.
                                                if ((((~j2) << 7) & j2 & 0x8080808080808080L) != -9187201950435737472L) {
                                                    // For i11 < length the difference is negative, its
                                                    // complement is non-negative and the shift gives 0,
                                                    // so 8 bytes are scanned; for i11 == length, ~0 is
                                                    // -1, the shift gives 1, and 7 bytes are scanned.
                                                    int i12 = 8 - ((~(i11 - length)) >>> 31);
                                                    for (int i13 = 0; i13 < i12; i13++) {
                                                        // A marker byte below 128 marks a full slot, whose
                                                        // element sits at index i11*8 + i13; for example,
                                                        // word 1, byte 3 maps to slots[11].
                                                        if (((255 & j2) < 128 ? 1 : 0) != 0) {
                                                            function1.invoke(objArr2[(i11 << 3) + i13]);
                                                        }
                                                        // Shifting right by 8 brings the next marker into
                                                        // the low byte.
                                                        j2 >>= 8;
                                                    }
                                                    // Only the last word has a short scan, so the walk
                                                    // ends there.
                                                    if (i12 != 8) {
                                                        break;
                                                    }
                                                }
                                                if (i11 == length) {
                                                    break;
                                                }
                                                i11++;
                                            }
                                        }
                                        // Clears the table after its block has seen every full
                                        // slot, so those entries are not delivered again on the
                                        // next pass.
                                        slotTableGroup.reset();
                                    }
                                } finally {
                                    // Cleared in finally so that an exception from a block cannot
                                    // leave the notifier marked as running.
                                    recomposer.running = false;
                                }
                            }
                        }
                    } while (recomposer.hasPendingWork());
                    return UnitValue.INSTANCE;
                default:
                    Node node = (Node) this.payload;
                    // The parent link is dropped first, then the node is detached, unregistered
                    // and has its job cancelled, in that order.
                    node.parent = null;
                    NotesFormatter.detach(node);
                    ActivityHelper.unregister(node);
                    JobUtils.cancelJob(node);
                    return Boolean.TRUE;
            }
        } catch (Throwable thrown) {
            // Rethrows the original throwable, checked or not, without wrapping, so callers see
            // the exact type a branch raised.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable is thrown as it is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...), since the
        // method never returns.
        throw (T) thrown;
    }
}
