package app.core;

import androidx.compose.foundation.layout.BoxScope;

/** The scope a box's content runs in: Compose's {@code BoxScope}. */
public interface LayoutScope extends BoxScope {
}
