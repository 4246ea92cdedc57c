package app.core;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** ComposeUiNode's factory and setters, as the screens' inlined layouts use them. */
public final class NodeSetters {
    public static final Object companion = ComposeUiNode.Companion;
    public static final Setter create = new Setter(ComposeUiNode.Companion.getConstructor());
    public static final Function2 measurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2 locals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2 keyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final Function2 modifier = ComposeUiNode.Companion.getSetModifier();
    /**
     * The init step the inlined layouts run on a new node: the Compose version built against here
     * has no node check to run there, so it does nothing.
     */
    public static final Function1 attach = node -> Unit.INSTANCE;
    /** The factory and setters under the flag and dialog layouts' names. */
    public static final NodeFactory CONSTRUCTOR = NodeFactory.INSTANCE;
    public static final NodeSetter SET_MEASURE_POLICY = measurePolicy::invoke;
    public static final NodeSetter SET_LOCALS = locals::invoke;
    public static final NodeSetter SET_KEY_HASH = keyHash::invoke;
    public static final NodeSetter SET_MODIFIER = modifier::invoke;
    public static final NodeCallback CHECK_REUSE = attach::invoke;
    public static final NodeUpdate APPLY_KEY_HASH = attach::invoke;

    /** The factory and setters under the sales plan card's names. */
    public static final NodeFactory constructor = NodeFactory.INSTANCE;
    public static final NodeSetter setMeasurePolicy = SET_MEASURE_POLICY;
    public static final Function2 setResolvedCompositionLocals = locals;
    public static final Function2 setCompositeKeyHash = keyHash;
    public static final NodeSetter setModifier = SET_MODIFIER;
    public static final Function1 afterUpdate = attach;

    /** The locals and key-hash setters and the init step under the plan card's names. */
    public static final NodeSetter setLocals = SET_LOCALS;
    public static final NodeSetter setKeyHash = SET_KEY_HASH;
    public static final NodeInit applyInit = attach::invoke;

    private NodeSetters() {
    }

    /** The key-hash setter and the init step under the promo card's names. */
    public static final NodeSetter SET_COMPOSITE_KEY = SET_KEY_HASH;
    public static final NodeCallback ON_ATTACH = CHECK_REUSE;
}
