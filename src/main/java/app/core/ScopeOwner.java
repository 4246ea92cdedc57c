package app.core;

/** Owns a set of observed scopes: each element is handed to it, and an updater can be detached from it. */
public interface ScopeOwner {
    void onElement(Object element);

    void detach(ScopeUpdater updater, Object cause);
}
