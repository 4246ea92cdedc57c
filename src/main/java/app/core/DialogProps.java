package app.core;

import androidx.compose.ui.window.DialogProperties;

/**
 * A dialog's properties (Compose's DialogProperties) as the notices give them: whether back and an
 * outside tap dismiss it, and whether it takes the platform's default width.
 */
public final class DialogProps {
    public final boolean dismissOnBackPress;
    public final boolean dismissOnClickOutside;
    public final boolean usePlatformDefaultWidth;

    public DialogProps(boolean dismissOnBackPress, boolean dismissOnClickOutside, boolean usePlatformDefaultWidth) {
        this.dismissOnBackPress = dismissOnBackPress;
        this.dismissOnClickOutside = dismissOnClickOutside;
        this.usePlatformDefaultWidth = usePlatformDefaultWidth;
    }

    /** The first two left to their default (dismissable), as bits 0 and 1 of the mask say; no platform width. */
    public DialogProps(int defaults) {
        this((defaults & 1) != 0, (defaults & 2) != 0, false);
    }

    public DialogProperties toProperties() {
        return new DialogProperties(dismissOnBackPress, dismissOnClickOutside, usePlatformDefaultWidth);
    }
}
