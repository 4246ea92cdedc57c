/*
 * Declares one no-argument, void close() method for implementers to provide.
 */
package app.core;

public interface Closable {
    void close();
}
