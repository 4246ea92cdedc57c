/*
 * Gives each name one ReentrantLock shared by every instance built with that name, and can add an
 * exclusive OS file lock on top. The mutex is always taken first and released last, so threads in
 * this process queue on it before touching the file, while the file lock orders separate
 * processes. acquire and release must be called as a pair on the same thread, since only the
 * holder of a ReentrantLock may unlock it.
 */
package app.core;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.HashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * One in-process lock per name, optionally backed by an OS-level lock on "&lt;name&gt;.lck".
 */
public final class NamedFileLock {
    public static final HashMap<String, Lock> LOCKS = new HashMap<>();
    public final boolean blocking;
    public final File lockFile;
    public FileChannel channel;
    public final Lock mutex;

    public NamedFileLock(String name, File file, boolean blocking) {
        this.blocking = blocking;
        // With no directory, lockFile is null and any file locking in acquire falls back to
        // holding the mutex alone.
        this.lockFile = file != null ? new File(file, name.concat(".lck")) : null;
        // LOCKS is a plain HashMap, so each lookup and insert happens inside this synchronized
        // block, and two callers with the same name get the same lock.
        synchronized (LOCKS) {
            HashMap<String, Lock> hashMap = LOCKS;
            Lock lock = hashMap.get(name);
            if (lock == null) {
                lock = new ReentrantLock();
                hashMap.put(name, lock);
            }
            this.mutex = lock;
        }
    }

    public final void acquire(boolean shared) {
        this.mutex.lock();
        // Only a true argument adds the file lock; channel.lock blocks until the whole file is
        // locked exclusively.
        if (shared) {
            File file = this.lockFile;
            try {
                if (file == null) {
                    throw new IOException("No lock directory was provided.");
                }
                File parentFile = file.getParentFile();
                if (parentFile != null) {
                    parentFile.mkdirs();
                }
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                FileChannel channel = fileOutputStream.getChannel();
                try {
                    channel.lock();
                } catch (IOException e) {
                    fileOutputStream.close();
                    throw e;
                }
                this.channel = channel;
            } catch (IOException ignored) {
                this.channel = null;
            }
        }
    }

    public final void release() {
        try {
            FileChannel fileChannel = this.channel;
            if (fileChannel != null) {
                fileChannel.close();
            }
        } catch (IOException ignored) {
        }
        // The mutex is unlocked even when closing the channel fails; closing the channel also
        // releases its file lock.
        this.mutex.unlock();
    }
}
