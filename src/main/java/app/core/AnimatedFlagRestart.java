package app.core;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block of AppUtils.animatedFlag; the kind only tells the callers apart: re-runs it with its arguments, marked as forced (bit 1). */
public final class AnimatedFlagRestart implements Function2<Object, Object, Object> {
    public final String countryCode;
    public final boolean animate;
    public final Modifier modifier;
    public final int changed;
    public final int kind;

    public AnimatedFlagRestart(String countryCode, boolean animate, Modifier modifier, int changed, int kind) {
        this.countryCode = countryCode;
        this.animate = animate;
        this.modifier = modifier;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        AppUtils.animatedFlag(countryCode, animate, modifier, composer, changed | 1);
        return Unit.INSTANCE;
    }
}
