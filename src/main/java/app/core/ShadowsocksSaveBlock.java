package app.core;

import com.belvetec.ang.ui.server.ServerShadowsocksActivity;

import kotlin.Unit;

/** The Shadowsocks form's save button action: applies the form to the edited profile. */
public final class ShadowsocksSaveBlock implements ValueSupplier {
    public final ServerFormState form;
    public final ServerShadowsocksActivity activity;

    public ShadowsocksSaveBlock(ServerFormState form, ServerShadowsocksActivity activity) {
        this.form = form;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        activity.applyFormState(form);
        return Unit.INSTANCE;
    }
}
