/*
 * The emit contract receives content, the composer that runs it and an int argument.
 */
package app.core;

public interface ContentEmitter {
    void emit(Content content, UiComposer composer, int i);
}
