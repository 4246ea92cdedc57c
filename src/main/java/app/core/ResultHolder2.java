/*
 * Pairs a ResultTarget with a ResultHolder whose constructor receives 0 and null.
 */
package app.core;

public final class ResultHolder2 extends ResultHolder {
    public final ResultTarget target;

    public ResultHolder2(ResultTarget target) {
        super(0, null);
        this.target = target;
    }
}
