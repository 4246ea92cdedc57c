package app.core;

/** The layout node's factory, setters and init step ({@link NodeSetters}) under the editor cards' names. */
public final class ComposeNodes {
    public static final pl0 constructor = NodeSetters.create::invoke;
    public static final NodeSetter setMeasurePolicy = NodeSetters.measurePolicy::invoke;
    public static final NodeSetter setResolvedCompositionLocals = NodeSetters.locals::invoke;
    public static final NodeSetter setCompositeKeyHash = NodeSetters.keyHash::invoke;
    public static final NodeSetter setModifier = NodeSetters.modifier::invoke;
    public static final NodeInit initBlock = NodeSetters.attach::invoke;
    /** The scan panels' and the IP card's names for initBlock, and setResolvedCompositionLocals. */
    public static final InitBlock initNode = NodeSetters.attach::invoke;
    public static final NodeSetter setCompositionLocals = setResolvedCompositionLocals;
    /** ComposeUiNode.Companion, which the update content null-checks before it makes a node. */
    public static final Object COMPANION = NodeSetters.companion;

    private ComposeNodes() {
    }

    /** The factory, locals setter and init step under the IP card's names. */
    public static final NodeFactory nodeFactory = NodeFactory.INSTANCE;
    public static final NodeSetter setLocals = NodeSetters.locals::invoke;
}
