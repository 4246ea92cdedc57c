package app.core;

/** A transformation applied to a text field's text for display. */
public interface TextTransformer {
}
