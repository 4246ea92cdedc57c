package app.core;

/** A value computed lazily from its input: value is the input once set, calculator makes the result. */
public final class ProgressHolder {
    public Object value;
    public Calculator calculator;

    /** Makes the holder's result from its input. */
    public interface Calculator {
        Object compute(ProgressHolder holder, Object value);
    }
}
