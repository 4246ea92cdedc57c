package app.core;

import com.quietstorm.ng.R;

import kotlin.Unit;

/**
 * Button labels over the settings state (an UpdateUiState); kind 5: the check-for-update button's
 * label. The label stays the same while a check runs: the card disables the button then.
 */
public final class StateReflectiveMatcher implements ComposeFunction3 {
    public final Object state;
    public final int kind;

    public StateReflectiveMatcher(Object state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
            TextKt.text(ParcelWriter.stringResource(R.string.update_check_for_update, composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0,
                    false, 0, 0, null, composer, 0, 0, 131070);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
