package app.core;

/** A node of a modifier chain: attached while its layout node is, and the owner it invalidates through. */
public class ModifierNode {
    public boolean isAttached;
    public Object owner;
    public ModifierNode node = this;
}
