/*
 * Keeps the `WorkDatabase` passed at construction, along with a log tag made for this class.
 */
package app.core;

import androidx.work.impl.WorkDatabase;

public final class WorkProgressUpdater {
    public static final String tag = LogUtils.createTag("WorkProgressUpdater");

    public final WorkDatabase database;

    public WorkProgressUpdater(WorkDatabase database, WorkTaskRunner taskRunner) {
        this.database = database;
    }
}
