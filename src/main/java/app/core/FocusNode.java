package app.core;

/** A layout node as the embedding code reads it: its node chain, whose outer coordinator places it. */
public class FocusNode {
    public final NodeChain nodeChain = new NodeChain();

    /** The node's modifier chain; outerCoordinator is its outermost {@link Coordinator}. */
    public static final class NodeChain {
        public Coordinator outerCoordinator;
    }
}
