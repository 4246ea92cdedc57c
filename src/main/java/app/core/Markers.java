package app.core;

/** The channel's marker for a receive that took no element. */
public final class Markers {
    public static final Object UNSET = new Object();

    private Markers() {
    }
}
