/*
 * Holds one editor activity, its form, an option list and the caller's changed flags. When invoked
 * with a composer, it calls that activity's renderFields again with the same form. The kind picks
 * both the class the activity is cast to and which renderFields overload runs, so the kind must
 * match the activity passed in. Otherwise the cast throws ClassCastException.
 */
package app.core;

import com.belvetec.ang.ui.server.ServerHttpActivity;
import com.belvetec.ang.ui.server.ServerHysteria2Activity;
import com.belvetec.ang.ui.server.ServerShadowsocksActivity;
import com.belvetec.ang.ui.server.ServerSocksActivity;
import com.belvetec.ang.ui.server.ServerTrojanActivity;
import com.belvetec.ang.ui.server.ServerVlessActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart block of renderFields(form, options, composer, changed) of the editors whose fields
 * take an option list: kind 17 Shadowsocks (ciphers), 18 VLESS (flows); and (options unused) of
 * renderFields(form, composer, changed): 4 HTTP, 5 Hysteria2, 7 SOCKS, 8 Trojan.
 */
public class ServerFieldsLambda implements Function2<Object, Object, Object> {
    public final Object activity;
    public final ServerFormState form;
    /**
     * Read only by kinds 17 and 18; the other kinds ignore it, so it may be anything there.
     */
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
        // Bit 0 is set on top of the stored flags, so changed 6 becomes 7. Unlike
        // ServerItemRestart, the result is passed on without updateChangedFlags.
        int flags = changed | 1;
        switch (kind) {
            // Kinds 4, 5, 7 and 8 cast the composer to xq1 and take no options. Kinds 17 and 18
            // cast it to UiComposer instead.
            case 4:
                ((ServerHttpActivity) activity).renderFields(form, (xq1) composer, flags);
                break;
            case 5:
                ((ServerHysteria2Activity) activity).renderFields(form, (xq1) composer, flags);
                break;
            case 7:
                ((ServerSocksActivity) activity).renderFields(form, (xq1) composer, flags);
                break;
            case 8:
                ((ServerTrojanActivity) activity).renderFields(form, (xq1) composer, flags);
                break;
            case 17:
                ((ServerShadowsocksActivity) activity).renderFields(form, options, (UiComposer) composer, flags);
                break;
            case 18:
                ((ServerVlessActivity) activity).renderFields(form, options, (UiComposer) composer, flags);
                break;
            // Any other kind fails at once with a message such as "ServerFieldsLambda kind 9".
            default:
                throw new IllegalArgumentException(getClass().getSimpleName() + " kind " + kind);
        }
        // Function2 must return a value, so Unit stands for "nothing".
        return Unit.INSTANCE;
    }
}
