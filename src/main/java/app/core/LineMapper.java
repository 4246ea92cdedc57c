package app.core;

import kotlin.jvm.functions.Function1;

/** Maps a list element to its text line; kind 13: a connect-log entry as "time LEVEL tag: message". */
public final class LineMapper implements Function1 {
    public final int kind;

    public LineMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object element) {
        LogEntry entry = (LogEntry) element;
        return entry.time + " " + entry.level + " " + entry.tag + ": " + entry.message;
    }
}
