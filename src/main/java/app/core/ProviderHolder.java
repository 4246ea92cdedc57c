package app.core;

/** Holds the value provider that a composition reads through; replaced when a new one arrives. */
public final class ProviderHolder {
    public ValueProvider provider;
}
