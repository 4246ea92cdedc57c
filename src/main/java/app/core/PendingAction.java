package app.core;

/** An action held back until its gate opens. */
public interface PendingAction {
    void perform();
}
