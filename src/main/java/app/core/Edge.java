/*
 * Enumerates two constants, Start and End, with an empty constructor.
 */
package app.core;

public enum Edge {
    Start,
    End;

    Edge() {}
}
