package app.core;

/** A connect-log entry's level (ConnectLogger, and logcat lines read into the logs screen). */
public enum LogLevel {
    INFO,
    WARN,
    ERROR,
    CORE
}
