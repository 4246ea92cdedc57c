/*
 * EntryHandler taking six Object arguments and returning an Object.
 */
package app.core;

public interface SixArgFunction extends EntryHandler {
    Object invoke(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth);
}
