package app.core;

/** The layout-node constructor that composer.createNode calls (Compose's ComposeUiNode.Constructor). */
public interface NodeConstructor extends kotlin.jvm.functions.Function0<Object> {
}
