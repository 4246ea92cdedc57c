package app.core;

/** The add-config card's save action: hands the typed config text to onAdd. */
public final class StateBlock implements ValueSupplier {
    public final ValueConsumer onAdd;
    public final StateSource text;
    public final int kind;

    public StateBlock(ValueConsumer onAdd, StateSource text, int kind) {
        this.onAdd = onAdd;
        this.text = text;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return onAdd.invoke(text.getValue());
    }
}
