package app.core;

import com.belvetec.ang.ui.base.BaseComponentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The content lambda of a Compose screen. Kind 0: BaseComponentActivity's window content, which
 * draws the activity's renderContent. Kind 1: AppUtils.embeddedViewContent's body (first the
 * modifier, second the view state, third the content), which draws the content. Kind 2: the
 * confirm dialog's dismiss button (first onDismiss, second its focus target, third its label). Kind 4: a notice's lone-link text (a content lambda) drawn
 * inside the left-to-right provider.
 */
public final class ContentBlock implements Function2<Object, Object, Object>, Function3<Object, Object, Object, Object>,
        kotlin.jvm.internal.FunctionBase<Object> {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public ContentBlock(Object first, int kind) {
        this(first, null, null, kind);
    }

    public ContentBlock(Object first, Object second, Object third) {
        this(first, second, third, 2);
    }

    public ContentBlock(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
        this.fourth = null;
    }

    /**
     * Kind 3: one item of a context-menu group (ComposableGroup): the label block, the group, the
     * leading icon (may be null) and the click action; drawn as a text button with the label.
     */
    public ContentBlock(Object label, Object group, Object icon, Object onClick) {
        this.kind = 3;
        this.first = label;
        this.second = group;
        this.third = icon;
        this.fourth = onClick;
    }

    /** Kind 3 takes a scope before the composer; the others only the composer and flags. */
    @Override
    public int getArity() {
        return kind == 3 ? 3 : 2;
    }

    @Override
    public Object invoke(Object colors, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        String label = String.valueOf(((Function2) first).invoke(composer, 0));
        Buttons.textButton((Function0) fourth, null, true, null, null, null,
                (Function3<Object, Object, Object, Object>) (scope, c, changed) -> SharedUi.text(label, c), composer, 0, 0);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (kind == 1) {
            return ((Function2) third).invoke(composer, 0);
        }
        if (kind == 2) {
            return new DismissButtonContent((kotlin.jvm.functions.Function0) first, (FocusTarget) second, (String) third).invoke(composer, changed);
        }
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
