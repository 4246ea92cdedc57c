package app.core;

import com.belvetec.ang.ui.server.ServerVlessActivity;

import kotlin.Unit;

/** The VLESS form's save button action: applies the form to the edited profile. */
public final class VlessSaveBlock implements ValueSupplier {
    public final ServerFormState form;
    public final ServerVlessActivity activity;

    public VlessSaveBlock(ServerFormState form, ServerVlessActivity activity) {
        this.form = form;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        activity.applyFormState(form);
        return Unit.INSTANCE;
    }
}
