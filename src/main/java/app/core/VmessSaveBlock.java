package app.core;

import com.belvetec.ang.ui.server.ServerVmessActivity;

/** The VMess form's save button action: applies the form to the edited profile (see ServerSaveAction). */
public final class VmessSaveBlock extends ServerSaveAction {
    public VmessSaveBlock(ServerFormState form, ServerVmessActivity activity) {
        super(activity, form);
    }
}
