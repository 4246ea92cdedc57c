package app.core;

import androidx.compose.ui.text.style.TextDecoration;

/** Compose's text decorations under the notice text's name. */
public final class Decorations {
    public static final TextDecoration UNDERLINE = TextDecoration.Companion.getUnderline();

    private Decorations() {
    }
}
