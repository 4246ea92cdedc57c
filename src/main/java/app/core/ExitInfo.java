package app.core;

import java.util.Objects;

/**
 * Why the last session ended (the last_exit_reason_* values the launcher keeps): a code, title,
 * message and when. The activation gate shows it until dismissLastExitInfo clears it.
 */
public final class ExitInfo {
    public final String code;
    public final String title;
    public final String message;
    public final long atMs;

    public ExitInfo(String code, String title, String message, long atMs) {
        this.code = code;
        this.title = title;
        this.message = message;
        this.atMs = atMs;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ExitInfo)) return false;
        ExitInfo e = (ExitInfo) o;
        return atMs == e.atMs && Objects.equals(code, e.code) && Objects.equals(title, e.title) && Objects.equals(message, e.message);
    }

    @Override
    public int hashCode() {
        return Objects.hash(code, title, message, atMs);
    }
}
