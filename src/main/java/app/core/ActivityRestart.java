package app.core;

import com.belvetec.ang.ui.base.BaseComponentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart block of an activity's renderContent: re-runs it with the flags it was first called
 * with, marked as forced (bit 1). The kind only tells the callers apart.
 */
public class ActivityRestart implements Function2<Object, Object, Object> {
    public final int changedFlags;
    public final int kind;
    public final BaseComponentActivity activity;

    public ActivityRestart(int changedFlags, int kind, BaseComponentActivity activity) {
        this.changedFlags = changedFlags;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        activity.renderContent(changedFlags | 1, (Composer) composer);
        return Unit.INSTANCE;
    }
}
