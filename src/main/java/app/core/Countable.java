/*
 * Declares one method, count(), which returns an int from implementors.
 */
package app.core;

public interface Countable
{
    int count();
}
