package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block of AppUtils.infoCard; the kind only tells the callers apart: re-runs it with its arguments, marked as forced (bit 1). */
public final class InfoCardRestart implements Function2<Object, Object, Object> {
    public final String title;
    public final int changed;
    public final int kind;
    public final String description;

    public InfoCardRestart(String title, int changed, int kind, String description) {
        this.title = title;
        this.changed = changed;
        this.kind = kind;
        this.description = description;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        AppUtils.infoCard(title, description, composer, changed | 1);
        return Unit.INSTANCE;
    }
}
