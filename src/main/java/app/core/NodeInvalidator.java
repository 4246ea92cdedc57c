package app.core;

/** Asks a node's owner to draw it again. */
public final class NodeInvalidator {
    private NodeInvalidator() {
    }

    public static void invalidate(Object owner) {
        ((Runnable) owner).run();
    }
}
