package app.core;

/** The Kotlin {@code require} failure under its callers' name: throws IllegalArgumentException. */
public final class PreconditionChecks extends Checks {
    private PreconditionChecks() {
    }
}
