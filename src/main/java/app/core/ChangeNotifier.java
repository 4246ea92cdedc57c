package app.core;

/**
 * Hands changed values to the observers that wait for them. running guards delivery against
 * re-entry; lock guards the entries.
 */
public final class ChangeNotifier {
    public final Object lock = new Object();
    public boolean running;
    public final EntryList slotTable = new EntryList();

    /** True while some observer still has changed values waiting. */
    public boolean hasPendingWork() {
        synchronized (lock) {
            for (int i = 0; i < slotTable.count; i++) {
                if (!((ScopeEntry) slotTable.slots[i]).table.isEmpty()) {
                    return true;
                }
            }
            return false;
        }
    }
}
