/*
 * Hosts the backup screen. The view model is created lazily, and a coroutine is launched on the
 * lifecycle scope in onCreate. renderContent passes the view model's status and progress flows,
 * plus six remembered callbacks, into CollectionSizes.renderScreen. Each callback is kept in a
 * composer slot and reused across recompositions, so the screen gets the same instances until this
 * activity or the view model instance changes.
 */
package com.belvetec.ang.ui.backup;

import android.os.Bundle;

import com.belvetec.ang.ui.base.HelperBaseComponentActivity;

import app.core.ActionRunner;
import app.core.ActivityCallback;
import app.core.ActivityFunction;
import app.core.BackupInitializer;
import app.core.BackupViewModel;
import app.core.BuildersKt;
import app.core.CollectionSizes;
import app.core.Composer;
import app.core.EmptySlot;
import kotlin.jvm.functions.Function1;
import app.core.FunctionReferenceBase;
import app.core.LifecycleKt;
import app.core.ReflectionHolder;
import app.core.RestartBlock;
import app.core.ScopeUpdater;
import app.core.SlotMarker;
import kotlinx.coroutines.flow.StateFlow;
import app.core.ValueSupplier;
import androidx.lifecycle.ViewModelLazy;
import app.core.ViewModelProducer;

/**
 * Backup screen. State and actions live in [BackupViewModel].
 */
public final class BackupActivity extends HelperBaseComponentActivity {

    /**
     * The view model is resolved on the first getValue call through the three ViewModelProducer
     * instances bound to this activity, and getViewModel is the typed accessor for it.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(ReflectionHolder.getOrCreateKotlinClass(BackupViewModel.class), new ViewModelProducer(this, 1), new ViewModelProducer(this, 0), new ViewModelProducer(this, 2));

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This runs on every creation, including recreation after a configuration change, because
        // no saved-state check guards it; the lifecycle scope ties the job to this activity.
        BuildersKt.launch(LifecycleKt.getLifecycleScope(this), null, null, new BackupInitializer(this, null, 1), 3);
    }

    @Override
    public final void renderContent(int changedFlags, Composer composer) {
        composer.startGroup(-640609432);
        // The value 4 marks this activity as changed since the last composition and 2 marks it as
        // unchanged, and either is merged with the caller's flags; for example, changedFlags 0
        // with a new activity gives 4, and with the same activity gives 2.
        int dirty = (composer.changed(this) ? 4 : 2) | changedFlags;
        // When dirty & 3 equals 2, nothing has changed and the composer may skip the body;
        // skipToGroupEnd then keeps the previous output.
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            final StateFlow statusState = getViewModel().statusState;
            final StateFlow progressState = getViewModel().progressState;
            BackupViewModel viewModel = getViewModel();
            // Remembered callbacks are recreated only when this activity instance changed.
            int thisChanged = dirty & 0xe;
            boolean changedInstance = thisChanged == 4;
            // Each nextSlot call reads the next stored value in sequence, so the six remember
            // blocks below must keep their order, or one callback's stored object would reach
            // another's cast.
            Object nextSlot = composer.nextSlot();
            Object empty = EmptySlot.EMPTY;
            if (changedInstance || nextSlot == empty) {
                nextSlot = new ActivityCallback(this, 0);
                composer.updateValue(nextSlot);
            }
            Function1 function1 = (Function1) nextSlot;
            boolean changedInstance2 = thisChanged == 4;
            Object nextSlot2 = composer.nextSlot();
            if (changedInstance2 || nextSlot2 == empty) {
                nextSlot2 = new ActivityFunction(this, 0);
                composer.updateValue(nextSlot2);
            }
            ValueSupplier valueSupplier = (ValueSupplier) nextSlot2;
            boolean changedInstance3 = thisChanged == 4;
            Object nextSlot3 = composer.nextSlot();
            if (changedInstance3 || nextSlot3 == empty) {
                nextSlot3 = new ActivityCallback(this, 1);
                composer.updateValue(nextSlot3);
            }
            Function1 function12 = (Function1) nextSlot3;
            // This slot is keyed on the view model instance rather than the activity, because the
            // stored action is bound to that view model's cleanupProfileStorage.
            boolean changed = composer.changedInstance(viewModel);
            Object nextSlot4 = composer.nextSlot();
            if (changed || nextSlot4 == empty) {
                nextSlot4 = new ActionRunner(0, viewModel, BackupViewModel.class, "cleanupProfileStorage", "cleanupProfileStorage()V", 0, 1);
                composer.updateValue(nextSlot4);
            }
            ValueSupplier valueSupplier2 = (ValueSupplier) ((FunctionReferenceBase) nextSlot4);
            boolean changedInstance4 = thisChanged == 4;
            Object nextSlot5 = composer.nextSlot();
            if (changedInstance4 || nextSlot5 == empty) {
                nextSlot5 = new ActivityCallback(this, 2);
                composer.updateValue(nextSlot5);
            }
            Function1 function13 = (Function1) nextSlot5;
            boolean changedInstance5 = thisChanged == 4;
            Object nextSlot6 = composer.nextSlot();
            if (changedInstance5 || nextSlot6 == empty) {
                nextSlot6 = new ActivityFunction(this, 1);
                composer.updateValue(nextSlot6);
            }
            CollectionSizes.renderScreen(statusState, progressState, function1, valueSupplier, function12, valueSupplier2, function13, (ValueSupplier) nextSlot6, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        // A non-null restart scope gets a block that holds the original changedFlags and this
        // activity, so the composer can re-run this method on its own later.
        ScopeUpdater endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new RestartBlock(changedFlags, 3, this);
        }
    }

    /**
     * The cast is needed because ViewModelLazy.getValue is untyped here, and the first call
     * creates the view model.
     */
    public final BackupViewModel getViewModel() {
        return (BackupViewModel) this.viewModel.getValue();
    }

    public static final int DEFAULT_VALUE = 0;
}
