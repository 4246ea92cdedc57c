package app.core;

/** The layout-node factory and setters under the licence card's names (see {@link NodeSetters}). */
public final class Nodes {
    public static final NodeConstructor CONSTRUCTOR = NodeFactory.INSTANCE::invoke;
    public static final NodeSetter SET_MEASURE_POLICY = NodeSetters.SET_MEASURE_POLICY;
    public static final NodeSetter SET_COMPOSITION = NodeSetters.SET_LOCALS;
    public static final NodeSetter SET_KEY_HASH = NodeSetters.SET_KEY_HASH;
    public static final NodeApplier APPLY_CHILDREN = NodeSetters.attach::invoke;
    public static final NodeSetter SET_MODIFIER = NodeSetters.SET_MODIFIER;

    private Nodes() {
    }
}
