package app.core;

/** A {@code when} with no matching branch, under the scan indicator's name ({@link Failures#unreachable}). */
public final class BranchErrors {
    private BranchErrors() {
    }

    public static void unreachable() {
        Failures.unreachable();
    }
}
