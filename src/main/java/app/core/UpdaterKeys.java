package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** The layout node's factory, setters and init step ({@link NodeSetters}) under the update content's names. */
public final class UpdaterKeys {
    public static final NodeFactory NODE_FACTORY = NodeFactory.INSTANCE;
    public static final Function2 SET_MEASURE_POLICY = NodeSetters.measurePolicy;
    public static final Function2 SET_LOCALS = NodeSetters.locals;
    public static final Function2 SET_KEY_HASH = NodeSetters.keyHash;
    public static final Function1 APPLY_KEY_HASH = NodeSetters.attach;
    public static final Function2 SET_MODIFIER = NodeSetters.modifier;

    private UpdaterKeys() {
    }
}
