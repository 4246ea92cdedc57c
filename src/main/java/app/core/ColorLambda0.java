package app.core;

/** One of AppUtils' colour-field lambdas that draw nothing (see {@link ColorLambda1}). */
public final class ColorLambda0 extends ColorLambda1 {
    public ColorLambda0(int kind, byte unused) {
        super(kind);
    }
}
