package app.core;

/** Holds the repository a task checks before it runs. */
public final class RepositoryHolder {
    public ServerRepository repository;
}
