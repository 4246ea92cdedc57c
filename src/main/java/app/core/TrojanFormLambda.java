package app.core;

import com.belvetec.ang.ui.server.ServerTrojanActivity;

/** The Trojan editor's save action: applies the form to the edited profile (see ServerSaveAction). */
public final class TrojanFormLambda extends ServerSaveAction {
    public TrojanFormLambda(ServerTrojanActivity activity, ServerFormState form) {
        super(activity, form);
    }
}
