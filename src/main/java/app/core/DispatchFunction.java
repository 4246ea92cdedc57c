package app.core;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.hardware.camera2.CaptureResult;
import android.text.TextUtils;

import androidx.work.impl.WorkDatabase;

import com.quietstorm.ng.R;
import com.belvetec.ang.AngApplication;
import com.belvetec.ang.dto.entities.ProfileItem;
import com.belvetec.ang.dto.entities.RulesetItem;
import com.belvetec.ang.dto.entities.SubscriptionItem;
import com.belvetec.ang.ui.main.MainActivity;
import com.belvetec.ang.ui.routing.RoutingEditActivity;
import com.belvetec.ang.ui.server.ServerActivity;
import com.belvetec.ang.ui.shortcut.ScScannerActivity;
import com.belvetec.ang.ui.subscription.SubEditActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.CancellationException;
import kotlin.Unit;
import kotlin.Pair;

/**
 * Runs one of several unrelated callbacks, chosen by id; target holds whatever object that
 * callback needs, and its type must match the id or the cast fails.
 */
public final class DispatchFunction implements UnaryFunction {

   public final int id;
   public final Object target;

   public DispatchFunction(int i, Object obj) {
      this.id = i;
      this.target = obj;
   }

   /**
    * The slider argument is never stored, so this always builds the id 0 slider callback around
    * sliderHolder.
    */
   public DispatchFunction(final SliderHolder sliderHolder, final Slider slider) {
      this.id = 0;
      this.target = sliderHolder;
   }

