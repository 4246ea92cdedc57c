package app.core;

/** Which diagnostic log lines the logs screen shows; LogFilterBucket and UpdateInfo are this type. */
public enum LogFilter {
    ALL,
    CORE,
    WARNINGS_ERRORS
}
