package app.core

/**
 * The layout-node factory (Compose's ComposeUiNode.Companion, whose setters NodeSetters holds) under
 * the name the screens' inlined layouts null-check before they create a node. NodeFactory.java holds
 * a copy of Compose's EnterExitTransitionElement that nothing of the app builds; it stays out.
 */
object NodeFactory : () -> Any, NodeConstructor {
    @JvmField
    val COMPANION: Any = NodeSetters.companion

    /** Makes a new layout node (ComposeUiNode.Constructor), as composer.createNode asks. */
    override fun invoke(): Any = NodeSetters.create.invoke()
}
