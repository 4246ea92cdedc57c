package app.core;

/** A store that is loaded before use and closed at the end. */
public interface ServerRepository {
    boolean isLoaded();

    boolean isClosed();
}
