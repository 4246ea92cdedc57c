package app.core;

/** Converts a packed size into the value a caller needs. */
public abstract class SizeConverter {
    public abstract Object convert(long packed);
}
