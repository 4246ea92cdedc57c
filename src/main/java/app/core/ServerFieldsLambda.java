package app.core;

import com.belvetec.ang.ui.server.ServerShadowsocksActivity;
import com.belvetec.ang.ui.server.ServerVlessActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart block of renderFields(form, options, composer, changed) of the editors whose fields
 * take an option list: kind 17 Shadowsocks (ciphers), 18 VLESS (flows).
 */
public final class ServerFieldsLambda implements Function2<Object, Object, Object> {
    public final Object activity;
    public final ServerFormState form;
    public final List options;
    public final int changed;
    public final int kind;

    public ServerFieldsLambda(Object activity, ServerFormState form, List options, int changed, int kind) {
        this.activity = activity;
        this.form = form;
        this.options = options;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        int flags = changed | 1;
        UiComposer c = (UiComposer) composer;
        if (kind == 17) {
            ((ServerShadowsocksActivity) activity).renderFields(form, options, c, flags);
        } else if (kind == 18) {
            ((ServerVlessActivity) activity).renderFields(form, options, c, flags);
        } else {
            throw new IllegalArgumentException("ServerFieldsLambda kind " + kind);
        }
        return Unit.INSTANCE;
    }
}