   @Override
   public final Object invoke(final Object object) {
      switch (this.id) {
      case 0: {
         SliderHolder holder = (SliderHolder) this.target;
         float delta = (Float) object;
         SliderModel model = holder.model;
         // A zero step size gives zero steps instead of dividing by zero; with stepSize 0.25 and
         // delta 0.5 this moves two steps.
         int steps = UiHelpers.roundFloatToInt(model.stepSize() != 0 ? delta / model.stepSize() : 0.0F);
         // coerceIndex keeps the new index in range, so a large drag stops at an end.
         int index = model.coerceIndex(model.currentIndex() + steps);
         model.indexState.update(index);
         return UnitValue.INSTANCE;
      }
      case 1: {
         ListRef ref = (ListRef) this.target;
         TraversalNode node = (TraversalNode) object;
         TraversedItem item = ((KeyedTraversalNode) node).item;
         // The list is created on the first item and grows after that, so ref.element stays null
         // until something is collected.
         List list = (List) ref.element;
         if (list != null) {
            list.add(item);
         } else {
            list = CollectionHelpers.mutableListOf(new TraversedItem[]{item});
         }
         ref.element = list;
         // A collected node's descendants are not visited, but traversal goes on with its
         // siblings.
         return TraversalAction.SkipSubtreeAndContinueTraversal;
      }
      case 2:
         ((MessageQueue) ((QueueHolder) this.target).queue).addLast(object);
         return UnitValue.INSTANCE;
      case 3: {
         CompletableSignal signal = (DeferredSignal) this.target;
         Unit unit = UnitValue.INSTANCE;
         signal.complete(unit);
         return unit;
      }
      case 4: {
         SignalOwner owner = (SignalOwner) this.target;
         CompletableSignal signal = owner.signal;
         Unit unit = UnitValue.INSTANCE;
         signal.complete(unit);
         return unit;
      }
      case 5: {
         SendEventHolder holder = (SendEventHolder) this.target;
         Element element = (Element) object;
         LoggerDispatcher dispatcher = holder.dispatcher;
         ElementWrapper wrapper = new ElementWrapper(element);
         ((EventSink) dispatcher.eventSink).post(wrapper);
         return UnitValue.INSTANCE;
      }
      case 6:
         ((MessageQueue) ((LoggerDispatcher) this.target).queue).addLast(object);
         return UnitValue.INSTANCE;
      case 7: {
         // Each attempt copies the latest stored state, so another writer's change between read
         // and store is kept; only the selection argument comes from this call.
         ScreenViewModel viewModel = (ScreenViewModel) this.target;
         Integer selection = (Integer) object;
         ObservableState state = viewModel.uiState;
         Object value;
         // Retry until the copied state is stored without a concurrent change.
         while (!state.compareAndSet(value = state.getValue(),
               ScreenUiState.copyWith((ScreenUiState) value, null, false, false, false, false, false, false, false, false, false, 0,
               null, false, null, false, null, null, null, null, null, 0L, 0L, false, null, null, null,
               null, null, null, null, null, 0, false, null, null, false, null, null, null, false, null,
               null, null, null, null, null, false, null, false, null, null, null, null, false, 0, 0, null,
               false, 0L, false, false, false, 0L, null, 0L, null, false, null, false, selection, null,
               false, null, null, null, -1, -1, 4031))) {
         }
         return UnitValue.INSTANCE;
      }
      case 8:
         ((ValueConsumer) this.target).emit(object);
         return UnitValue.INSTANCE;
      case 9: {
         RecomposerHolder holder = (RecomposerHolder) this.target;
         Throwable cause = (Throwable) object;
         // The original failure is kept as the cause of the cancellation.
         CancellationException exception = new CancellationException("Recomposer effect job completed");
         exception.initCause(cause);
         // The shutdown state and the runner job are read and changed under stateLock, so shutdown
         // cannot race a runner that is starting.
         synchronized (holder.stateLock) {
            RecomposerJob job = holder.runnerJob;
            // A live runner first goes to ShuttingDown; the final step is deferred to the job's
            // completion callback. With no runner, the close cause is stored and the state goes
            // straight to ShutDown.
            if (job != null) {
               holder.stateFlow.updateState(null, RecomposerState.ShuttingDown);
               job.cancel(exception);
               holder.workContinuation = null;
               job.invokeOnCompletion(new DispatchLambda(15, holder, cause));
            } else {
               holder.closeCause = exception;
               holder.stateFlow.updateState(null, RecomposerState.ShutDown);
            }
         }
         return UnitValue.INSTANCE;
      }
      case 10:
         ((EffectHolder) this.target).handle((Effect) object);
         return UnitValue.INSTANCE;
      case 11: {
         // The map holds the accepted values for each key, and the result is a Boolean. An empty
         // map accepts every snapshot.
         Map map = (Map) this.target;
         CaptureResultSnapshot snapshot = (CaptureResultSnapshot) object;
         Iterator iterator = map.entrySet().iterator();
         // Every key must map to one of its accepted values.
         while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            CaptureResult.Key key = (CaptureResult.Key) entry.getKey();
            List value = (List) entry.getValue();
            if (!IterableHelpers.contains(value, snapshot.values.get(key))) {
               return false;
            }
         }
         return true;
      }
      case 12: {
         ReferenceHolder holder = (ReferenceHolder) this.target;
         HeldReference reference = (HeldReference) object;
         holder.current = reference;
         return UnitValue.INSTANCE;
      }
      case 13: {
         // Wraps the raw binder before passing it to the wrapped function.
         DispatchFunction function = (DispatchFunction) this.target;
         StatementBinder binder = (StatementBinder) object;
         function.invoke(new StatementWrapper(binder));
         return UnitValue.INSTANCE;
      }
      case 14: {
         PooledQuery query = (PooledQuery) this.target;
         StatementBinder binder = (StatementBinder) object;
         int argCount = query.argCount;
         // Binding type codes: 1 null, 2 long, 3 double, 4 string, 5 blob.
         if (1 <= argCount) {
            int index = 1;
            while (true) {
               int type = query.bindingTypes[index];
               if (type == 1) {
                  binder.bindNull(index);
               } else if (type == 2) {
                  binder.bindLong(query.longBindings[index], index);
               } else if (type == 3) {
                  binder.bindDouble(query.doubleBindings[index], index);
               } else if (type == 4) {
                  String text = query.stringBindings[index];
                  // A string or blob slot marked as bound must hold a value.
                  if (text == null) {
                     Checks.requireFailed("Required value was null.");
                     return null;
                  }
                  binder.bindString(index, text);
               } else if (type == 5) {
                  byte[] bytes = query.blobBindings[index];
                  if (bytes == null) {
                     Checks.requireFailed("Required value was null.");
                     return null;
                  }
                  binder.bindBlob(index, bytes);
               }
               if (index == argCount) {
                  break;
               }
               index++;
            }
         }
         return UnitValue.INSTANCE;
      }
      case 15: {
         RoutingEditActivity activity = (RoutingEditActivity) this.target;
         RulesetItem item = (RulesetItem) object;
         String remarks = item.getRemarks();
         boolean saved;
         if (remarks != null && remarks.length() != 0) {
            // Only a new entry (negative position) with an empty id gets a fresh random id; an
            // edited entry keeps its id.
            if (activity.getPosition() < 0 && item.getId().length() == 0) {
               item.setId(UUID.randomUUID().toString());
            }
            int position = activity.getPosition();
            ArrayList list = StorageManager.loadRulesets();
            if (list == null || list.isEmpty()) {
               list = new ArrayList<>();
            }
            // A valid position replaces that entry in place; any other position inserts the item
            // at the front of the list.
            if (position >= 0 && position < list.size()) {
               list.set(position, item);
            } else {
               list.add(0, item);
            }
            StorageManager.saveRulesets(list);
            GlobalDispatch.toastSuccess(activity, R.string.toast_success);
            activity.finish();
            saved = true;
         } else {
            GlobalDispatch.toastError(activity, R.string.sub_setting_remarks);
            saved = false;
         }
         // The result is a Boolean that is true only when the ruleset was saved and the screen
         // closed.
         return saved;
      }
      case 16: {
         ItemFilter filter = ((FilterHolder) this.target).filter;
         // With no filter set, every item is accepted.
         return filter != null ? filter.accept(object) : true;
      }
      case 17: {
         ScScannerActivity activity = (ScScannerActivity) this.target;
         String text = (String) object;
         // A null result skips both the import and the move to the main screen, but the scanner
         // still closes.
         if (text != null) {
            Pair counts = ConfigUtils.importConfigs(text, "", false);
            int intValue = ((Number) counts.getFirst()).intValue();
            // Success when either imported count is above zero.
            if (((Number) counts.getSecond()).intValue() + intValue > 0) {
               GlobalDispatch.toastSuccess(activity, R.string.toast_success);
            } else {
               GlobalDispatch.toastFailure(activity, R.string.toast_failure);
            }
            activity.startActivity(new Intent(activity, MainActivity.class));
         }
         activity.finish();
         return UnitValue.INSTANCE;
      }
      case 18: {
         ScrollController controller = (ScrollController) this.target;
         float delta = (Float) object;
         ScrollPosition position = controller.scrollValue;
         // The sub-pixel remainder left by earlier steps is added back in. Example: current 10,
         // delta 3.7, remainder 0.2 and max 100 give wanted 13.9, consumed 3.9, position 14 and a
         // new remainder of -0.1.
         float wanted = position.current() + delta + controller.accumulatedFraction;
         float clamped = MathUtils.coerceIn(wanted, 0.0F, controller.maxPosition.current());
         boolean withinBounds = wanted == clamped;
         float consumed = clamped - position.current();
         int round = Math.round(consumed);
         position.set(position.current() + round);
         // Keep the sub-pixel remainder for the next scroll step.
         controller.accumulatedFraction = consumed - round;
         // The full delta is reported only when nothing was clamped. At current 98, max 100 and
         // delta 5, only 2 is consumed and returned.
         return withinBounds ? delta : consumed;
      }
      case 19: {
         OffsetTransformer transformer = (OffsetTransformer) this.target;
         PackedOffset offset = (PackedOffset) object;
         long packed = transformer.transform(transformer.anchor, offset.packed, transformer.bounds);
         return new PackedOffset(packed);
      }
      case 20: {
         TrackedKeys keys = (TrackedKeys) this.target;
         KeyedEvent event = (KeyedEvent) object;
         if (keys.contains(event.key)) {
            event.consume();
         }
         return UnitValue.INSTANCE;
      }
      case 21: {
         FlagHolder holder = (FlagHolder) this.target;
         if (((ResultHolder) object).input.content.annotated.text.length() > 0) {
            // This only ever clears the flag; empty text leaves it as it was.
            holder.empty = false;
         }
         return UnitValue.INSTANCE;
      }
      case 22: {
         ServerActivity activity = (ServerActivity) this.target;
         ValueState subscriptionIdState = activity.subscriptionIdState;
         ProfileItem item = (ProfileItem) object;
         // Checks run in this order and stop at the first failure, which shows one error toast and
         // returns false: remarks, address, port, credential, Trojan security, then both JSON
         // fields.
         validation: {
            if (StringUtils.isBlank(item.getRemarks())) {
               GlobalDispatch.toastError(activity, R.string.server_lab_remarks);
            } else {
               String server = item.getServer();
               if (server != null && !StringUtils.isBlank(server)) {
                  // HYSTERIA2 is exempt from the port check. A missing or non-numeric port counts
                  // as 0 and is rejected.
                  if (item.getConfigType() != ConfigType.HYSTERIA2) {
                     String serverPort = item.getServerPort();
                     int port;
                     Integer parsed;
                     if (serverPort != null && (parsed = NumberParsing.toIntOrNull(serverPort)) != null) {
                        port = parsed;
                     } else {
                        port = 0;
                     }
                     if (port <= 0) {
                        GlobalDispatch.toastError(activity, R.string.server_lab_port);
                        break validation;
                     }
                  }
                  // SOCKS and HTTP profiles may have no credential.
                  if (item.getConfigType() != ConfigType.SOCKS && item.getConfigType() != ConfigType.HTTP) {
                     String password = item.getPassword();
                     if (password == null || StringUtils.isBlank(password)) {
                        int ordinal = item.getConfigType().ordinal();
                        // These config types use the alternative credential label.
                        GlobalDispatch.toastError(activity,
                              ordinal != 2 && ordinal != 5 && ordinal != 7 ? R.string.server_lab_id
                              : R.string.server_lab_id3);
                        break validation;
                     }
                  }
                  if (item.getConfigType() == ConfigType.TROJAN) {
                     String security = item.getSecurity();
                     if (security == null || StringUtils.isBlank(security)) {
                        GlobalDispatch.toastError(activity, R.string.server_lab_stream_security);
                        break validation;
                     }
                  }
                  String xhttpExtra = item.getXhttpExtra();
                  if (xhttpExtra != null && !StringUtils.isBlank(xhttpExtra)) {
                     if (JsonUtil.parseOrNull(item.getXhttpExtra()) == null) {
                        GlobalDispatch.toastError(activity, R.string.server_lab_xhttp_extra);
                        break validation;
                     }
                  }
                  String finalMask = item.getFinalMask();
                  if (finalMask != null && !StringUtils.isBlank(finalMask)) {
                     if (JsonUtil.parseOrNull(item.getFinalMask()) == null) {
                        GlobalDispatch.toastError(activity, R.string.server_lab_final_mask);
                        break validation;
                     }
                  }
                  item.setDescription(ConfigUtils.buildDescription(item));
                  // An item with no subscription id takes the current one from the screen state,
                  // if there is one.
                  if (item.getSubscriptionId().length() == 0) {
                     String value = (String) subscriptionIdState.getValue();
                     if (value != null && value.length() != 0) {
                        String subscriptionId = (String) subscriptionIdState.getValue();
                        item.setSubscriptionId(subscriptionId == null ? "" : subscriptionId);
                     }
                  }
                  String guid = StorageManager.saveServerConfig(item, activity.getEditGuid());
                  GlobalDispatch.toastSuccess(activity, R.string.toast_success);
                  boolean restartService = (Boolean) activity.restartServiceState.getValue();
                  Intent intent = new Intent();
                  intent.putExtra("com.belvetec.ang.extra.PROFILE_EDITOR_ACTION", "saved");
                  intent.putExtra("com.belvetec.ang.extra.PROFILE_EDITOR_GUID", guid);
                  intent.putExtra("com.belvetec.ang.extra.PROFILE_EDITOR_RESTART_SERVICE", restartService);
                  // -1 is Activity.RESULT_OK; the extras tell the caller which profile was saved
                  // and whether to restart the service.
                  activity.setResult(-1, intent);
                  activity.finish();
                  return true;
               }
               GlobalDispatch.toastError(activity, R.string.server_lab_address);
            }
         }
         return false;
      }
      case 23: {
         Set set = (Set) this.target;
         ProfileItem item = (ProfileItem) object;
         // Keeps only profiles whose config type is not in the excluded set.
         return !set.contains(item.getConfigType());
      }
      case 24: {
         WatchTracker tracker = (WatchTracker) this.target;
         SubscriptionToken subscription = tracker.subscription;
         if (!Equality.areEqual(tracker.subscription, subscription)) {
            StateErrors.fail("Requested a SingleSubscriptionSnapshotFlowManager to manage multiple subscriptions");
         }
         WatchSet watchSet = tracker.watchSet;
         Object soleWatched = tracker.soleWatched;
         // At most one of soleWatched and watchSet is set. A single watched object is held alone,
         // and a set is built only when a second one arrives.
         if (watchSet == null) {
            if (soleWatched == null) {
               tracker.soleWatched = object;
            } else {
               // A second watched object switches to set-based tracking.
               WatchSet set = new WatchSet();
               set.add(soleWatched);
               set.add(object);
               tracker.watchSet = set;
               tracker.soleWatched = null;
            }
         } else {
            if (soleWatched != null) {
               StateErrors.fail("workingSoleWatchedObject must be null when workingWatchSet is non-null");
            }
            watchSet.add(object);
         }
         return UnitValue.INSTANCE;
      }
      case 25: {
         EntryOwner owner = (EntryOwner) this.target;
         return Equality.areEqual(((OwnedEntry) object).owner, owner);
      }
      case 26: {
         StateObserver observer = (StateObserver) this.target;
         synchronized (observer.lock) {
            // The read set for the current scope is created and registered under that scope before
            // the first read is recorded, all under observer.lock.
            ObservedScopeMap scopeMap = observer.currentMap;
            Object scope = scopeMap.currentScope;
            int token = scopeMap.currentToken;
            ReadSet reads = scopeMap.currentScopeReads;
            if (reads == null) {
               reads = new ReadSet();
               scopeMap.currentScopeReads = reads;
               scopeMap.scopeToValues.put(scope, reads);
            }
            scopeMap.recordRead(object, token, scope, reads);
         }
         return UnitValue.INSTANCE;
      }
      case 27: {
         WorkQuerySpec spec = (WorkQuerySpec) this.target;
         WorkDatabase database = (WorkDatabase) object;
         ListMapper mapper = WorkSpecMappers.toWorkInfoList;
         RawWorkQueryDao dao = database.t();
         String and = " AND";
         ArrayList names = (ArrayList) spec.uniqueNames;
         ArrayList tags = (ArrayList) spec.tags;
         ArrayList ids = (ArrayList) spec.ids;
         // Bind arguments are added in the same order as their clauses: states, ids, tags, names.
         // Changing the clause order without the argument order would bind values to the wrong
         // placeholders.
         ArrayList args = new ArrayList<>();
         // Build the filtered workspec query; every value is bound as a placeholder.
         StringBuilder builder = new StringBuilder("SELECT * FROM workspec");
         // The first clause opens with WHERE and every later one with AND. Example: one state and
         // one tag give "SELECT * FROM workspec WHERE state IN (?) AND id IN (SELECT work_spec_id
         // FROM worktag WHERE tag IN (?));".
         String conjunction = " WHERE";
         ArrayList states = (ArrayList) spec.states;
         if (!states.isEmpty()) {
            int capacity = CollectionHelpers.sizeOrDefault(states, 10);
            ArrayList stateValues = new ArrayList<>(capacity);
            int size = states.size();
            int i = 0;
            while (i < size) {
               Object state = states.get(i);
               i++;
               stateValues.add(Integer.valueOf(WorkTypeConverters.stateToInt((WorkState) state)));
            }
            builder.append(" WHERE state IN (");
            GlobalDispatch.appendPlaceholders(stateValues.size(), builder);
            builder.append(")");
            args.addAll(stateValues);
            conjunction = " AND";
         }
         if (!ids.isEmpty()) {
            int capacity = CollectionHelpers.sizeOrDefault(ids, 10);
            ArrayList idValues = new ArrayList<>(capacity);
            int size = ids.size();
            int i = 0;
            while (i < size) {
               Object uuid = ids.get(i);
               i++;
               idValues.add(((UUID) uuid).toString());
            }
            builder.append(conjunction.concat(" id IN ("));
            GlobalDispatch.appendPlaceholders(ids.size(), builder);
            builder.append(")");
            args.addAll(idValues);
            conjunction = " AND";
         }
         if (!tags.isEmpty()) {
            builder.append(conjunction.concat(" id IN (SELECT work_spec_id FROM worktag WHERE tag IN ("));
            GlobalDispatch.appendPlaceholders(tags.size(), builder);
            builder.append("))");
            args.addAll(tags);
         } else {
            // When a tags clause was appended, the names clause must use AND; otherwise it uses
            // whatever conjunction is current, which may still be WHERE.
            and = conjunction;
         }
         if (!names.isEmpty()) {
            builder.append(and.concat(" id IN (SELECT work_spec_id FROM workname WHERE name IN ("));
            GlobalDispatch.appendPlaceholders(names.size(), builder);
            builder.append("))");
            args.addAll(names);
         }
         String sql = builder.append(";").toString();
         Object[] bindArgs = args.toArray(new Object[0]);
         int length;
         if (bindArgs != null) {
            length = bindArgs.length;
         } else {
            length = 0;
         }
         TreeMap pool = PooledQuery.queryPool;
         PooledQuery query;
         // Reuse a pooled query with enough argument slots when one is available.
         acquire: {
            synchronized (pool) {
               // ceilingEntry picks the smallest pooled query with at least length slots. It is
               // removed from the pool so no other caller can use it at the same time.
               Map.Entry entry = pool.ceilingEntry(length);
               if (entry != null) {
                  pool.remove(entry.getKey());
                  query = (PooledQuery) entry.getValue();
                  query.sql = sql;
                  query.argCount = length;
                  break acquire;
               }
            }
            query = new PooledQuery(length);
            query.sql = sql;
            query.argCount = length;
         }
         // Binding starts at index 1, to match the 1-based slots that the id 14 binder reads.
         WorkTypeConverters.bindAll(new QueryBinder(query, 1), bindArgs);
         String boundSql = query.sql;
         if (boundSql == null) {
            Checks.checkFailed("Required value was null.");
            boundSql = null;
         }
         DispatchFunction binder = new DispatchFunction(14, query);
         BoundQuery boundQuery = new BoundQuery(boundSql, binder);
         Object result = mapper.apply((List) ComposeLambdaKt.performQuery(dao.database, true, false, new TaskLambda(boundSql, boundQuery, dao, 17)));
         return (List) result;
      }
      case 28: {
         SubEditActivity activity = (SubEditActivity) this.target;
         SubscriptionItem item = (SubscriptionItem) object;
         boolean saved = false;
         if (TextUtils.isEmpty(item.getRemarks())) {
            GlobalDispatch.toastError(activity, R.string.sub_setting_remarks);
         } else {
            // An empty URL is allowed. A non-empty one must be valid. An insecure protocol always
            // shows an error, but it blocks saving only when allowInsecureUrl is off.
            if (item.getUrl().length() > 0) {
               if (!UrlUtils.isValidUrl(item.getUrl())) {
                  GlobalDispatch.toastError(activity, R.string.toast_invalid_url);
                  return saved;
               }
               if (!UrlUtils.isSecureProtocol(item.getUrl())) {
                  GlobalDispatch.toastError(activity, R.string.toast_insecure_url_protocol);
                  if (!item.getAllowInsecureUrl()) {
                     return saved;
                  }
               }
            }
            // With auto-update on, an interval below 15 is rejected.
            if (item.getAutoUpdate() && item.getUpdateInterval() < 15L) {
               GlobalDispatch.toastError(activity, R.string.toast_invalid_update_interval);
            } else {
               StorageManager.saveSubscription(activity.getEditSubId(), item);
               String subId = activity.getEditSubId();
               AngApplication application = AppHolder.getApplication();
               // REPLACE makes the new schedule replace any existing work for this subscription.
               SubscriptionWorkScheduler.schedule(application, subId, WorkPolicy.REPLACE);
               AutoUpdateScheduler.reschedule();
               GlobalDispatch.toastSuccess(activity, R.string.toast_success);
               activity.finish();
               saved = true;
            }
         }
         return saved;
      }
      default: {
         Drawable drawable = (Drawable) this.target;
         DrawingScope scope = (DrawingScope) object;
         ComposeCanvas canvas = scope.drawContext().canvas();
         // The packed size holds the width bits high and the height bits low.
         drawable.setBounds(0, 0, (int) Float.intBitsToFloat((int) (scope.packedSize() >> 32)),
               (int) Float.intBitsToFloat((int) (scope.packedSize() & 0xffffffffL)));
         // The float size is cut down to whole pixels, so a 10.7 width gives a 10 pixel bound.
         drawable.draw(CanvasInterop.toNativeCanvas(canvas));
         return UnitValue.INSTANCE;
      }
      }
   }
}
