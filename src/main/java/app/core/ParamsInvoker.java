/*
 * Re-runs the animated-visibility composable with the arguments captured at construction. When
 * invoked with a Composer, it passes visibility, modifier, transitions, label, content and the
 * derived flags to UiHelpers.animatedVisibilityWithDefaults, then returns Unit.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ParamsInvoker extends MeasurePolicyBase implements Function2 {
    public final Content content;
    public final int paramA;
    public final int paramB;
    public final boolean enabled;
    public final Modifier modifier;
    public final EnterTransition enter;
    public final ExitTransition exit;
    public final String label;

    public ParamsInvoker(boolean enabled, Modifier modifier, EnterTransition enter, ExitTransition exit, String label, Content content, int paramA, int paramB)
    {
        super(2);
        this.enabled = enabled;
        this.modifier = modifier;
        this.enter = enter;
        this.exit = exit;
        this.label = label;
        this.content = content;
        this.paramA = paramA;
        this.paramB = paramB;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Bit 0 is forced on before updateChangedFlags runs, so a paramA of 6 becomes 7.
        int updatedFlags = ComposeFlags.updateChangedFlags(this.paramA | 1);
        boolean visible = this.enabled;
        Modifier modifierValue = this.modifier;
        EnterTransition enterValue = this.enter;
        ExitTransition exitValue = this.exit;
        String str = this.label;
        Content contentValue = this.content;
        int i = this.paramB;
        UiHelpers.animatedVisibilityWithDefaults(visible, modifierValue, enterValue, exitValue, str, contentValue, composer, updatedFlags, i);
        return Unit.INSTANCE;
    }
}
