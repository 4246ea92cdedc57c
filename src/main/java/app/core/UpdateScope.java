package app.core;

import com.belvetec.ang.ui.base.BaseComponentActivity;

/** The same restart block as ActivityRestart, under the name the server editors use. */
public final class UpdateScope extends ActivityRestart {
    public UpdateScope(int changed, int kind, BaseComponentActivity activity) {
        super(changed, kind, activity);
    }
}
