package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** The layout node's factory and setters ({@link NodeSetters}) under the home screen's names. */
public final class ComposeSetters {
    public static final ComposeNodeFactory NODE_FACTORY = NodeSetters.create::invoke;
    public static final Function2 SET_MEASURE_POLICY = NodeSetters.measurePolicy;
    public static final Function2 SET_LOCALS = NodeSetters.locals;
    public static final Function2 SET_KEY_HASH = NodeSetters.keyHash;
    public static final Function1 UPDATE_NODE = NodeSetters.attach;
    public static final NodeSetter SET_MODIFIER = NodeSetters.modifier::invoke;
    /** The setters and init step under the update and per-app cards' names. */
    public static final NodeSetter SET_POLICY = NodeSetters.measurePolicy::invoke;
    public static final NodeSetter SET_SCOPE = NodeSetters.locals::invoke;
    public static final NodeSetter SET_KEY = NodeSetters.keyHash::invoke;
    public static final NodeInit ON_INIT = NodeSetters.attach::invoke;

    private ComposeSetters() {
    }
}
