/*
 * A composable lambda object: Compose invokes it with a composer and change flags, and it either
 * emits one padded text for the badge or skips its group.
 */
package app.core;

import com.belvetec.ang.dto.CheckUpdateResult;
import com.quietstorm.ng.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The update card's status badge: the latest version when an update is available, else the
 * up-to-date line, in the badge's tint.
 */
public final class UpdateLambda implements Function2 {
    public final boolean hasUpdate;
    public final CheckUpdateResult result;
    public final long tint;

    public UpdateLambda(boolean hasUpdate, CheckUpdateResult result, long tint) {
        this.hasUpdate = hasUpdate;
        this.result = result;
        this.tint = tint;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // Runs the body unless the flags and the composer allow this group to be skipped.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            // With hasUpdate true, result is read, so it must not be null then.
            String label = hasUpdate ? result.getLatestVersion() : ParcelWriter.stringResource(R.string.novapulse_update_up_to_date, composer);
            // 10 dp horizontal and 4 dp vertical padding at 11 sp; mask 0 keeps both padding
            // values.
            TextKt.text(label, Paddings.paddingSymmetricDefaults(ModifierCompanion.INSTANCE, 10.0F, 4.0F, 0), tint, Units.sp(11), null, null, null, 0L,
                    null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131056);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
