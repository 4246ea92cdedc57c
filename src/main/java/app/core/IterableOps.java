package app.core;

/** Kotlin's collection helpers under the notice parser's name ({@link ListUtils}). */
public final class IterableOps extends ListUtils {
    private IterableOps() {
    }
}
