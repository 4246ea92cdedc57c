package app.core;

import androidx.compose.ui.Alignment;

/** A horizontal alignment (Compose's own) under the scan panels' type name; {@link HorizontalAlign} is one. */
public interface HorizontalAlignment extends Alignment.Horizontal {
}
