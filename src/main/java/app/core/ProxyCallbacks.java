package app.core;

import androidx.activity.ComponentActivity;

/** The per-app screen's viewModels() producers, as {@link LogcatProducer} makes them. */
public final class ProxyCallbacks extends LogcatProducer {
    public ProxyCallbacks(ComponentActivity activity, int kind) {
        super(activity, kind);
    }
}
