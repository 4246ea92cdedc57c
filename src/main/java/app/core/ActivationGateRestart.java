/*
 * Keeps every argument of one activation gate call: the entered code, the progress state, the
 * error, and the six handlers. When Compose invokes it, it passes them back to
 * UiHelpers.activationGateScreen in the same order, with adjusted change flags. It holds no state
 * of its own beyond these captured values.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The activation gate's restart block: calls UiHelpers.activationGateScreen again with its arguments. */
public final class ActivationGateRestart implements Function2 {
    /**
     * The code typed so far, given back so the field shows the same text.
     */
    public final String activationCode;
    public final boolean activating;
    /**
     * The progress percent and stage shown while activating is true.
     */
    public final int activationPercent;
    public final String activationStage;
    /**
     * The error to show, if any; onErrorAction is its button's handler.
     */
    public final ExitInfo activationError;
    public final fp1 onErrorAction;
    public final hp1 onCodeChange;
    public final fp1 onActivate;
    public final fp1 onScan;
    public final fp1 onSupport;
    public final fp1 onSecondaryLink;
    /**
     * The caller's change flags from the first call.
     */
    public final int changed;

    public ActivationGateRestart(String activationCode, boolean activating, int activationPercent, String activationStage, ExitInfo activationError,
            fp1 onErrorAction, hp1 onCodeChange, fp1 onActivate, fp1 onScan, fp1 onSupport, fp1 onSecondaryLink, int changed) {
        this.activationCode = activationCode;
        this.activating = activating;
        this.activationPercent = activationPercent;
        this.activationStage = activationStage;
        this.activationError = activationError;
        this.onErrorAction = onErrorAction;
        this.onCodeChange = onCodeChange;
        this.onActivate = onActivate;
        this.onScan = onScan;
        this.onSupport = onSupport;
        this.onSecondaryLink = onSecondaryLink;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        // The raw Compose composer is wrapped with Composer.of and cast for the helper. The stored
        // flags, with bit 0 set, go through Compose's updateChangedFlags before the replay. The
        // changedArg argument is not read.
        UiHelpers.activationGateScreen(activationCode, activating, activationPercent, activationStage, activationError, onErrorAction,
                onCodeChange, onActivate, onScan, onSupport, onSecondaryLink, (xq1) Composer.of((androidx.compose.runtime.Composer) composer),
                androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
