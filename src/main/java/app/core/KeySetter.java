package app.core;

/** Compose's ComposeUiNode.SetCompositeKeyHash applier under the connection card's name. */
public interface KeySetter extends kotlin.jvm.functions.Function1 {
}
