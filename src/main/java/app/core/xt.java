package app.core;

/**
 * An unidentified library object under its short name: ProviderFactory(9) makes a new one, and
 * nothing in the app reads it. Only what the callers use.
 */
public final class xt {
}
