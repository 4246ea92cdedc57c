package app.core;

/** A screen's observable value under its short name ({@link ValueState}). */
public class jr4<T> extends ValueState<T> {
    public jr4(T initial) {
        super(initial);
    }
}
