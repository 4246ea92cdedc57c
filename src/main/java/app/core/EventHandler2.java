/*
 * Callback that receives a single event data object to handle.
 */
package app.core;

public interface EventHandler2 {
    void handle(EventData jsonEvent);
}
