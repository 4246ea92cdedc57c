/*
 * Shows the check-for-update screen. The view model comes from ViewModelLazy, and an update check
 * is queued through runAction only on a fresh start. renderContent passes the view model and one
 * remembered callback to NodeCoordinator.renderScreen.
 */
package com.belvetec.ang.ui.checkupdate;

import android.os.Bundle;

import com.belvetec.ang.ui.base.BaseComponentActivity;

import app.core.BaseViewModel;
import app.core.CheckUpdateViewModel;
import app.core.Composer;
import app.core.EmptySlot;
import app.core.NodeCoordinator;
import app.core.ReflectionHolder;
import app.core.RestartBlock;
import app.core.ScopeUpdater;
import app.core.UpdateCheckAction;
import app.core.ValueSupplier;
import androidx.lifecycle.ViewModelLazy;
import app.core.ViewModelFactoryBlock;
import app.core.CheckUpdateLambda;

/**
 * Check-for-update screen. The check is started once on first creation.
 */
public final class CheckUpdateActivity extends BaseComponentActivity {

    public final ViewModelLazy viewModel = new ViewModelLazy(ReflectionHolder.getOrCreateKotlinClass(CheckUpdateViewModel.class), new ViewModelFactoryBlock(this, 1), new ViewModelFactoryBlock(this, 0), new ViewModelFactoryBlock(this, 2));

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A null bundle means a first creation rather than a restore, so rotating or recreating
        // the activity does not start another check.
        if (bundle == null) {
            BaseViewModel updateViewModel = (CheckUpdateViewModel) this.viewModel.getValue();
            updateViewModel.runAction(new UpdateCheckAction(updateViewModel, null, 8));
        }
    }

    @Override
    public final void renderContent(int changedFlags, Composer composer) {
        composer.startGroup(-211261215);
        // The dirty value uses the same scheme as the other screens: 4 when this activity changed
        // and 2 when not, OR-ed with changedFlags.
        int dirty = (composer.changed(this) ? 4 : 2) | changedFlags;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            CheckUpdateViewModel viewModel = (CheckUpdateViewModel) this.viewModel.getValue();
            // The callback is rebuilt only when dirty & 0xe is exactly 4, meaning this activity
            // changed and no other bit in that range is set; otherwise the stored one is reused
            // unless the slot is still empty.
            boolean changedInstance = (dirty & 0xe) == 4;
            Object nextSlot = composer.nextSlot();
            if (changedInstance || nextSlot == EmptySlot.EMPTY) {
                nextSlot = new CheckUpdateLambda(15, this);
                composer.updateValue(nextSlot);
            }
            NodeCoordinator.renderScreen(viewModel, (ValueSupplier) nextSlot, composer, 8);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdater endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new RestartBlock(changedFlags, 7, this);
        }
    }

    public static final int DEFAULT_VALUE = 0;
}
