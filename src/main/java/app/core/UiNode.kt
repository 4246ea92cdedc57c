package app.core

/** The layout-node factory's owner (Compose's ComposeUiNode.Companion), as the update card null-checks it. */
object UiNode {
    @JvmField
    val COMPANION: Any = NodeSetters.companion

    /** [COMPANION] under the quota card's name. */
    @JvmField
    val instance: Any = NodeSetters.companion
}
