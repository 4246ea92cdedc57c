/*
 * Hosts the main server screen: the constructor sets up a lazily created ServersViewModel and
 * three result launchers, onCreate sends ConfigAction to that view model and asks for notification
 * permission, and renderContent draws MainScreen from the view model with cached callbacks.
 * Starting a connection goes through requestVpnPermission, which either calls startOrChooseConfig
 * at once or first gets VPN consent through vpnPermissionLauncher.
 */
package com.belvetec.ang.ui.main;

import android.content.Intent;
import android.net.VpnService;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;

import com.quietstorm.ng.R;
import com.belvetec.ang.ui.base.HelperBaseComponentActivity;

import app.core.ActionHandlers;
import app.core.ActivityCallbacks;
import app.core.ActivityContract;
import app.core.ActivityEventHandlers;
import app.core.ActivityLauncher;
import app.core.ActivityResultHandler;
import app.core.AppPermission;
import app.core.Composer;
import app.core.ConfigAction;
import app.core.ContentRecomposer;
import app.core.EmptySlot;
import app.core.MainScreen;
import app.core.MainUiState;
import app.core.MmkvManager;
import app.core.NetworkUtils;
import app.core.PermissionCallback;
import app.core.ReflectionHolder;
import app.core.ScopeUpdater;
import app.core.ServerEditors;
import app.core.ServerScreen;
import app.core.ServersViewModel;
import app.core.SlotMarker;
import app.core.StoreSupplier;
import app.core.ValueConsumer;
import app.core.ValueSupplier;
import androidx.lifecycle.ViewModelLazy;

public final class MainActivity extends HelperBaseComponentActivity {
   public static final int $stable = 0;
   public final ViewModelLazy viewModel$delegate;
   public final ActivityLauncher vpnPermissionLauncher;
   public final ActivityLauncher filePickerLauncher;
   public final ActivityLauncher localNetworkPermissionLauncher;

   public MainActivity() {
      ActivityCallbacks factory = new ActivityCallbacks(this, 0);
      // The view model is not built here; ViewModelLazy creates it on the first getValue call and
      // returns that same instance afterwards.
      this.viewModel$delegate = new ViewModelLazy(ReflectionHolder.forClass(ServersViewModel.class), new StoreSupplier(this, 0), factory, new StoreSupplier(this, 1));
      // All three launchers are registered while the activity is constructed, so each exists
      // before any code can launch it; each result goes to the ActivityResultHandler with the
      // matching index.
      this.vpnPermissionLauncher = this.registerForResult(new ActivityResultHandler(this, 0), new ActivityContract(3));
      this.filePickerLauncher = this.registerForResult(new ActivityResultHandler(this, 1), new ActivityContract(3));
      this.localNetworkPermissionLauncher = this.registerForResult(new ActivityResultHandler(this, 2), new ActivityContract(3));
   }

   public final ServersViewModel getViewModel() {
      return (ServersViewModel)this.viewModel$delegate.getValue();
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Runs on every onCreate, so a recreated activity sends ConfigAction again.
      this.getViewModel().handleEvent(ConfigAction.INSTANCE);
      this.requestPermission(AppPermission.POST_NOTIFICATIONS, new PermissionCallback(18));
      // Row edits (EditServer) open their editor through the editor-result launcher.
      ServerEditors.listen(this);
   }

   @Override
   public final boolean onKeyDown(int keyCode, KeyEvent event) {
      // The gamepad B button sends the app to the background
      if (keyCode == KeyEvent.KEYCODE_BUTTON_B) {
         this.moveTaskToBack(false);
         return true;
      } else {
         return super.onKeyDown(keyCode, event);
      }
   }

   @Override
   public final void renderContent(int changed, Composer composer) {
      composer.startRestartGroup(623960995);
      // dirty is 4 when this activity differs from the last composition and 2 otherwise, merged
      // with the caller's bits; with an unchanged activity and changed 0 it is 2, so the composer
      // may skip the body.
      int dirty = (composer.changed(this) ? 4 : 2) | changed;
      if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
         boolean actionInvalid = composer.changed(this);
         // Each rememberedValue read takes the next remembered slot, so the three cached callbacks
         // must keep this order; one is rebuilt only when the activity changed or its slot is
         // still empty.
         Object cachedAction = composer.rememberedValue();
         Object empty = SlotMarker.EMPTY;
         if (actionInvalid || cachedAction == empty) {
            cachedAction = new ActivityCallbacks(this, 1);
            composer.updateRememberedValue(cachedAction);
         }
         ActionHandlers.register(false, (ValueSupplier)cachedAction, composer, 0, 1);
         ServersViewModel viewModel = this.getViewModel();
         boolean firstInvalid = composer.changed(this);
         Object cachedFirst = composer.rememberedValue();
         if (firstInvalid || cachedFirst == empty) {
            cachedFirst = new ActivityEventHandlers(this, 2);
            composer.updateRememberedValue(cachedFirst);
         }
         ValueConsumer firstHandler = (ValueConsumer)cachedFirst;
         boolean secondInvalid = composer.changed(this);
         Object cachedSecond = composer.rememberedValue();
         if (secondInvalid || cachedSecond == empty) {
            cachedSecond = new ActivityEventHandlers(this, 3);
            composer.updateRememberedValue(cachedSecond);
         }
         MainScreen.render(viewModel, firstHandler, (ValueConsumer)cachedSecond, composer, 8);
      } else {
         composer.skipToGroupEnd();
      }
      // A non-null scope gets a recomposer holding the same changed bits and this activity, so
      // renderContent can run again on its own.
      ScopeUpdater scope = composer.endRestartGroup();
      if (scope != null) {
         scope.value = new ContentRecomposer(changed, 20, this);
      }
   }

   public final void requestVpnPermission() {
      // A missing mode counts as VPN mode: null or "VPN" goes through the consent check, any other
      // stored value starts without it.
      String mode = MmkvManager.settingsStorage().decodeString("pref_mode");
      if (mode != null && !mode.equals("VPN")) {
         this.startOrChooseConfig();
      } else {
         Intent intent;
         // VpnService.prepare returns null when the app already holds VPN consent; otherwise its
         // intent opens the system consent dialog.
         if ((intent = VpnService.prepare(this)) == null) {
            this.startOrChooseConfig();
         } else {
            this.vpnPermissionLauncher.launch(intent);
         }
      }
   }

   public final void startOrChooseConfig() {
      String selected = ((MainUiState)this.getViewModel().getRepository().uiState.getValue()).selectedGuid;
      if (selected != null && selected.length() != 0) {
         // On API level 37 and above with proxy sharing on, local network permission is requested,
         // but the service start below does not wait for that request's outcome.
         if (Build.VERSION.SDK_INT >= 37
            && MmkvManager.settingsStorage().decodeBool("pref_proxy_sharing_enabled", false)) {
            this.requestPermission(AppPermission.ACCESS_LOCAL_NETWORK, new PermissionCallback(19));
         }

         NetworkUtils.startServiceFrom(this, null);
      } else {
         // A null or empty selection starts nothing and only shows a message.
         ServerScreen.showMessage(this, R.string.title_file_chooser);
      }
   }
}
