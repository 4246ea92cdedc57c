package app.core;

/** What a text callback hands its text to (the per-app list takes a package name to toggle). */
public interface TextActions {
    void handleText(String text);
}
