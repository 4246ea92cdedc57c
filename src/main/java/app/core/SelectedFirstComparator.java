package app.core;

import java.util.Comparator;

/** Orders the configs list: kind 0 puts the selected config first and keeps the others in order. */
public final class SelectedFirstComparator implements Comparator<ServerEntry> {
    public final String selectedId;
    public final int kind;

    public SelectedFirstComparator(String selectedId, int kind) {
        this.selectedId = selectedId;
        this.kind = kind;
    }

    @Override
    public int compare(ServerEntry a, ServerEntry b) {
        return Boolean.compare(!a.guid.equals(this.selectedId), !b.guid.equals(this.selectedId));
    }
}
