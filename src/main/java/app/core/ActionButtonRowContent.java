package app.core;

/**
 * The animated content ActionButtonRow shows (kind 0: its label and active flag). Its body is in no
 * file of the first commit and nothing builds ActionButtonRow, so it only throws.
 */
public final class ActionButtonRowContent implements ComposeFunction3 {
    public final int kind;
    public final String label;
    public final boolean active;

    public ActionButtonRowContent(int kind, String label, boolean active) {
        this.kind = kind;
        this.label = label;
        this.active = active;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        throw new UnsupportedOperationException("ActionButtonRowContent is in no file");
    }
}
