package app.core;

/** One of AppUtils' colour-field lambdas that draw nothing (see {@link ColorLambda1}). */
public final class ColorLambda2 extends ColorLambda1 {
    public ColorLambda2(int kind) {
        super(kind);
    }
}
