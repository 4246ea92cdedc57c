/*
 * Value-style result that carries an int reason. Two instances are equal exactly when their
 * reasons match, and the hash and text form derive from that reason alone.
 */
package app.core;

public final class ConstraintsNotMet extends ConstraintResult {
    public final int reason;

    public ConstraintsNotMet(int reason) {
        this.reason = reason;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConstraintsNotMet)) {
            return false;
        }
        return this.reason == ((ConstraintsNotMet) obj).reason;
    }

    public final int hashCode() {
        return Integer.hashCode(this.reason);
    }

    public final String toString() {
        // The text starts with "ConstraintsNotMet(reason=", followed by the reason and a closing
        // parenthesis.
        return ProfileTextUtil.appendAndClose(new StringBuilder("ConstraintsNotMet(reason="), this.reason, ')');
    }
}
