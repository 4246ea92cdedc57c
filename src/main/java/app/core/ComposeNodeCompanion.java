package app.core;

import androidx.compose.ui.node.ComposeUiNode;

/** ComposeUiNode's companion (which holds the node factory and setters). */
public final class ComposeNodeCompanion {
    public static final ComposeUiNode.Companion COMPANION = ComposeUiNode.Companion;

    private ComposeNodeCompanion() {
    }
}
