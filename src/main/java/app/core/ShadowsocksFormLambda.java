package app.core;

import com.belvetec.ang.ui.server.ServerShadowsocksActivity;

import kotlin.Unit;

/** The Shadowsocks editor's save action: applies the form to the edited profile. */
public final class ShadowsocksFormLambda implements ValueSupplier {
    public final ServerShadowsocksActivity activity;
    public final ServerFormState form;

    public ShadowsocksFormLambda(ServerShadowsocksActivity activity, ServerFormState form) {
        this.activity = activity;
        this.form = form;
    }

    @Override
    public Object invoke() {
        activity.applyFormState(form);
        return Unit.INSTANCE;
    }
}
