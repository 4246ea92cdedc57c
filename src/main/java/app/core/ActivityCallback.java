package app.core;

import android.app.Activity;

import kotlin.Unit;

/**
 * A screen callback bound to its activity. Kind 0: back navigation, which finishes the activity
 * (the About screen's onBack).
 */
public final class ActivityCallback implements ValueSupplier {
    public final Activity activity;
    public final int kind;

    public ActivityCallback(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        activity.finish();
        return Unit.INSTANCE;
    }
}
