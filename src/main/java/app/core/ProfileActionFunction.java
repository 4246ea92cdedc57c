/*
 * A two-argument callback that dispatches on kind and always returns Unit. Kinds 0 and 1 hand the
 * stored callback and a composer to the content helpers. Kind 2 wraps a name and a profile into a
 * ProfileEvent for the callback, and any other kind forwards the first argument unchanged.
 */
package app.core;

import com.belvetec.ang.dto.entities.ProfileItem;
import kotlin.Unit;

public final class ProfileActionFunction implements TwoArgCallback {
    public final int kind;
    public final EventCallback callback;

    public ProfileActionFunction(int i, int i2, EventCallback callback) {
        this.kind = i2;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Unit unit = UnitResult.INSTANCE;
        EventCallback callback = this.callback;
        switch (i) {
            case 0:
                UiComposer composer = (UiComposer) obj;
                ((Integer) obj2).getClass();
                // The Integer argument is only null-checked. The helper receives the callback, the
                // composer and a change value built by ChangeFlags.update(1).
                CoroutineIntrinsics.showContent(callback, composer, ChangeFlags.update(1));
                return unit;
            case 1:
                UiComposer composer2 = (UiComposer) obj;
                ((Integer) obj2).getClass();
                CoroutineIntrinsics.showAlternateContent(callback, composer2, ChangeFlags.update(1));
                return unit;
            case 2:
                String str = (String) obj;
                ProfileItem profileItem = (ProfileItem) obj2;
                // Both the name and the profile must be non-null; getClass throws
                // NullPointerException before the event is built.
                str.getClass();
                profileItem.getClass();
                callback.invoke(new ProfileEvent(profileItem, str));
                return unit;
            default:
                callback.invoke(obj);
                return unit;
        }
    }

    /**
     * Takes the kind directly from its first argument.
     */
    public ProfileActionFunction(int i, EventCallback callback) {
        this.kind = i;
        this.callback = callback;
    }
}
