/*
 * Draws the add-config text field: the label is the add-config title string, the text is
 * configText's current value, and edits go back to the same source through a StateWriter of kind
 * 0; invoke never reads kind.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The add-config card's text field, bound to the config text. */
public final class InputBlock implements Function2<Object, Object, Object> {
    public final StateSource configText;
    public final int kind;

    public InputBlock(StateSource configText, int kind) {
        this.configText = configText;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) composer;
        LabField.textField(ParcelWriter.stringResource(com.quietstorm.ng.R.string.novapulse_add_config_title, c), (String) configText.getValue(),
                new StateWriter(configText, 0), null, false, 0, null, 8, c, 0, 0);
        return Unit.INSTANCE;
    }
}
