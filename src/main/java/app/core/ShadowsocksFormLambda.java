package app.core;

import com.belvetec.ang.ui.server.ServerShadowsocksActivity;

/** The Shadowsocks editor's save action: applies the form to the edited profile (see ServerSaveAction). */
public final class ShadowsocksFormLambda extends ServerSaveAction {
    public ShadowsocksFormLambda(ServerShadowsocksActivity activity, ServerFormState form) {
        super(activity, form);
    }
}
