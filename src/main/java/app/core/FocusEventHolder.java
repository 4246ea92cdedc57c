package app.core;

import androidx.compose.ui.focus.FocusEventModifierNode;

/** Holds the focus event node whose focus state is read. */
public final class FocusEventHolder {
    public final FocusEventModifierNode entity;

    public FocusEventHolder(FocusEventModifierNode entity) {
        this.entity = entity;
    }
}
