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
 * Coroutine bodies sharing one class; kind picks the body in i, q and t.
 */
public final class SuspendTask extends AbstractSuspendLambda implements vp1 {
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
            case 5:
                task = new SuspendTask((RoutingSettingActivity) this.first, (RulesetSource) this.second, continuation, 5);
                task.receiver = obj;
                return task;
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
            case 5:
                RoutingSettingActivity routingSettingActivity = (RoutingSettingActivity) this.first;
                CoroutineScope scope2 = (CoroutineScope) this.receiver;
                zz1.G0(obj);
                // Any exception from loading or saving is logged at level 6 and swallowed, and
                // then the launch on the main dispatcher is skipped.
                try {
                    ArrayList arrayList2 = ProxySettings.getPredefinedRulesets(routingSettingActivity, (RulesetSource) this.second);
                    // A null ruleset list skips the save, but the launch on the main dispatcher still runs.
                    if (arrayList2 != null) {
                        ProxySettings.saveRoutingRulesets(arrayList2);
                    }
                    iz2.N(scope2, Dispatchers.getMain(), null, new TaskCoroutine(routingSettingActivity, null, 18), 2);
                } catch (Exception e) {
                    LauncherManager.INSTANCE.log(6, "org.example.app", "Failed to import predefined ruleset", e);
                }
                return r85.a;
            default:
                // Kinds 0-3, 6-8 and the default (9) copied obfuscated Compose internals (pointer and
                // gesture coroutines, undispatched child launches, snapshot-state and node callbacks).
                // Nothing of the app builds them. (ToggleHandler mode 5's SuspendTask over
                // MainViewModel, ApkAssetOption and Application, the update APK download, was another
                // class under this name, now UpdateDownloadJob: kind 5 here is the routing import.)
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
