package app.core;

/** The layout node's factory and setters ({@link NodeSetters}) under the notice cards' names. */
public final class UiNodeSetters {
    public static final NodeFactory factory = NodeFactory.INSTANCE;
    public static final NodeSetter setMeasurePolicy = NodeSetters.measurePolicy::invoke;
    public static final NodeSetter setLocals = NodeSetters.locals::invoke;
    public static final NodeSetter setHash = NodeSetters.keyHash::invoke;
    public static final NodeSetter setModifier = NodeSetters.modifier::invoke;
    public static final HashApplier applyHash = NodeSetters.attach::invoke;
    /** The names the ranges banner reads them by. */
    public static final NodeConstructor constructor = NodeFactory.INSTANCE::invoke;
    public static final NodeSetter setKeyHash = setHash;
    public static final HashApplier onAttach = applyHash;

    private UiNodeSetters() {
    }
}
