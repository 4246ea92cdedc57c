package app.core;

/** A range row's remove action: hands the row's range to the remove callback. */
public final class ItemBlock implements ValueSupplier {
    public final int kind;
    public final String range;
    public final ValueConsumer onRemove;

    public ItemBlock(int kind, String range, ValueConsumer onRemove) {
        this.kind = kind;
        this.range = range;
        this.onRemove = onRemove;
    }

    @Override
    public Object invoke() {
        return onRemove.invoke(range);
    }
}
