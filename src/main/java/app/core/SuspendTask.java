package app.core;

import com.belvetec.ang.dto.GroupMapItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.Continuation;

/**
 * Coroutine bodies sharing one class; kind picks the body in i, q and t.
 */
public final class SuspendTask extends rq4 implements vp1 {
    // Selects which coroutine body this instance runs.
    public final int kind;
    public Object receiver;
    public final Object first;
    public final Object second;

    /**
     * Used for kinds 1, 4, 6 and 7, whose receiver is fixed at construction rather than supplied
     * later.
     */
    public SuspendTask(Object obj, Object obj2, Object obj3, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.receiver = obj;
        this.first = obj2;
        this.second = obj3;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Only kinds 0, 3 and the default return what t returns; the other kinds always
                // return r85.a.
                return ((SuspendTask) q(obj, (Continuation) obj2)).t(r85.a);
            case 1:
                ((SuspendTask) q((CoroutineScope) obj, (Continuation) obj2)).t(r85.a);
                return r85.a;
            case 2:
                ((SuspendTask) q(obj, (Continuation) obj2)).t(r85.a);
                return r85.a;
            case 3:
                return ((SuspendTask) q((CoroutineScope) obj, (Continuation) obj2)).t(r85.a);
            case 4:
                ((SuspendTask) q((CoroutineScope) obj, (Continuation) obj2)).t(r85.a);
                return r85.a;
            case 5:
                ((SuspendTask) q((CoroutineScope) obj, (Continuation) obj2)).t(r85.a);
                return r85.a;
            case 6:
                ((SuspendTask) q((CoroutineScope) obj, (Continuation) obj2)).t(r85.a);
                return r85.a;
            case 7:
                ((SuspendTask) q((CoroutineScope) obj, (Continuation) obj2)).t(r85.a);
                return r85.a;
            case 8:
                ((SuspendTask) q((CoroutineScope) obj, (Continuation) obj2)).t(r85.a);
                return r85.a;
            default:
                return ((SuspendTask) q((CoroutineScope) obj, (Continuation) obj2)).t(r85.a);
        }
    }

    @Override
    public final Continuation q(Object obj, Continuation continuation) {
        SuspendTask task;
        switch (this.kind) {
            case 4:
                return new SuspendTask((List) this.receiver, (oi4) this.first, (oi4) this.second, continuation, 4);
            default:
                // The kinds whose bodies copied library internals (see t) are not built.
                throw new UnsupportedOperationException("SuspendTask kind " + this.kind);
        }
    }

    @Override
    public final Object t(Object obj) {
        switch (this.kind) {
            case 4:
                zz1.G0(obj);
                // Collects the ids of the current group list, so an empty list leaves an empty
                // set.
                ArrayList arrayList = new ArrayList(kg0.p((Iterable) this.receiver, 10));
                for (GroupMapItem item : (List<GroupMapItem>) this.receiver) {
                    arrayList.add(item.getId());
                }
                Set ids = jg0.N0(arrayList);
                // Both Y collections keep only entries whose id is still in the list; repeated ids
                // collapse in the set.
                Collection collection = (Collection) ids;
                ((oi4) this.first).Y.retainAll(collection);
                ((oi4) this.second).Y.retainAll(collection);
                return r85.a;
            default:
                // Kinds 0-3, 6-8 and the default (9) copied obfuscated Compose internals (pointer and
                // gesture coroutines, undispatched child launches, snapshot-state and node callbacks).
                // Nothing of the app builds them. Kind 5 (importing a predefined routing ruleset,
                // then TaskCoroutine 18) needs RoutingSettingActivity, which the first commit does
                // not hold. ToggleHandler mode 5 builds a SuspendTask of kind 5 over (MainViewModel,
                // ApkAssetOption, Application): an update APK download, another class under this
                // name whose body the first commit does not hold either.
                throw new UnsupportedOperationException("SuspendTask kind " + this.kind);
        }
    }

    /**
     * Leaves receiver null; q fills it in for the kinds that use this constructor.
     */
    public SuspendTask(Object obj, Object obj2, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }
}
