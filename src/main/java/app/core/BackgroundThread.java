/*
 * Thread whose constructor picks its behavior. The name-only form loops, draining the shared
 * TaskQueue under its static lock until it polls the sentinel. The Runnable form lowers its own
 * priority and runs the target.
 */
package app.core;

import java.util.concurrent.locks.ReentrantLock;

public final class BackgroundThread extends Thread {
    public final int mode;

    public BackgroundThread(String name) {
        super(name);
        this.mode = 0;
    }

    public BackgroundThread(Runnable target, String name) {
        super(target, name);
        this.mode = 1;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                while (true) {
                    try {
                        while (true) {
                            ReentrantLock lock = TaskQueue.lock;
                            lock.lock();
                            TaskQueue item;
                            try {
                                item = QueueUtils.poll();
                                // Polling the sentinel clears it and ends the thread. Other items
                                // run only after the lock is released, so other threads can poll
                                // in the meantime.
                                if (item == TaskQueue.sentinel) {
                                    TaskQueue.sentinel = null;
                                    return;
                                }
                            } finally {
                                lock.unlock();
                            }
                            if (item != null) {
                                item.execute();
                            }
                        }
                    } catch (InterruptedException e) {
                        // Interruptions are ignored; keep waiting.
                    }
                }
            default:
                // On Android's thread priority scale, higher numbers run less urgently.
                android.os.Process.setThreadPriority(10);
                super.run();
                return;
        }
    }
}
