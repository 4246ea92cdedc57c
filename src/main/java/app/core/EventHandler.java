/*
 * Callback contract that receives an event together with an associated value.
 */
package app.core;

public interface EventHandler {
    void handle(Event event, Object value);
}
