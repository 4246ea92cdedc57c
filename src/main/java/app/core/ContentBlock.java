package app.core;

import com.belvetec.ang.ui.base.BaseComponentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The content lambda of a Compose screen. Kind 0: BaseComponentActivity's window content, which
 * draws the activity's renderContent. Kind 4: a notice's lone-link text (a content lambda) drawn
 * inside the left-to-right provider.
 */
public final class ContentBlock implements Function2<Object, Object, Object> {
    public final int kind;
    public final Object first;

    public ContentBlock(Object first, int kind) {
        this.first = first;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // Skipped only when nothing changed (low bits 2) and the composer may skip.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            if (kind == 4) {
                ((Function2) first).invoke(composer, 6);
                return Unit.INSTANCE;
            }
            ((BaseComponentActivity) first).renderContent(0, composer);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
