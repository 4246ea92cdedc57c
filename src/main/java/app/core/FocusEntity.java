package app.core;

import androidx.compose.ui.focus.FocusEventModifierNode;
import androidx.compose.ui.focus.FocusEventModifierNodeKt;
import androidx.compose.ui.focus.FocusState;

/** Compose's focus state of a focus event node, under its callers' name. */
public final class FocusEntity {
    private FocusEntity() {
    }

    public static FocusState focusStateOf(FocusEventModifierNode node) {
        return FocusEventModifierNodeKt.getFocusState(node);
    }
}
