package app.core;

import androidx.compose.runtime.State;

/** A text field's selection state: the dragged handle, its layout, its offset mapping and its value. */
public abstract class FieldSelection {
    public State draggingSide;
    public LayoutHolder layoutHolder;
    public OffsetMapping offsetMapping;

    /** The dragged handle's position, or null while none is shown. */
    public abstract PackedOffset handlePosition();

    public abstract AnnotatedText text();

    public abstract TextValue currentValue();
}
