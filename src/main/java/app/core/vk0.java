package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** The layout node's factory and setters ({@link NodeSetters}) under their short names. */
public final class vk0 {
    public static final pl0 b = NodeSetters.create::invoke;
    public static final Function2 f = NodeSetters.measurePolicy;
    public static final Function2 e = NodeSetters.locals;
    public static final Function2 g = NodeSetters.keyHash;
    public static final Function1 h = NodeSetters.attach;
    public static final Function2 d = NodeSetters.modifier;

    private vk0() {
    }
}
