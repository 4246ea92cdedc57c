package app.core;

import com.belvetec.ang.ui.server.ServerTrojanActivity;

import kotlin.Unit;

/** The Trojan editor's save action: applies the form to the edited profile. */
public final class TrojanFormLambda implements ValueSupplier {
    public final ServerTrojanActivity activity;
    public final ServerFormState form;

    public TrojanFormLambda(ServerTrojanActivity activity, ServerFormState form) {
        this.activity = activity;
        this.form = form;
    }

    @Override
    public Object invoke() {
        activity.applyFormState(form);
        return Unit.INSTANCE;
    }
}
