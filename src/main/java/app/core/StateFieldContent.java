package app.core;

import com.quietstorm.ng.R;

import kotlin.jvm.functions.Function3;

/** One text entry of the editor form ({@link ProfileFormContent}): the field's state under the label its index names. */
public final class StateFieldContent implements Function3 {
    /** The labels by field index: user and password, the shared fields, WireGuard, Hysteria2, transport, TLS, REALITY. */
    static final int[] LABELS = {
        R.string.server_lab_security4, R.string.server_lab_id4, R.string.server_lab_remarks,
        R.string.server_lab_secret_key, R.string.server_lab_public_key, R.string.server_lab_preshared_key,
        R.string.server_lab_local_address, R.string.server_lab_reserved, R.string.server_lab_mtu,
        R.string.server_obfs_password, R.string.server_lab_port_hop, R.string.server_lab_port_hop_interval,
        R.string.server_lab_address, R.string.server_lab_bandwidth_down, R.string.server_lab_bandwidth_up,
        R.string.server_lab_xhttp_extra, R.string.server_lab_kcp_mtu, R.string.server_lab_kcp_tti,
        R.string.server_lab_final_mask, R.string.server_lab_port, R.string.server_lab_sni,
        R.string.server_lab_alpn, R.string.server_lab_cipher_suites, R.string.server_lab_verify_peer_cert_by_name,
        R.string.server_lab_pinned_ca256, R.string.server_lab_pin_sha256, R.string.server_lab_public_key,
        R.string.server_lab_short_id, R.string.server_lab_spider_x, R.string.server_lab_mldsa65_verify,
    };

    public final oy2 state;
    public final int field;

    public StateFieldContent(oy2 state, int field) {
        this.state = state;
        this.field = field;
    }

    @Override
    public Object invoke(Object itemScope, Object composer, Object changed) {
        ServerEditorUi.Field(LABELS[field], state, (Composer) composer, 0);
        return r85.a;
    }
}
