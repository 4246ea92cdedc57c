package app.core;

import androidx.compose.ui.Alignment;

/** Compose's Alignment.Horizontal under the name the connection card declares. */
public interface HorizontalAlign extends HorizontalAlignment {
}
