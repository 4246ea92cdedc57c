package app.core;

import com.belvetec.ang.ui.server.ServerHttpActivity;
import com.belvetec.ang.ui.server.ServerHysteria2Activity;
import com.belvetec.ang.ui.server.ServerSocksActivity;
import com.belvetec.ang.ui.server.ServerTrojanActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart block of a server editor's renderFields(form, composer, changed): re-runs it with the
 * flags it was first called with, marked as forced (bit 1). kind names the editor: 4 HTTP,
 * 5 Hysteria2, 7 SOCKS, 8 Trojan.
 */
public final class ContentRenderer implements Function2<Object, Object, Object> {
    public final Object activity;
    public final ServerFormState form;
    public final int changed;
    public final int kind;

    public ContentRenderer(Object activity, ServerFormState form, int changed, int kind) {
        this.activity = activity;
        this.form = form;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        int flags = changed | 1;
        xq1 c = (xq1) composer;
        switch (kind) {
            case 4:
                ((ServerHttpActivity) activity).renderFields(form, c, flags);
                break;
            case 5:
                ((ServerHysteria2Activity) activity).renderFields(form, c, flags);
                break;
            case 7:
                ((ServerSocksActivity) activity).renderFields(form, c, flags);
                break;
            case 8:
                ((ServerTrojanActivity) activity).renderFields(form, c, flags);
                break;
            default:
                throw new IllegalArgumentException("ContentRenderer kind " + kind);
        }
        return Unit.INSTANCE;
    }
}
