package app.core;

import kotlin.jvm.functions.Function1;

/** The configs list's first sort key: false (first) for the selected config, true for the rest. */
public final class SortKeySelector implements Function1 {
    public final String selectedId;
    public final int kind;

    public SortKeySelector(String selectedId, int kind) {
        this.selectedId = selectedId;
        this.kind = kind;
    }

    /** Kind 27: the APK options' first sort key, false (first) for the option built for this device's ABI. */
    public SortKeySelector(int kind) {
        this(null, kind);
    }

    @Override
    public Object invoke(Object entry) {
        if (kind == 27) return !((com.belvetec.ang.dto.ApkAssetOption) entry).isDeviceMatch();
        return !((ServerEntry) entry).guid.equals(selectedId);
    }
}
