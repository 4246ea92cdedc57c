package app.core;

import androidx.compose.ui.layout.ContentScale;

/** Compose's ContentScale values under the flag images' name. */
public final class ContentScales {
    public static final ContentScale CROP = ContentScale.Companion.getCrop();

    private ContentScales() {
    }
}
