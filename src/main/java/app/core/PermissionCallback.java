package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Run when a permission MainActivity asks for is granted. Kind 18 (notifications) and 19 (local
 * network) need nothing more: what needed them goes on by itself.
 */
public final class PermissionCallback implements Function0<Object> {
    public final int kind;

    public PermissionCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
