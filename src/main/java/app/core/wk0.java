package app.core;

/** ComposeUiNode's companion (the layout-node factory's holder) under its short name. */
public final class wk0 {
    public static final Object j = NodeSetters.companion;

    private wk0() {
    }
}
