package app.core;

import android.content.Context;

import com.belvetec.ang.dto.entities.ProfileItem;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The editor form's save task (kind 26, launched by {@link ProfileSaveAction}): hands the profile
 * built from the form to the screen's newest save callback (onSave, a state that follows it), whose
 * checks and store decide (they show their own messages). The error state is carried along unread.
 */
public final class tb implements Function2 {
    public final Context context;
    public final oy2 onSave;
    public final ProfileItem profile;
    public final oy2 error;
    public final int kind;

    public tb(Context context, oy2 onSave, ProfileItem profile, oy2 error, Continuation continuation, int kind) {
        this.context = context;
        this.onSave = onSave;
        this.profile = profile;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        ((Function1) onSave.getValue()).invoke(profile);
        return r85.a;
    }
}
