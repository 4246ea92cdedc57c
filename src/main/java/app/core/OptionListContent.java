package app.core;

import com.quietstorm.ng.R;

import java.util.List;

import kotlin.jvm.functions.Function3;

/**
 * A picked entry of the editor form, by kind: 0 flow, 1 VMess security, 2 Shadowsocks cipher,
 * 3 network, 4 browser dialer, 5 stream security, 6 fingerprint, 7 allow insecure (a check box).
 */
public final class OptionListContent implements Function3 {
    static final int[] LABELS = {
        R.string.server_lab_flow, R.string.server_lab_security, R.string.server_lab_security, R.string.server_lab_network,
        R.string.server_lab_browser_dialer, R.string.server_lab_stream_security, R.string.server_lab_fingerprint,
        R.string.server_lab_allow_insecure,
    };

    public final int kind;
    public final List options;
    public final oy2 state;

    public OptionListContent(int kind, List options, oy2 state) {
        this.kind = kind;
        this.options = options;
        this.state = state;
    }

    @Override
    public Object invoke(Object itemScope, Object composer, Object changed) {
        if (kind == 7) {
            ServerEditorUi.CheckField(LABELS[kind], state, (Composer) composer, 0);
        } else {
            ServerEditorUi.SelectField(LABELS[kind], state, options, (Composer) composer, 0);
        }
        return r85.a;
    }
}
