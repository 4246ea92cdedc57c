package app.core;

/** The layout node's factory and setters ({@link NodeSetters}) under their short names. */
public final class vk0 {
    public static final pl0 b = NodeSetters.create::invoke;
    public static final lf f = NodeSetters.measurePolicy::invoke;
    public static final lf e = NodeSetters.locals::invoke;
    public static final lf g = NodeSetters.keyHash::invoke;
    public static final v8 h = NodeSetters.attach::invoke;
    public static final lf d = NodeSetters.modifier::invoke;

    private vk0() {
    }
}
