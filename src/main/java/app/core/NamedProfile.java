package app.core;

/** A pair of values (the code's name for kotlin.Pair): first and second. */
public final class NamedProfile {
    public final Object first;
    public final Object second;

    public NamedProfile(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
