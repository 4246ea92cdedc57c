package app.core;

/** One of AppUtils' colour-field lambdas that draw nothing (see {@link ColorLambda1}). */
public final class Accumulator extends ColorLambda1 {
    public Accumulator(int kind) {
        super(kind);
    }
}
