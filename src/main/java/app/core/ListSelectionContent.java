/*
 * Supplies the editor form's type field as composable content: on each call it reads the current
 * network and shows a selection field over the options, bound to state.
 */
package app.core;

import com.quietstorm.ng.R;

import java.util.List;

import kotlin.jvm.functions.Function3;

/** The editor form's type entry, picked from the network's types: gRPC's mode, XHTTP's mode, else the header type. */
public final class ListSelectionContent implements Function3 {
    public final List options;
    public final oy2 state;
    public final oy2 networkState;
    public final int kind;

    public ListSelectionContent(List options, oy2 state, oy2 networkState, int kind) {
        this.options = options;
        this.state = state;
        this.networkState = networkState;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object itemScope, Object composer, Object changed) {
        Object network = networkState.getValue();
        // Calling equals on the literals lets a null network through; "grpc" picks the mode-type
        // label, "xhttp" the XHTTP mode label, and anything else, null included, the header-type
        // label.
        int label = "grpc".equals(network) ? R.string.server_lab_mode_type
                : "xhttp".equals(network) ? R.string.server_lab_xhttp_mode : R.string.server_lab_head_type;
        ServerEditorUi.SelectField(label, state, options, (Composer) composer, 0);
        return r85.a;
    }
}
