package app.core;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.OverscrollFactory;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode;

/** A scrolling container's node: the overscroll factory it reads and the effect made from it. */
public final class ScrollContainer extends Modifier.Node implements CompositionLocalConsumerModifierNode {
    public OverscrollFactory edges;
    public OverscrollEffect overscroll;
}
