/*
 * Exposes the logcat view model to the Compose screen. renderContent reads the lazily created view
 * model and two remembered LogcatLambda callbacks, then calls UrlUtils.renderLogScreen with them.
 * onCreate is inherited unchanged from BaseComponentActivity.
 */
package com.belvetec.ang.ui.logcat;

import com.belvetec.ang.ui.base.BaseComponentActivity;

import app.core.Composer;
import app.core.EmptySlot;
import app.core.LogcatLambda;
import app.core.LogcatProducer;
import app.core.LogcatViewModel;
import app.core.ReflectionHolder;
import app.core.RestartBlock;
import app.core.ScopeUpdater;
import app.core.SlotMarker;
import app.core.UrlUtils;
import app.core.ValueSupplier;
import androidx.lifecycle.ViewModelLazy;

/**
 * Logcat viewer screen. State lives in [LogcatViewModel]; this activity is
 * a thin shell that exposes it to the Compose view.
 */
public final class LogcatActivity extends BaseComponentActivity {

    /**
     * The view model is created on the first getValue call through three LogcatProducer instances
     * bound to this activity, and each recomposition then reads that same cached instance.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(ReflectionHolder.getOrCreateKotlinClass(LogcatViewModel.class), new LogcatProducer(this, 1), new LogcatProducer(this, 0), new LogcatProducer(this, 2));

    @Override
    public final void renderContent(int changedFlags, Composer composer) {
        composer.startGroup(212903032);
        int dirty = (composer.changed(this) ? 4 : 2) | changedFlags;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            LogcatViewModel viewModel = (LogcatViewModel) this.viewModel.getValue();
            // Both callbacks below share this check: with changedFlags 0 and a new activity, dirty
            // is 4 and they are recreated; with the same activity, dirty is 2 and the stored ones
            // are reused.
            int thisChanged = dirty & 0xe;
            boolean changedInstance = thisChanged == 4;
            Object nextSlot = composer.nextSlot();
            Object empty = EmptySlot.EMPTY;
            if (changedInstance || nextSlot == empty) {
                nextSlot = new LogcatLambda(this, 0);
                composer.updateValue(nextSlot);
            }
            ValueSupplier valueSupplier = (ValueSupplier) nextSlot;
            boolean changedInstance2 = thisChanged == 4;
            // This slot is read in sequence after the first one, so the two blocks must keep their
            // order.
            Object nextSlot2 = composer.nextSlot();
            if (changedInstance2 || nextSlot2 == empty) {
                nextSlot2 = new LogcatLambda(this, 1);
                composer.updateValue(nextSlot2);
            }
            UrlUtils.renderLogScreen(viewModel, valueSupplier, (ValueSupplier) nextSlot2, composer, 8);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdater endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new RestartBlock(changedFlags, 17, this);
        }
    }

    public static final int DEFAULT_VALUE = 0;
}
