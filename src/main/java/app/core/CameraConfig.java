package app.core;

import java.util.concurrent.Executor;

/** A camera configuration: the executor its camera work runs on, or null for a default one. */
public final class CameraConfig {
    public final Executor executor;

    public CameraConfig(Executor executor) {
        this.executor = executor;
    }
}
