package app.core;

/**
 * The home's connection tab (UiHelpers2.homeScreen) under the name its restart lambda,
 * {@link PrivacyBottomSheetContent}, calls: its body (HomeTabs.home) in a restart group that the
 * lambda restarts with the same arguments.
 */
public final class PrivacyComposables {
    private PrivacyComposables() {
    }

    /** An empty composable slot (the servers scaffold's floating button). */
    public static final kotlin.jvm.functions.Function2 emptySlot = (composer, changed) -> kotlin.Unit.INSTANCE;

    public static void bottomSheetContext(MainUiState2 config, ValueSupplier onConnect, ValueSupplier onRetry, ValueSupplier onStop,
            ValueSupplier onCancel, ValueSupplier onInfo, ValueSupplier onRefreshAccount, ValueSupplier onTestLatency, ValueSupplier onConfigs,
            androidx.compose.runtime.Composer composer, int flags) {
        xq1 restart = Composer.of(composer).startRestartGroup(-1573411906);
        HomeTabs.home(config.state, onConnect, onRetry, onStop, onCancel, onInfo, onRefreshAccount, onTestLatency, onConfigs, restart, flags);
        ju3 scope = restart.endRestartGroup();
        if (scope != null) {
            scope.block = new PrivacyBottomSheetContent(config, onConnect, onRetry, onStop, onCancel, onInfo, onRefreshAccount, onTestLatency,
                    onConfigs, flags);
        }
    }
}
