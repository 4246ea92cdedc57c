/*
 * Holds a titled notice's message, title, badge, action label and action, and on each invoke
 * branches on kind: kinds 1 and 2 re-enter the notice composables with the stored change flags,
 * while the default case decides from the incoming flags whether to compose NoticeTitled or skip.
 */
package app.core;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The titled notice's blocks over its five arguments: kind 0 is NoticeAction's dialog content (the
 * titled notice itself), kind 1 re-runs NoticeAction and kind 2 NoticeTitled, marked as forced.
 */
public final class NoticeStringsLambda implements Function2 {
    public final String message;
    public final String title;
    public final String badge;
    public final String actionLabel;
    public final Function onAction;
    public final int changed;
    public final int kind;

    public NoticeStringsLambda(String message, String title, String badge, String actionLabel, Function onAction, int changed,
            int kind) {
        this.message = message;
        this.title = title;
        this.badge = badge;
        this.actionLabel = actionLabel;
        this.onAction = onAction;
        this.changed = changed;
        this.kind = kind;
    }

    public NoticeStringsLambda(String message, String title, String badge, String actionLabel, Function onAction) {
        this(message, title, badge, actionLabel, onAction, 0, 0);
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if (kind == 1) {
            // OR-ing in 1 sets the lowest change bit, so the restarted call runs instead of being
            // skipped.
            UpdateNoticeKt.NoticeAction(message, title, badge, actionLabel, onAction, composer, changed | 1);
        } else if (kind == 2) {
            UpdateNoticeKt.NoticeTitled(message, title, badge, actionLabel, onAction, composer, changed | 1);
        } else {
            int flags = (Integer) changedArg;
            // For incoming flags 2, the low two bits equal 2 and the force bit is clear, so both
            // arguments are false or 0 and the composer may skip to the group's end; flags 3
            // passes 1 and true.
            if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                UpdateNoticeKt.NoticeTitled(message, title, badge, actionLabel, onAction, composer, 0);
            } else {
                composer.skipToGroupEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
