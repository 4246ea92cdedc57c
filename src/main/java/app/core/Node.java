package app.core;

/**
 * A node that leaves its tree: its parent link is cleared, then it is detached, unregistered and
 * its work cancelled, each step as the node itself defines it.
 */
public abstract class Node {
    public Object parent;

    public abstract void detach();

    public abstract void unregister();

    public abstract void cancel();
}
