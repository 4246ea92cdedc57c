/*
 * Closeable database helper that reports its database name, opens the database for writing and
 * switches write-ahead logging on or off.
 */
package app.core;

import java.io.Closeable;

public interface SupportDatabaseHelper extends Closeable {
    String getDatabaseName();

    SupportDatabase getWritableDatabase();

    void setWriteAheadLoggingEnabled(boolean enabled);
}
