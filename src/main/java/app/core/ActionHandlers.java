package app.core;

import androidx.activity.compose.BackHandlerKt;

/** register = activity-compose BackHandler(enabled, onBack); bit 1 of defaults means enabled = true. */
public final class ActionHandlers {
    private ActionHandlers() {
    }

    @SuppressWarnings("unchecked")
    public static void register(boolean enabled, ValueSupplier onBack, Composer composer, int changed, int defaults) {
        BackHandlerKt.BackHandler((defaults & 1) != 0 || enabled, onBack, composer, changed & 0x7e, 0);
    }
}
