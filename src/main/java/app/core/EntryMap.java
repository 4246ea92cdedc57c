/*
 * ViewModelBase holding a raw-typed, insertion-ordered map of entries.
 */
package app.core;

import java.util.LinkedHashMap;

public final class EntryMap extends ViewModelBase {
    public final LinkedHashMap entries = new LinkedHashMap();
}
