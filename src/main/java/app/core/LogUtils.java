package app.core;

/** The shared logger (the tag prefix used by the log calls). */
public final class LogUtils {
    private static final LogUtils INSTANCE = new LogUtils();

    private LogUtils() {
    }

    public static LogUtils getInstance() {
        return INSTANCE;
    }
}
