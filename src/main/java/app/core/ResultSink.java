package app.core;

/**
 * Takes the result of a background licence re-check (SuspendTaskLambda kind 24): a boxed config
 * count, or a kotlin Result failure.
 */
public interface ResultSink {
    void deliver(ResultBox result);
}
