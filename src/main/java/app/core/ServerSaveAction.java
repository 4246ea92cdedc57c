package app.core;

import com.belvetec.ang.ui.server.BaseServerActivity;

import kotlin.Unit;

/** A server editor's save action: applies the form to the edited profile. */
public class ServerSaveAction implements ValueSupplier {
    public final BaseServerActivity activity;
    public final ServerFormState form;

    public ServerSaveAction(BaseServerActivity activity, ServerFormState form) {
        this.activity = activity;
        this.form = form;
    }

    @Override
    public Object invoke() {
        activity.applyFormState(form);
        return Unit.INSTANCE;
    }
}
