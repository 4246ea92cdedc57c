package app.core;

import com.quietstorm.ng.R;

import kotlin.jvm.functions.Function3;

/**
 * The editor form's transport entries, labelled for the network: kind 1 the host, kind 2 the path
 * (gRPC's service name, KCP's seed).
 */
public final class NetworkFieldContent implements Function3 {
    public final oy2 state;
    public final oy2 networkState;
    public final int kind;

    public NetworkFieldContent(oy2 state, oy2 networkState, int kind) {
        this.state = state;
        this.networkState = networkState;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object itemScope, Object composer, Object changed) {
        Object network = networkState.getValue();
        int label = kind == 1 ? R.string.server_lab_request_host
                : "grpc".equals(network) ? R.string.server_lab_service_name
                : "kcp".equals(network) ? R.string.server_lab_seed : R.string.server_lab_path;
        ServerEditorUi.Field(label, state, (Composer) composer, 0);
        return r85.a;
    }
}
