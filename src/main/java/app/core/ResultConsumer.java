/*
 * Callback taking one untyped value; implementers cast it to the type they expect.
 */
package app.core;

public interface ResultConsumer {
    void accept(Object t);
}
