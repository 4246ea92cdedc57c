package app.core;

/**
 * A licence error as shown to the user: its canonical code, a title, the message, the action
 * offered, and whether the error blocks the app.
 */
public final class LicenseInfo {
    public final String code;
    public final String title;
    public final String message;
    public final ActionType action;
    public final boolean blocking;

    public LicenseInfo(String code, String title, String message, ActionType action, boolean blocking) {
        this.code = code;
        this.title = title;
        this.message = message;
        this.action = action;
        this.blocking = blocking;
    }
}
