package app.core;

/**
 * A text field's keyboard options (Compose's ImeOptions): the IME action, keyboard type and
 * capitalization codes, single line, auto-correct and the hint locales.
 */
public final class TextFieldConfig {
    public final boolean singleLine;
    public final int capitalization;
    public final boolean autoCorrect;
    public final int keyboardType;
    public final int imeAction;
    public final LocaleLike hintLocales;

    public TextFieldConfig(boolean singleLine, int capitalization, boolean autoCorrect, int keyboardType, int imeAction, LocaleLike hintLocales) {
        this.singleLine = singleLine;
        this.capitalization = capitalization;
        this.autoCorrect = autoCorrect;
        this.keyboardType = keyboardType;
        this.imeAction = imeAction;
        this.hintLocales = hintLocales;
    }
}
