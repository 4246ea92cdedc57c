package app.core;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Prepares the proxy core before a service or task starts one, once per process. The core here is
 * the libv2ray stand-in, which needs no environment, so the first call only records that it ran.
 */
public final class ServiceInitializer {
    public static final AtomicBoolean initialized = new AtomicBoolean();

    private ServiceInitializer() {
    }

    public static void initialize(Context context) {
        initialized.compareAndSet(false, true);
    }
}
