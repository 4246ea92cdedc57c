/*
 * Draws the check-update button's label. Each invoke formats the update-available string with the
 * result's latest version and shows it as a Text, unless the composer lets this group be skipped.
 */
package app.core;

import com.belvetec.ang.dto.CheckUpdateResult;
import com.quietstorm.ng.R;

import kotlin.Unit;

/** Button labels that show a check-update result; kind 9: the update button ("Version X is available"). */
public final class ResultLambda implements ComposeFunction3 {
    public final int kind;
    public final CheckUpdateResult result;

    public ResultLambda(int kind, CheckUpdateResult result) {
        this.kind = kind;
        this.result = result;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // The second argument is false only when changed has bit 4 set and bit 0 clear (e.g. 16
        // gives 16 & 17 == 16); then skipToGroupEnd keeps the earlier output.
        if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
            String label = ParcelWriter.formattedStringResource(R.string.novapulse_update_available_title_fmt,
                    new Object[]{result.getLatestVersion()}, composer);
            TextKt.text(label, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
