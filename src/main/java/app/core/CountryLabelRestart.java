/*
 * Holds the arguments of one composeCountryLabel call so Compose can re-run it on recomposition.
 * invoke takes the composer Compose passes, ignores the second argument and reuses the stored
 * changed flags.
 */
package app.core;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block of AppUtils.composeCountryLabel: re-runs it with its arguments, marked as forced (bit 1). */
public final class CountryLabelRestart implements Function2<Object, Object, Object> {
    public final String countryCode;
    public final float countrySize;
    public final long borderColor;
    public final Modifier modifier;
    public final int changed;

    public CountryLabelRestart(String countryCode, float countrySize, long borderColor, Modifier modifier, int changed) {
        this.countryCode = countryCode;
        this.countrySize = countrySize;
        this.borderColor = borderColor;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // OR-ing in bit 1 forces the call; e.g. stored changed 6 becomes 7. The other arguments
        // are the ones captured at the first call.
        AppUtils.composeCountryLabel(countryCode, countrySize, borderColor, modifier, composer, changed | 1);
        return Unit.INSTANCE;
    }
}
