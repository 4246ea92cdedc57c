package app.core;

import androidx.compose.foundation.interaction.InteractionSource;

import kotlin.jvm.functions.Function1;

/** A text field modifier's settings, filled in from the field before it is applied. */
public final class ModifierDefaults {
    public TextValue textValue;
    public InteractionSource interactionSource;
    public ActionHandler actionHandler;
    public Function1 onChange;
    public Object primaryValue;
    public Object secondaryValue;
    public LayoutState layoutState;
}
