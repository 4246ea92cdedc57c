package app.core;

import androidx.work.Logger;

/** WorkManager's log tags (Logger.tagWithPrefix): TAG is the Data tag. */
public final class WorkLog {
    public static final String TAG = Logger.tagWithPrefix("Data");

    private WorkLog() {
    }

    public static String tag(String name) {
        return Logger.tagWithPrefix(name);
    }
}
