package app.core;

/** The layout-node factory's owner (Compose's ComposeUiNode.Companion), as the notice cards null-check it. */
public final class UiNodeCompanion {
    public static final Object INSTANCE = NodeSetters.companion;

    private UiNodeCompanion() {
    }
}
