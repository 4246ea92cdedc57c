package app.core;

/** The layout node's factory, setters and init step ({@link NodeSetters}) under the quota card's names. */
public final class ComposeKeys {
    public static final NodeConstructor constructor = NodeSetters.create::invoke;
    public static final NodeSetter setMeasurePolicy = NodeSetters.measurePolicy::invoke;
    public static final NodeSetter setLocalMap = NodeSetters.locals::invoke;
    public static final NodeSetter setKeyHash = NodeSetters.keyHash::invoke;
    public static final ComposeSlot nodeCallback = NodeSetters.attach::invoke;
    public static final NodeSetter setModifier = NodeSetters.modifier::invoke;

    private ComposeKeys() {
    }
}
