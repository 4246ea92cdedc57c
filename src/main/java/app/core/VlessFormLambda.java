package app.core;

import com.belvetec.ang.ui.server.ServerVlessActivity;

import kotlin.Unit;

/** The VLESS editor's save action: applies the form to the edited profile. */
public final class VlessFormLambda implements ValueSupplier {
    public final ServerVlessActivity activity;
    public final ServerFormState form;

    public VlessFormLambda(ServerVlessActivity activity, ServerFormState form) {
        this.activity = activity;
        this.form = form;
    }

    @Override
    public Object invoke() {
        activity.applyFormState(form);
        return Unit.INSTANCE;
    }
}
