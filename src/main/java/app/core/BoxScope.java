package app.core;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

/** Compose's BoxScope, with align(modifier, matchParent): the parent's size, else its top start. */
public interface BoxScope extends androidx.compose.foundation.layout.BoxScope {
    default Modifier align(Modifier modifier, boolean matchParent) {
        return matchParent ? matchParentSize(modifier) : align(modifier, Alignment.Companion.getTopStart());
    }
}
