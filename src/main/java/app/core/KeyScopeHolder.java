package app.core;

/** An effect's current key, the state its key is applied to, and the scope updater it runs under. */
public final class KeyScopeHolder {
    public Object current;
    public Object target;
    public ScopeUpdater updater;
}
