/*
 * Event wrapping a ConnectionTestResult, equal and hashed by that result alone.
 */
package app.core;

import com.belvetec.ang.dto.ConnectionTestResult;

public final class ConnectionTestState implements UiEvent {
    public final ConnectionTestResult result;

    /**
     * The result must not be null: equals and hashCode call it directly.
     */
    public ConnectionTestState(ConnectionTestResult connectionTestResult) {
        this.result = connectionTestResult;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConnectionTestState)) {
            return false;
        }
        return this.result.equals(((ConnectionTestState) obj).result);
    }

    @Override
    public final int hashCode() {
        return this.result.hashCode();
    }

    @Override
    public final String toString() {
        return "ConnectionTest(result=" + this.result + ")";
    }
}
