package app.core;

/** Detail for the status line (may be null). */
public final class StatusDetail extends ServiceEvent {
    public final String detail;

    public StatusDetail(String detail) {
        this.detail = detail;
    }
}
