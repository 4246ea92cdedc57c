/*
 * Composes the Trojan editor's form body when the composer asks for it, delegating each section to
 * the activity and remembering the save callback between passes.
 */
package app.core;

import com.belvetec.ang.ui.server.ServerTrojanActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

/**
 * The Trojan editor's form body (kind 8): the shared fields, the password, the progress footer
 * and the save button, in that order on every pass.
 */
public final class TrojanContentLambda implements Function3<Object, Object, Object, Object> {
    public final ServerTrojanActivity activity;
    public final ServerFormState form;
    public final ActivityState viewState;
    public final CoroutineScope scope;
    public final int kind;

    public TrojanContentLambda(ServerTrojanActivity activity, ServerFormState form, ActivityState viewState, CoroutineScope scope, int kind) {
        this.activity = activity;
        this.form = form;
        this.viewState = viewState;
        this.scope = scope;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object columnScope, Object composerArg, Object flagsArg) {
        UiComposer composer = (UiComposer) composerArg;
        int flags = (Integer) flagsArg;
        // When the composer reports nothing to redraw, skipToGroupEnd keeps the previous pass's
        // output instead of running the calls below.
        if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
            activity.renderHeader(form, composer, 64);
            activity.renderFields(form, composer, 64);
            activity.renderFooter(form, viewState, composer, 512);
            // The non-short-circuit | runs both changedInstance checks on every pass, so the
            // composer's comparison slots stay in step from one pass to the next.
            boolean changed = composer.changedInstance(form) | composer.changedInstance(activity);
            Object onSave = composer.rememberedValue();
            // A new save action is made only on the first pass (EMPTY marker) or when form or
            // activity is a different instance; otherwise renderAction receives the remembered
            // one.
            if (changed || onSave == SlotMarker.EMPTY) {
                onSave = new TrojanFormLambda(activity, form);
                composer.updateRememberedValue(onSave);
            }
            activity.renderAction(form, viewState, scope, (ValueSupplier) onSave, composer, 32768);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
