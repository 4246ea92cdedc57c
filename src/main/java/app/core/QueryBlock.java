package app.core;

/** The search bar's action: hands the active flag and the current result to the producer. */
public final class QueryBlock implements ValueSupplier {
    public final Producer producer;
    public final StateSource activeState;
    public final StateSource resultState;
    public final int kind;

    public QueryBlock(Producer producer, StateSource activeState, StateSource resultState, int kind) {
        this.producer = producer;
        this.activeState = activeState;
        this.resultState = resultState;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return producer.invoke(activeState.getValue(), resultState.getValue());
    }
}
