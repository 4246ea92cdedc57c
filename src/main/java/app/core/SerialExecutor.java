/*
 * Runs submitted commands one at a time on a delegate executor. Each execute wraps the command,
 * queues the wrapper under the lock and starts it only when nothing is active; scheduleNext then
 * polls the next wrapper into active and hands it to the delegate. The constructor chosen fixes
 * mode (0, 1 or 2), which selects the wrapper class and the type the delegate is called through.
 * When the queue is empty, scheduleNext sets active to null, so the next execute starts its task
 * at once.
 */
package app.core;

import java.util.ArrayDeque;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class SerialExecutor implements Executor {

    public final Object lock;
    public final ArrayDeque tasks;
    public Runnable active;
    public final int mode;
    public final Executor delegate;

    public SerialExecutor(ExecutorService delegate) {
        this.mode = 1;
        this.delegate = delegate;
        this.tasks = new ArrayDeque();
        this.lock = new Object();
    }

    public SerialExecutor(TaskExecutor delegate) {
        this.mode = 0;
        this.lock = new Object();
        this.tasks = new ArrayDeque();
        this.delegate = delegate;
    }

    public SerialExecutor(Executor delegate) {
        this.mode = 2;
        // getClass throws NullPointerException for a null delegate, so this constructor fails at
        // construction rather than on first use.
        delegate.getClass();
        this.delegate = delegate;
        this.tasks = new ArrayDeque();
        this.lock = new Object();
    }

    @Override
    public final void execute(Runnable command) {
        switch (this.mode) {
            case 0:
                synchronized (this.lock) {
                    this.tasks.add(new TaskRunnable(2, this, command));
                    // Only the first command after an idle period calls scheduleNext; later ones
                    // wait in the queue while active is set.
                    if (this.active == null) {
                        this.scheduleNext();
                    }
                }
                break;
            case 1:
                synchronized (this.lock) {
                    this.tasks.add(new QueuedRunnable(13, this, command));
                    if (this.active == null) {
                        this.scheduleNext();
                    }
                }
                break;
            default:
                // This mode rejects a null command before queuing it; the other modes do not check
                // it here.
                Objects.requireNonNull(command);
                synchronized (this.lock) {
                    this.tasks.offer(new CommandRunnable(11, command, this));
                    if (this.active == null) {
                        this.scheduleNext();
                    }
                }
        }

    }

    public final void scheduleNext() {
        switch (this.mode) {
            case 0:
                synchronized (this.lock) {
                    // Polling and assigning in one step keeps active equal to what was handed out,
                    // or null when the queue is empty.
                    Runnable next =
                            this.active = (Runnable) this.tasks.poll();
                    if (next != null) {
                        ((TaskExecutor) this.delegate).execute(next);
                    }
                }
                break;
            case 1:
                Runnable next = (Runnable) this.tasks.poll();
                this.active = next;
                if (next != null) {
                    ((ExecutorService) this.delegate).execute(next);
                }
                break;
            default:
                synchronized (this.lock) {
                    Object polled = this.tasks.poll();
                    Runnable task = this.active = (Runnable) polled;
                    if (polled != null) {
                        this.delegate.execute(task);
                    }
                }
        }
    }
}
