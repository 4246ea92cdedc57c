package app.core;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/** Releases a camera resource when its owner closes; kind 1 shuts down an executor it created. */
public final class CameraCallback implements Runnable {
    public final int kind;
    public final Executor executor;

    public CameraCallback(int kind, Executor executor) {
        this.kind = kind;
        this.executor = executor;
    }

    @Override
    public void run() {
        if (executor instanceof ExecutorService) {
            ((ExecutorService) executor).shutdown();
        }
    }
}
