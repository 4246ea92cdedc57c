package app.core;

import com.quietstorm.ng.R;

import kotlin.jvm.functions.Function3;

/** VLESS's own entries of the editor form: field 0 its id, field 1 its encryption. */
public final class StateInputContent implements Function3 {
    public final oy2 state;
    public final int field;

    public StateInputContent(oy2 state, int field) {
        this.state = state;
        this.field = field;
    }

    @Override
    public Object invoke(Object itemScope, Object composer, Object changed) {
        ServerEditorUi.Field(field == 0 ? R.string.server_lab_id : R.string.server_lab_encryption, state, (Composer) composer, 0);
        return r85.a;
    }
}
