package app.core;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The home's configs tab under the name ScreenContent calls it by (its body is HomeTabs.configs);
 * ProfileItemParser extends it (an R8-merged holder).
 */
public class BitPatternData {
    protected BitPatternData() {
    }

    public static void configScreen(UpdateUiState state, List servers, Function1 onItem, Function1 onSearch, Function1 onBucket,
            Function1 onToggleBulk, ValueSupplier onClearBulk, ValueSupplier onDeleteBulk, ValueSupplier onTestDelays,
            ValueSupplier onSortByDelay, Function1 onInput, ValueSupplier onScan, androidx.compose.runtime.Composer composer, int flags) {
        HomeTabs.configs(state, servers, onItem, onSearch, onBucket, onToggleBulk, onClearBulk, onDeleteBulk, onTestDelays,
                onSortByDelay, onInput, onScan, composer, flags);
    }
}
