package app.core;

import com.belvetec.ang.ui.server.ServerVmessActivity;

import kotlin.Unit;

/** The VMess form's save button action: applies the form to the edited profile. */
public final class VmessSaveBlock implements ValueSupplier {
    public final ServerFormState form;
    public final ServerVmessActivity activity;

    public VmessSaveBlock(ServerFormState form, ServerVmessActivity activity) {
        this.form = form;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        activity.applyFormState(form);
        return Unit.INSTANCE;
    }
}
