/*
 * Lists five thread states; ordinal() follows the declared order.
 */
package app.core;

public enum ThreadState
{
    CPU_ACQUIRED,
    BLOCKING,
    PARKING,
    DORMANT,
    TERMINATED;

    private ThreadState()
    {
    }
}
