package app.core;

/** Cancels a node's work. */
public final class JobUtils {
    private JobUtils() {
    }

    public static void cancelJob(Node node) {
        node.cancel();
    }
}
