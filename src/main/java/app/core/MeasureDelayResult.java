/*
 * Wraps one ConnectionTestResult as a ResultBase value; equals, hashCode and toString all defer to
 * it, so wrappers compare equal exactly when their results do.
 */
package app.core;

import com.belvetec.ang.dto.ConnectionTestResult;

public final class MeasureDelayResult extends ResultBase {
    public final ConnectionTestResult result;

    public MeasureDelayResult(ConnectionTestResult connectionTestResult) {
        this.result = connectionTestResult;
    }

    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof MeasureDelayResult) && this.result.equals(((MeasureDelayResult) obj).result));
    }

    public final int hashCode() {
        return this.result.hashCode();
    }

    public final String toString() {
        return "MeasureDelayResult(result=" + this.result + ")";
    }
}
