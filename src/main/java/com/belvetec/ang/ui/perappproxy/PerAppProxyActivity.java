/*
 * Shows the per-app proxy screen. A ProxyViewModel is created lazily and attached to this activity
 * in onCreate; renderContent then collects its four state streams (app list, loading flag,
 * selected packages, bypass mode), builds ten cached callbacks bound to this activity and hands
 * the values and callbacks to PerAppProxyScreen.render.
 */
package com.belvetec.ang.ui.perappproxy;

import android.os.Bundle;

import com.belvetec.ang.ui.base.BaseComponentActivity;

import java.util.List;
import java.util.Set;

import app.core.Composer;
import app.core.ContentRecomposer;
import app.core.EmptySlot;
import app.core.ObservedState;
import app.core.PerAppProxyScreen;
import app.core.ProxyCallbacks;
import app.core.ProxyFunction;
import app.core.ProxyValueSupplier;
import app.core.ProxyViewModel;
import app.core.ReflectionHolder;
import app.core.ScopeUpdater;
import app.core.SlotMarker;
import app.core.StateCollector;
import app.core.ValueConsumer;
import app.core.ValueSupplier;
import androidx.lifecycle.ViewModelLazy;

public final class PerAppProxyActivity extends BaseComponentActivity {
   public static final int $stable = 0;
   /**
    * Arguments follow ViewModelLazy's order of class, store producer, factory producer and extras
    * producer; the view model itself is built on the first getValue call.
    */
   public final ViewModelLazy viewModel$delegate = new ViewModelLazy(
      ReflectionHolder.forClass(ProxyViewModel.class),
      new ProxyCallbacks(this, 1),
      new ProxyCallbacks(this, 0),
      new ProxyCallbacks(this, 2)
   );

   public final ProxyViewModel getViewModel() {
      return (ProxyViewModel)this.viewModel$delegate.getValue();
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Attached after super.onCreate, and again on every recreation of the activity.
      this.getViewModel().attach(this);
   }

   @Override
   public final void renderContent(int changed, Composer composer) {
      composer.startRestartGroup(1791542888);
      // Unlike the main activity this uses changedInstance; dirty is 4 when the activity instance
      // differs and 2 when it does not, merged with the caller's bits.
      int dirty = (composer.changedInstance(this) ? 4 : 2) | changed;
      if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
         // Each collect call holds its own composition slot, so these four must keep their order
         // between compositions.
         ObservedState appsState = StateCollector.collect(this.getViewModel().apps, composer);
         ObservedState loadingState = StateCollector.collect(this.getViewModel().loading, composer);
         ObservedState selectedState = StateCollector.collect(this.getViewModel().selectedPackages, composer);
         ObservedState bypassState = StateCollector.collect(this.getViewModel().bypassMode, composer);
         List apps = (List)appsState.getValue();
         boolean loading = (Boolean)loadingState.getValue();
         Set selectedPackages = (Set)selectedState.getValue();
         boolean bypassMode = (Boolean)bypassState.getValue();
         // Cached callbacks are rebuilt only when this activity instance changed
         boolean thisChanged = (dirty & 0xe) == 4;
         Object empty = SlotMarker.EMPTY;
         // Each rememberedValue read takes the next slot, so the ten reads below must keep this
         // order to get back the callbacks they stored.
         Object cached = composer.rememberedValue();
         if (thisChanged || cached == empty) {
            cached = new ProxyValueSupplier(this, 0);
            composer.updateRememberedValue(cached);
         }
         ValueSupplier firstAction = (ValueSupplier)cached;
         cached = composer.rememberedValue();
         if (thisChanged || cached == empty) {
            cached = new ProxyFunction(this, 0);
            composer.updateRememberedValue(cached);
         }
         ValueConsumer firstHandler = (ValueConsumer)cached;
         cached = composer.rememberedValue();
         if (thisChanged || cached == empty) {
            cached = new ProxyValueSupplier(this, 2);
            composer.updateRememberedValue(cached);
         }
         ValueSupplier secondAction = (ValueSupplier)cached;
         cached = composer.rememberedValue();
         if (thisChanged || cached == empty) {
            cached = new ProxyFunction(this, 1);
            composer.updateRememberedValue(cached);
         }
         ValueConsumer secondHandler = (ValueConsumer)cached;
         cached = composer.rememberedValue();
         if (thisChanged || cached == empty) {
            cached = new ProxyFunction(this, 2);
            composer.updateRememberedValue(cached);
         }
         ValueConsumer thirdHandler = (ValueConsumer)cached;
         cached = composer.rememberedValue();
         if (thisChanged || cached == empty) {
            cached = new ProxyValueSupplier(this, 3);
            composer.updateRememberedValue(cached);
         }
         ValueSupplier thirdAction = (ValueSupplier)cached;
         cached = composer.rememberedValue();
         if (thisChanged || cached == empty) {
            cached = new ProxyValueSupplier(this, 4);
            composer.updateRememberedValue(cached);
         }
         ValueSupplier fourthAction = (ValueSupplier)cached;
         cached = composer.rememberedValue();
         if (thisChanged || cached == empty) {
            cached = new ProxyValueSupplier(this, 5);
            composer.updateRememberedValue(cached);
         }
         ValueSupplier fifthAction = (ValueSupplier)cached;
         cached = composer.rememberedValue();
         if (thisChanged || cached == empty) {
            cached = new ProxyValueSupplier(this, 6);
            composer.updateRememberedValue(cached);
         }
         ValueSupplier sixthAction = (ValueSupplier)cached;
         // Built last although its index is 1: it fills the tenth slot and is passed as the final
         // callback to render.
         cached = composer.rememberedValue();
         if (thisChanged || cached == empty) {
            cached = new ProxyValueSupplier(this, 1);
            composer.updateRememberedValue(cached);
         }
         // Values and callbacks are passed by position, mixing suppliers and consumers, so this
         // order must match render's parameters exactly.
         PerAppProxyScreen.render(apps, loading, selectedPackages, bypassMode, firstAction, firstHandler, secondAction, secondHandler, thirdHandler, thirdAction, fourthAction, fifthAction, sixthAction, (ValueSupplier)cached, composer,
            0);
      } else {
         composer.skipToGroupEnd();
      }
      // A non-null scope gets a recomposer with the same changed bits and this activity, letting
      // renderContent run again on its own.
      ScopeUpdater scope = composer.endRestartGroup();
      if (scope != null) {
         scope.value = new ContentRecomposer(changed, 23, this);
      }
   }
}
