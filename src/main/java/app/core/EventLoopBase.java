/*
 * Base for an event loop that keeps a lazily created FIFO queue of tasks and a single use count.
 * Subclasses supply shutdown and the next delay.
 */
package app.core;

public abstract class EventLoopBase extends TaskDispatcher {
    public static final int DEFAULT_FLAGS;
    public long pendingCount;
    public TaskQueue pendingTasks;
    public boolean closeRequested;

    public abstract void shutdown();

    @Override
    public final TaskDispatcher withParallelism(int i) {
        CoroutineIntrinsics.validateParallelism(i);
        return this;
    }

    public final void releaseRef(boolean z) {
        // A true flag counts in units of 4294967296 (2^32) and false in units of 1, so both kinds
        // share one long. Once a non-flagged acquire has set closeRequested, the loop shuts down
        // when the total falls to zero or below.
        pendingCount -= z ? 4294967296L : 1L;
        if (pendingCount <= 0 && closeRequested) {
            shutdown();
        }
    }

    public final void enqueue(QueuedTask taskDispatcher) {
        TaskQueue deque = pendingTasks;
        if (deque == null) {
            deque = new TaskQueue();
            pendingTasks = deque;
        }
        deque.addLast(taskDispatcher);
    }

    public abstract long nextDelay();

    public final void acquireRef(boolean z) {
        pendingCount += z ? 4294967296L : 1L;
        if (!z) {
            closeRequested = true;
        }
    }

    public final boolean runNextTask() {
        if (pendingTasks != null) {
            TaskQueue deque = pendingTasks;
            // Takes from the head, so tasks run in the order enqueue added them. Returns false
            // when there is no queue or it is empty.
            QueuedTask taskDispatcher = (QueuedTask) ((deque == null || deque.isEmpty()) ? null : deque.removeFirst());
            if (taskDispatcher != null) {
                taskDispatcher.run();
                return true;
            }
        }
        return false;
    }

    static {
        DEFAULT_FLAGS = 0;
    }
}
