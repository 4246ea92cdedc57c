package app.core;

import kotlin.Unit;

/**
 * The range input's confirm action: a non-blank typed range goes to onAdd (trimmed); the input is
 * then cleared and hidden.
 */
public final class SubmitBlock implements ValueSupplier {
    public final ValueConsumer onAdd;
    public final StateSource text;
    public final StateSource visible;
    public final int kind;

    public SubmitBlock(ValueConsumer onAdd, StateSource text, StateSource visible, int kind) {
        this.onAdd = onAdd;
        this.text = text;
        this.visible = visible;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        String value = ((String) text.getValue()).trim();
        if (!value.isEmpty()) {
            onAdd.invoke(value);
        }
        text.setValue("");
        visible.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
