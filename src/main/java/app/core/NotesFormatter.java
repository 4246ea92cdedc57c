package app.core;

/** Detaches a node from what it is attached to. */
public final class NotesFormatter {
    private NotesFormatter() {
    }

    public static void detach(Node node) {
        node.detach();
    }
}
