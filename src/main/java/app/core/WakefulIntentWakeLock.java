package app.core;

import android.content.Context;
import android.os.PowerManager;

/**
 * Firebase's wake lock (the one its WakeLockHolder keeps for wakeful intents) under the callers' name:
 * a partial wake lock; a is its lock, g its reference counting, a() acquires it for 60 s, c() releases it.
 */
public final class WakefulIntentWakeLock {
    public final Object a = new Object();
    public boolean g;
    private final PowerManager.WakeLock lock;

    public WakefulIntentWakeLock(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        lock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "wake:com.google.firebase.iid.WakeLockHolder");
    }

    public void a() {
        synchronized (a) {
            lock.setReferenceCounted(g);
            lock.acquire(60_000L);
        }
    }

    public void c() {
        synchronized (a) {
            if (lock.isHeld()) {
                lock.release();
            }
        }
    }
}
