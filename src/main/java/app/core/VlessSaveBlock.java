package app.core;

import com.belvetec.ang.ui.server.ServerVlessActivity;

/** The VLESS form's save button action: applies the form to the edited profile (see ServerSaveAction). */
public final class VlessSaveBlock extends ServerSaveAction {
    public VlessSaveBlock(ServerFormState form, ServerVlessActivity activity) {
        super(activity, form);
    }
}
