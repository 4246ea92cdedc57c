package app.core;

/** A new, empty profile being built. */
public final class ProfileBuilder {
    public String name;
}
