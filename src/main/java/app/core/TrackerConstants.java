/*
 * Sets defaultLevel to 0 and logs "ConstraintTracker" once when the class loads.
 */
package app.core;

public abstract class TrackerConstants {
    public static final int defaultLevel;

    static {
        defaultLevel = 0;
        LogUtils.info("ConstraintTracker");
    }
}
