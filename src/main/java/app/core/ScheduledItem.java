/*
 * A QueueEntry that adds a mutable EntryConfig and a long timestamp.
 */
package app.core;

public final class ScheduledItem extends QueueEntry {
    public EntryConfig config;
    public long timestampNanos;
}
