package app.core;

import com.belvetec.ang.ui.base.BaseComponentActivity;

/** ActivityRestart under the name the Logcat, Backup and Check-update screens build it by. */
public final class RestartBlock extends ActivityRestart {
    public RestartBlock(int changedFlags, int kind, BaseComponentActivity activity) {
        super(changedFlags, kind, activity);
    }
}
