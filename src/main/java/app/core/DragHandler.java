/*
 * Declares the callbacks a drag implementation receives, from start through movement and scrolling
 * to flush and finish; nothing here enforces a call order.
 */
package app.core;

public interface DragHandler {

    void start(NodeRef node, NodeInfo info, NodeState nodeState, NodeOptions options);

    void move(NodeRef node, NodePosition position, NodeLayout layout, NodeBounds bounds, NodeChange first, NodeChange second);

    void scrollBy(NodeChange change);

    void pause();

    void reset();

    void reparent(NodeRef node, NodeRef parent);

    void flush();

    void finish();
}
