/*
 * Contract for something that can be shut down and asked if it is.
 */
package app.core;

public interface Stoppable {
    boolean isShutdown();

    void shutdown();
}
