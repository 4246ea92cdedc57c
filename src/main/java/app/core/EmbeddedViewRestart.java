/*
 * Holds one embedded-view call's modifier, content and changed mask so Compose can call it again
 * on recomposition, choosing the function by kind.
 */
package app.core;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart block of AppUtils.embeddedView (kind 0) and embeddedViewContent (kind 1): re-runs it
 * with its arguments, marked as forced (bit 1).
 */
public final class EmbeddedViewRestart implements Function2<Object, Object, Object> {
    public final Modifier modifier;
    public final Content content;
    public final int changed;
    public final int kind;

    public EmbeddedViewRestart(Modifier modifier, Content content, int changed, int kind, byte unused) {
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Any kind other than 0 goes to embeddedViewContent.
        if (kind == 0) {
            // ORing in 1 marks the call as forced: with changed 6 this passes 7, and a mask that
            // already has that bit is left unchanged.
            AppUtils.embeddedView(modifier, content, composer, changed | 1);
        } else {
            AppUtils.embeddedViewContent(modifier, content, composer, changed | 1);
        }
        return Unit.INSTANCE;
    }
}
