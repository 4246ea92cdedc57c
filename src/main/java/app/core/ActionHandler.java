package app.core;

/** Handles a text field's keyboard action (done, go, search...). */
public interface ActionHandler {
    void onAction(int imeAction);
}
