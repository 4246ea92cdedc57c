package app.core;

import com.belvetec.ang.ui.server.ServerVlessActivity;

/** The VLESS editor's save action: applies the form to the edited profile (see ServerSaveAction). */
public final class VlessFormLambda extends ServerSaveAction {
    public VlessFormLambda(ServerVlessActivity activity, ServerFormState form) {
        super(activity, form);
    }
}
