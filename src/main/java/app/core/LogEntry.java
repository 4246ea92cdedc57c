package app.core;

/** One connect-log line: its id, when it was logged (ms and "HH:mm:ss"), level, tag and text. */
public final class LogEntry {
    public final long id;
    public final long timestampMs;
    public final String time;
    public final LogLevel level;
    public final String tag;
    public final String message;

    public LogEntry(long id, long timestampMs, String time, LogLevel level, String tag, String message) {
        this.id = id;
        this.timestampMs = timestampMs;
        this.time = time;
        this.level = level;
        this.tag = tag;
        this.message = message;
    }
}
