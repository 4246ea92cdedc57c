package app.core;

import androidx.compose.material3.ButtonColors;

/** A button's colours as the screens hold them: Compose's ButtonColors carried. */
public final class ButtonColorSet {
    public final ButtonColors colors;

    public ButtonColorSet(ButtonColors colors) {
        this.colors = colors;
    }
}
