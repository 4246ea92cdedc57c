package app.core;

/** A text as an editor or autofill hands it over (its plain string). */
public final class AnnotatedText {
    public final String text;

    public AnnotatedText(String text) {
        this.text = text;
    }
}
