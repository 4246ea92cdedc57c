package app.core;

import com.belvetec.ang.ui.server.ServerShadowsocksActivity;

/** The Shadowsocks form's save button action: applies the form to the edited profile (see ServerSaveAction). */
public final class ShadowsocksSaveBlock extends ServerSaveAction {
    public ShadowsocksSaveBlock(ServerFormState form, ServerShadowsocksActivity activity) {
        super(activity, form);
    }
}
