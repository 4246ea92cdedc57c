package app.core;

import com.belvetec.ang.ui.base.BaseComponentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The restart block of an activity's renderContent: draws it again with the same flags. */
public final class ContentRecomposer implements Function2<Object, Object, Object> {
    public final int changed;
    public final int kind;
    public final BaseComponentActivity activity;

    public ContentRecomposer(int changed, int kind, BaseComponentActivity activity) {
        this.changed = changed;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        activity.renderContent(changed | 1, (Composer) composer);
        return Unit.INSTANCE;
    }
}
