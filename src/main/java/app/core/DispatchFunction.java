/*
 * Runs one of several unrelated actions from a single UnaryFunction class, chosen by the integer
 * id given at construction. invoke casts the stored target, and usually the argument, to the types
 * that id expects. The handled ids do these jobs: complete a deferred signal, update the main view
 * model's UI state, forward to a consumer, save a routing ruleset, import scanned configs,
 * validate and save a server profile, filter profiles by config type, and validate and save a
 * subscription. The save branches return a Boolean telling the caller whether anything was stored.
 * An id paired with a target of another type fails with a ClassCastException at the cast.
 */
package app.core;

import android.content.Intent;
import android.text.TextUtils;

import androidx.work.ExistingPeriodicWorkPolicy;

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
import java.util.List;
import java.util.Set;
import java.util.UUID;
import kotlin.Unit;
import kotlin.Pair;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class DispatchFunction implements UnaryFunction {

   /**
    * Selects the branch in invoke and is fixed for the life of the object.
    */
   public final int id;
   /**
    * The object the chosen branch acts on, such as an activity, view model, set or deferred; its
    * runtime type must match the cast in that branch.
    */
   public final Object target;

   public DispatchFunction(int i, Object obj) {
      this.id = i;
      this.target = obj;
   }

   @Override
   public final Object invoke(final Object object) {
      switch (this.id) {
      case 3: {
         // Ignores the argument. Completing an already completed deferred returns false and
         // changes nothing, so a second invoke has no further effect.
         CompletableDeferred signal = (CompletableDeferred) this.target;
         Unit unit = UnitValue.INSTANCE;
         signal.complete(unit);
         return unit;
      }
      case 7: {
         MainViewModel viewModel = (MainViewModel) this.target;
         Integer selection = (Integer) object;
         // The loop reads the current value and builds a copy carrying the new selection. If
         // another writer replaced the value in between, compareAndSet returns false and the copy
         // is rebuilt from the fresh value, so that writer's change is not overwritten.
         MutableStateFlow state = viewModel.uiState;
         Object value;
         // Retry until the copied state is stored without a concurrent change.
         while (!state.compareAndSet(value = state.getValue(),
               UpdateUiState.copy((UpdateUiState) value, null, false, false, false, false, false, false, false, false, false, 0,
               null, false, null, false, null, null, null, null, null, 0L, 0L, false, null, null, null,
               null, null, null, null, null, 0, false, null, null, false, null, null, null, false, null,
               null, null, null, null, null, false, null, false, null, null, null, null, false, 0, 0, null,
               false, 0L, false, false, false, 0L, null, 0L, null, false, null, false, selection, null,
               false, null, null, null, -1, -1, 4031))) {
         }
         return UnitValue.INSTANCE;
      }
      // Whatever the consumer returns is dropped, and this case always answers Unit.
      case 8:
         ((ValueConsumer) this.target).invoke(object);
         return UnitValue.INSTANCE;
      case 15: {
         // Saves an edited routing ruleset and returns true, or shows the remarks hint and returns
         // false when remarks are null or empty. The activity finishes only when the ruleset was
         // saved.
         RoutingEditActivity activity = (RoutingEditActivity) this.target;
         RulesetItem item = (RulesetItem) object;
         String remarks = item.getRemarks();
         boolean saved;
         if (remarks != null && remarks.length() != 0) {
            // Only a new rule (negative position) with an empty id gets a random UUID; an edited
            // rule keeps its id.
            if (activity.getPosition() < 0 && item.getId().length() == 0) {
               item.setId(UUID.randomUUID().toString());
            }
            int position = activity.getPosition();
            ArrayList list = StorageManager.loadRulesets();
            // A null or empty stored list is replaced by a fresh list, so the insertion below
            // always has a list to work on.
            if (list == null || list.isEmpty()) {
               list = new ArrayList<>();
            }
            // A position inside the list replaces that entry, e.g. position 2 in a 5-item list
            // overwrites the third item. Any other position, including -1 for a new rule or one
            // past the end, inserts the item at the front.
            if (position >= 0 && position < list.size()) {
               list.set(position, item);
            } else {
               list.add(0, item);
            }
            StorageManager.saveRulesets(list);
            ServerScreen.showMessage(activity, R.string.toast_success);
            activity.finish();
            saved = true;
         } else {
            ServerScreen.showMessage(activity, R.string.sub_setting_remarks);
            saved = false;
         }
         return saved;
      }
      case 17: {
         // A null scan result skips the import and the jump to the main screen, but the scanner
         // activity still finishes.
         ScScannerActivity activity = (ScScannerActivity) this.target;
         String text = (String) object;
         if (text != null) {
            Pair counts = ConfigUtils.importConfigs(text, "", false);
            int intValue = ((Number) counts.getFirst()).intValue();
            // The two counts returned by the import are summed; any positive total counts as
            // success. For example (0, 2) shows success, while (0, 0) shows failure.
            if (((Number) counts.getSecond()).intValue() + intValue > 0) {
               ServerScreen.showMessage(activity, R.string.toast_success);
            } else {
               ServerScreen.showMessage(activity, R.string.toast_failure);
            }
            activity.startActivity(new Intent(activity, MainActivity.class));
         }
         activity.finish();
         return UnitValue.INSTANCE;
      }
      case 22: {
         // Checks run in a fixed order: remarks, address, port, credential, Trojan security, then
         // the two JSON fields. The first failure shows its message and breaks out to return
         // false, so only one message appears per attempt.
         ServerActivity activity = (ServerActivity) this.target;
         ValueState subscriptionIdState = activity.subscriptionIdState;
         ProfileItem item = (ProfileItem) object;
         validation: {
            if (StringUtils.isBlank(item.getRemarks())) {
               ServerScreen.showMessage(activity, R.string.server_lab_remarks);
            } else {
               String server = item.getServer();
               if (server != null && !StringUtils.isBlank(server)) {
                  if (item.getConfigType() != ConfigType.HYSTERIA2) {
                     String serverPort = item.getServerPort();
                     int port;
                     Integer parsed;
                     // A null or non-numeric port becomes 0 and is rejected along with negative
                     // values. For example "443" passes, while "abc" and "-1" both show the port
                     // message. Hysteria2 profiles skip this check.
                     if (serverPort != null && (parsed = StringExtensions.toIntOrNull(serverPort)) != null) {
                        port = parsed;
                     } else {
                        port = 0;
                     }
                     if (port <= 0) {
                        ServerScreen.showMessage(activity, R.string.server_lab_port);
                        break validation;
                     }
                  }
                  if (item.getConfigType() != ConfigType.SOCKS && item.getConfigType() != ConfigType.HTTP) {
                     String password = item.getPassword();
                     if (password == null || StringUtils.isBlank(password)) {
                        // The ordinal picks between the two label resources; ordinals 2, 5 and 7
                        // get the second label.
                        int ordinal = item.getConfigType().ordinal();
                        // These config types use the alternative credential label.
                        ServerScreen.showMessage(activity,
                              ordinal != 2 && ordinal != 5 && ordinal != 7 ? R.string.server_lab_id
                              : R.string.server_lab_id3);
                        break validation;
                     }
                  }
                  if (item.getConfigType() == ConfigType.TROJAN) {
                     String security = item.getSecurity();
                     if (security == null || StringUtils.isBlank(security)) {
                        ServerScreen.showMessage(activity, R.string.server_lab_stream_security);
                        break validation;
                     }
                  }
                  // A blank field is allowed; only non-blank text has to parse as JSON.
                  String xhttpExtra = item.getXhttpExtra();
                  if (xhttpExtra != null && !StringUtils.isBlank(xhttpExtra)) {
                     if (JsonUtil.parseOrNull(item.getXhttpExtra()) == null) {
                        ServerScreen.showMessage(activity, R.string.server_lab_xhttp_extra);
                        break validation;
                     }
                  }
                  String finalMask = item.getFinalMask();
                  if (finalMask != null && !StringUtils.isBlank(finalMask)) {
                     if (JsonUtil.parseOrNull(item.getFinalMask()) == null) {
                        ServerScreen.showMessage(activity, R.string.server_lab_final_mask);
                        break validation;
                     }
                  }
                  // The description is rebuilt from the validated fields before the profile is
                  // stored, so it matches the edited values.
                  item.setDescription(FileUtil.buildDescription(item));
                  // The subscription id from screen state is used only when the profile has none,
                  // so an existing assignment is never overwritten here.
                  if (item.getSubscriptionId().length() == 0) {
                     String value = (String) subscriptionIdState.getValue();
                     if (value != null && value.length() != 0) {
                        String subscriptionId = (String) subscriptionIdState.getValue();
                        item.setSubscriptionId(subscriptionId == null ? "" : subscriptionId);
                     }
                  }
                  // The returned guid identifies the stored profile and goes back to the caller in
                  // the result intent, together with the restart flag.
                  String guid = StorageManager.saveServerConfig(item, activity.getEditGuid());
                  ServerScreen.showMessage(activity, R.string.toast_success);
                  boolean restartService = (Boolean) activity.restartServiceState.getValue();
                  Intent intent = new Intent();
                  intent.putExtra("com.belvetec.ang.extra.PROFILE_EDITOR_ACTION", "saved");
                  intent.putExtra("com.belvetec.ang.extra.PROFILE_EDITOR_GUID", guid);
                  intent.putExtra("com.belvetec.ang.extra.PROFILE_EDITOR_RESTART_SERVICE", restartService);
                  // -1 is Activity.RESULT_OK.
                  activity.setResult(-1, intent);
                  activity.finish();
                  return true;
               }
               // Reached when the server address is null or blank, because that inner if fell
               // through.
               ServerScreen.showMessage(activity, R.string.server_lab_address);
            }
         }
         return false;
      }
      case 23: {
         // Acts as a filter predicate: it is true when the profile's config type is not in the
         // set, so profiles of listed types are dropped.
         Set set = (Set) this.target;
         ProfileItem item = (ProfileItem) object;
         return !set.contains(item.getConfigType());
      }
      case 28: {
         // Returns true only after the subscription is stored and scheduled. Empty remarks, a
         // non-HTTP URL, an insecure URL without the allow flag, or a too-short auto-update
         // interval each show a message and return false.
         SubEditActivity activity = (SubEditActivity) this.target;
         SubscriptionItem item = (SubscriptionItem) object;
         boolean saved = false;
         if (TextUtils.isEmpty(item.getRemarks())) {
            ServerScreen.showMessage(activity, R.string.sub_setting_remarks);
         } else {
            // An empty URL skips both URL checks.
            if (item.getUrl().length() > 0) {
               if (!ConfigUtils.isHttpUrl(item.getUrl())) {
                  ServerScreen.showMessage(activity, R.string.toast_invalid_url);
                  return saved;
               }
               if (!UrlUtils.isSecureProtocol(item.getUrl())) {
                  ServerScreen.showMessage(activity, R.string.toast_insecure_url_protocol);
                  // The insecure-protocol warning is shown even when the item allows insecure
                  // URLs; in that case saving continues.
                  if (!item.getAllowInsecureUrl()) {
                     return saved;
                  }
               }
            }
            // The interval is checked only when auto-update is on. For example 10 is rejected and
            // 15 is accepted.
            if (item.getAutoUpdate() && item.getUpdateInterval() < 15L) {
               ServerScreen.showMessage(activity, R.string.toast_invalid_update_interval);
            } else {
               StorageManager.saveSubscription(activity.getEditSubId(), item);
               String subId = activity.getEditSubId();
               AngApplication application = AppHolder.getApplication();
               // With REPLACE, WorkManager cancels any periodic work already queued under the same
               // unique name and enqueues the new request, so an edited interval takes effect.
               SubscriptionWorkScheduler.schedule(application, subId, ExistingPeriodicWorkPolicy.REPLACE);
               AutoUpdateScheduler.reschedule();
               ServerScreen.showMessage(activity, R.string.toast_success);
               activity.finish();
               saved = true;
            }
         }
         return saved;
      }
      // Any id without its own case ends here.
      default:
         // Ids 0-2, 4-6, 9-14, 16, 18-21, 24-27 and the default copied library internals (Compose
         // slider, traversal, Recomposer, snapshot observers, scrolling, key input and text field
         // state; CameraX capture matching; Room/WorkManager queries; a Drawable painter). Nothing
         // of the app builds them.
         throw new UnsupportedOperationException("DispatchFunction " + this.id);
      }
   }
}
