/*
 * Exposes DEFAULT_INDEX, set to 0 during class initialization, when a four-slot ThreadLocal array
 * is also filled.
 */
package app.core;

public abstract class ThreadLocalPool {
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
        ThreadLocal[] threadLocalArr = new ThreadLocal[4];
        for (int i = 0; i < 4; i++) {
            threadLocalArr[i] = new ThreadLocal<>();
        }
    }
}
