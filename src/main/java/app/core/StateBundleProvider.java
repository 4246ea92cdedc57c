/*
 * Produces a saved-state Bundle for one of five kinds of target chosen by kind: an activity's
 * result registry (0), a map of parcelable lists (1), a fragment activity (2), a StateOwner (3)
 * or, for any other kind, a StateHandle. The target is cast on each call, so kind and target must
 * match or saveState throws ClassCastException. For a StateHandle, the current values of its flows
 * and providers are written back into the handle before its regular map is read.
 */
package app.core;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Pair;

public final class StateBundleProvider implements BundleSource {
   public final int kind;
   public final Object target;

   public StateBundleProvider(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Bundle saveState() {
      switch(this.kind) {
      case 0:
         ComponentActivity componentActivity = (ComponentActivity)this.target;
         int ignored = ComponentActivity.r0;
         Bundle registryState = new Bundle();
         ResultRegistry registry = componentActivity.e0;
         registry.getClass();
         // The registry is stored under four fixed keys: the request codes and the keys of
         // keyToRequestCode, the launched keys, and a Bundle built from the pending results.
         registryState.putIntegerArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_RCS", new ArrayList(registry.keyToRequestCode.values()));
         registryState.putStringArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_KEYS", new ArrayList(registry.keyToRequestCode.keySet()));
         registryState.putStringArrayList("KEY_COMPONENT_ACTIVITY_LAUNCHED_KEYS", new ArrayList(registry.launchedKeys));
         registryState.putBundle("KEY_COMPONENT_ACTIVITY_PENDING_RESULT", new Bundle(registry.pendingResults));
         return registryState;
      case 1:
         ParcelableListRegistry listRegistry = (ParcelableListRegistry)this.target;
         Map lists = listRegistry.snapshot();
         Bundle listState = new Bundle();
         Iterator listIterator = lists.entrySet().iterator();

         while(listIterator.hasNext()) {
            Entry entry = (Entry)listIterator.next();
            String key = (String)entry.getKey();
            List value = (List)entry.getValue();
            ArrayList list;
            // putParcelableArrayList needs an ArrayList, so other List types are wrapped in a new
            // one, while ArrayList values are passed as they are.
            if (value instanceof ArrayList) {
               list = (ArrayList)value;
            } else {
               list = new ArrayList(value);
            }

            listState.putParcelableArrayList(key, list);
         }

         return listState;
      case 2:
         FragmentActivity fragmentActivity = (FragmentActivity)this.target;
         int unused = FragmentActivity.x0;

         // The loop has an empty body, so it repeats the call until it returns false; only then is
         // ON_STOP sent and an empty Bundle returned.
         while(FragmentActivity.o(((FragmentHost)fragmentActivity.s0.host).fragmentManager)) {
         }

         fragmentActivity.t0.handleEvent(LifecycleEvent.ON_STOP);
         return new Bundle();
      case 3:
         return ((StateOwner)this.target).saveAllState();
      default:
         StateHandle handle = (StateHandle)this.target;
         // Each flow's current value is stored under its key with handle.set, iterating over the
         // map returned by MapHelpers.copy rather than over handle.flows itself.
         Iterator iterator = MapHelpers.copy((LinkedHashMap)handle.flows).entrySet().iterator();

         Entry current;
         while(iterator.hasNext()) {
            current = (Entry)iterator.next();
            handle.set(((MutableStateFlow)current.getValue()).getValue(), (String)current.getKey());
         }

         iterator = MapHelpers.copy((LinkedHashMap)handle.providers).entrySet().iterator();

         while(iterator.hasNext()) {
            current = (Entry)iterator.next();
            // Each provider is asked for its own saved Bundle, and the result is stored under that
            // provider's key.
            handle.set(((BundleSource)current.getValue()).saveState(), (String)current.getKey());
         }

         // regular is read only after both loops have run their set calls; an empty map gives an
         // empty Pair array, so Bundles.of receives no pairs.
         LinkedHashMap regular = (LinkedHashMap)handle.regular;
         Pair[] pairs;
         if (regular.isEmpty()) {
            pairs = new Pair[0];
         } else {
            ArrayList pairList = new ArrayList(regular.size());
            Iterator regularIterator = regular.entrySet().iterator();

            while(regularIterator.hasNext()) {
               Entry entry = (Entry)regularIterator.next();
               pairList.add(new Pair((String)entry.getKey(), entry.getValue()));
            }

            pairs = (Pair[])pairList.toArray(new Pair[0]);
         }

         return Bundles.of(Arrays.copyOf(pairs, pairs.length));
      }
   }
}
