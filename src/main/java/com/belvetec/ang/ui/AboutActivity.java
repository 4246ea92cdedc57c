/*
 * Draws this activity's content through the composer inside a restartable group. It builds an
 * ActivityCallback for this activity once, keeps it as a remembered value, and passes it to
 * CollectionSizes.render. When the group may be skipped, it jumps to the group end instead. It
 * also attaches an ActivityRestart so the content can be run again with the same argument.
 */
package com.belvetec.ang.ui;

import com.belvetec.ang.ui.base.BaseComponentActivity;

import app.core.ActivityCallback;
import app.core.ActivityRestart;
import app.core.CollectionSizes;
import app.core.Composer;
import app.core.EmptySlot;
import app.core.ScopeUpdater;
import app.core.ValueSupplier;

public final class AboutActivity extends BaseComponentActivity {
    public static final int $stable = 0;

    @Override
    public final void renderContent(int i, Composer composer) {
        composer.startGroup(1730957062);
        // The changed bit is 4 when this instance changed and 2 otherwise, with i folded in;
        // (dirty & 14) == 4 below reads that flag back.
        int dirty = (composer.changed(this) ? 4 : 2) | i;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            boolean changed = (dirty & 14) == 4;
            Object callback = composer.rememberedValue();
            // Create the callback once and reuse it until this activity changes
            if (changed || callback == EmptySlot.MARKER) {
                callback = new ActivityCallback(this, 0);
                composer.updateRememberedValue(callback);
            }
            CollectionSizes.render((ValueSupplier) callback, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdater scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ActivityRestart(i, 0, this);
        }
    }
}
