package app.core;

import com.quietstorm.ng.R;

import kotlin.jvm.functions.Function3;

/**
 * The credential entry of the editor form: a password for the protocols the three flags name
 * (Trojan, Shadowsocks, Hysteria2), else VMess's id.
 */
public final class FlaggedFieldContent implements Function3 {
    public final boolean first;
    public final boolean second;
    public final boolean third;
    public final oy2 state;

    public FlaggedFieldContent(boolean first, boolean second, boolean third, oy2 state) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.state = state;
    }

    @Override
    public Object invoke(Object itemScope, Object composer, Object changed) {
        ServerEditorUi.Field(first || second || third ? R.string.server_lab_id3 : R.string.server_lab_id, state, (Composer) composer, 0);
        return r85.a;
    }
}
