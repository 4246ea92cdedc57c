package app.core;

/** The layout node's constructor and setters ({@link UiNodeSetters}) under the connection card's names. */
public final class NodeOps {
    public static final NodeConstructor constructor = () -> UiNodeSetters.factory.invoke();
    public static final NodeSetter setMeasurePolicy = UiNodeSetters.setMeasurePolicy;
    public static final NodeSetter setLocals = UiNodeSetters.setLocals;
    public static final NodeSetter setCompositeKey = UiNodeSetters.setHash;
    public static final KeySetter applyKey = node -> UiNodeSetters.applyHash.invoke(node);
    public static final NodeSetter setModifier = UiNodeSetters.setModifier;

    private NodeOps() {
    }
}
