/*
 * A back action that holds the activity it ends when invoked.
 */
package app.core;

import android.app.Activity;

import kotlin.Unit;

/** The check-update screen's back (kind 15): finishes the activity. */
public final class CheckUpdateLambda implements ValueSupplier {
    public final int kind;
    public final Activity activity;

    public CheckUpdateLambda(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        // finish closes the activity; kind is kept but not read here.
        activity.finish();
        return Unit.INSTANCE;
    }
}
