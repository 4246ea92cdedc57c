package app.core;

import com.belvetec.ang.dto.GroupMapItem;
import com.belvetec.ang.ui.routing.RoutingSettingActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.Continuation;

/**
 * Ten coroutine bodies share one class; kind picks the body in i, q and t, and any kind outside 0
 * to 8 runs the last (kind 9) body.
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
                return ((SuspendTask) q((ic3) obj, (Continuation) obj2)).t(r85.a);
            case 1:
                ((SuspendTask) q((CoroutineScope) obj, (Continuation) obj2)).t(r85.a);
                return r85.a;
            case 2:
                ((SuspendTask) q((ey2) obj, (Continuation) obj2)).t(r85.a);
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
            case 0:
                // Receiver is set after construction because this constructor leaves it null.
                task = new SuspendTask((bv3) this.first, (iq4) this.second, continuation, 0);
                task.receiver = obj;
                return task;
            case 1:
                return new SuspendTask((String) this.receiver, (sk1) this.first, (sk1) this.second, continuation, 1);
            case 2:
                task = new SuspendTask((uj3) this.first, (Long) this.second, continuation, 2);
                task.receiver = obj;
                return task;
            case 3:
                task = new SuspendTask((gi3) this.first, (jv4) this.second, continuation, 3);
                task.receiver = obj;
                return task;
            case 4:
                return new SuspendTask((List) this.receiver, (oi4) this.first, (oi4) this.second, continuation, 4);
            case 5:
                task = new SuspendTask((RoutingSettingActivity) this.first, (RulesetSource) this.second, continuation, 5);
                task.receiver = obj;
                return task;
            case 6:
                return new SuspendTask((rr3) this.receiver, (bk4) this.first, (tg4) this.second, continuation, 6);
            case 7:
                return new SuspendTask((p05) this.receiver, (bk4) this.first, (tg4) this.second, continuation, 7);
            case 8:
                task = new SuspendTask((aw4) this.first, (gi3) this.second, continuation, 8);
                task.receiver = obj;
                return task;
            default:
                task = new SuspendTask((iy4) this.first, (gi3) this.second, continuation, 9);
                task.receiver = obj;
                return task;
        }
    }

    @Override
    public final Object t(Object obj) {
        switch (this.kind) {
            case 0:
                zz1.G0(obj);
                Object obj2 = ((ic3) this.receiver).W;
                Object obj3 = this.first;
                boolean z2 = false;
                Object obj4 = ((bv3) obj3).W;
                // The receiver's W is adopted when bv3 has none yet or already holds that same
                // reference (identity, not equals).
                if (obj4 == null || obj2 == obj4) {
                    ((bv3) obj3).W = obj2;
                } else {
                    z2 = true;
                }
                // A differing W is a conflict: second is stopped through c() and h.b(null), and
                // the body returns false instead of true.
                if (z2) {
                    iq4 task = (iq4) this.second;
                    task.c();
                    task.h.b(null);
                }
                return Boolean.valueOf(!z2);
            case 1:
                zz1.G0(obj);
                // A null receiver string runs second; any non-null string, even an empty one, runs
                // first.
                if (((String) this.receiver) != null) {
                    sk1.a((sk1) this.first);
                } else {
                    sk1.a((sk1) this.second);
                }
                return r85.a;
            case 2:
                zz1.G0(obj);
                ((ey2) this.receiver).d((uj3) this.first, (Long) this.second);
                return r85.a;
            case 3:
                zz1.G0(obj);
                CoroutineScope scope = (CoroutineScope) this.receiver;
                gi3 state = (gi3) this.first;
                jv4 handler = (jv4) this.second;
                // Both children start undispatched in this order, and only the second launch's
                // result is returned.
                iz2.N(scope, null, rr0.UNDISPATCHED, new rq0(state, handler, null, 1), 1);
                return iz2.N(scope, null, rr0.UNDISPATCHED, new rq0(state, handler, null, 2), 1);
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
            case 5:
                RoutingSettingActivity routingSettingActivity = (RoutingSettingActivity) this.first;
                CoroutineScope scope2 = (CoroutineScope) this.receiver;
                zz1.G0(obj);
                // Any exception from loading or saving is logged at level 6 and swallowed, and
                // then the launch on the main dispatcher is skipped.
                try {
                    ArrayList arrayList2 = ProxySettings.loadRulesets(routingSettingActivity, (RulesetSource) this.second);
                    // A null ruleset list skips the save, but the launch on the main dispatcher still runs.
                    if (arrayList2 != null) {
                        ProxySettings.saveRoutingRules(arrayList2);
                    }
                    iz2.N(scope2, Dispatchers.getMain(), null, new TaskCoroutine(routingSettingActivity, null, 18), 2);
                } catch (Exception e) {
                    LauncherManager.log(6, "org.example.app", "Failed to import predefined ruleset", e);
                }
                return r85.a;
            case 6:
                zz1.G0(obj);
                ((rr3) this.receiver).i(((bk4) this.first).a, (tg4) this.second);
                return r85.a;
            case 7:
                zz1.G0(obj);
                ((p05) this.receiver).i(((bk4) this.first).a, (tg4) this.second);
                return r85.a;
            case 8:
                zz1.G0(obj);
                CoroutineScope scope3 = (CoroutineScope) this.receiver;
                aw4 aw4 = (aw4) this.first;
                iy4 node = aw4.o0;
                gi3 state2 = (gi3) this.second;
                ht2 ht = new ht2(23, node, aw4);
                // All three children share one ht2 instance and start undispatched in the order
                // written.
                iz2.N(scope3, null, rr0.UNDISPATCHED, new zv4(node, state2, null, 0), 1);
                iz2.N(scope3, null, rr0.UNDISPATCHED, new tb(aw4, node, state2, ht, null, 29), 1);
                iz2.N(scope3, null, rr0.UNDISPATCHED, new zr1(node, state2, ht, null, 24), 1);
                return r85.a;
            default:
                zz1.G0(obj);
                CoroutineScope scope4 = (CoroutineScope) this.receiver;
                iy4 iy = (iy4) this.first;
                gi3 state3 = (gi3) this.second;
                iz2.N(scope4, null, rr0.UNDISPATCHED, new zv4(iy, state3, null, 1), 1);
                iz2.N(scope4, null, rr0.UNDISPATCHED, new zv4(iy, state3, null, 2), 1);
                // Only the third launch's result is returned; the first two run without their
                // results being kept.
                return iz2.N(scope4, null, rr0.UNDISPATCHED, new zv4(state3, iy, null), 1);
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
