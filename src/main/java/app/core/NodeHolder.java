package app.core;

/** Holds a text field's node once it is attached. */
public final class NodeHolder {
    public TextNode node;
}
