package app.core;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

/** Threads from another factory that run at the given Android thread priority. */
public final class PriorityThreadFactory implements ThreadFactory {
    public final int priority;
    public final ThreadFactory factory;

    public PriorityThreadFactory(int priority, ThreadFactory factory) {
        this.priority = priority;
        this.factory = factory;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return factory.newThread(() -> {
            Process.setThreadPriority(priority);
            runnable.run();
        });
    }
}
