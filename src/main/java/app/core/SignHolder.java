package app.core;

/** A sign (1 or -1) that flips on each use. */
public final class SignHolder {
    public int sign = 1;
}
