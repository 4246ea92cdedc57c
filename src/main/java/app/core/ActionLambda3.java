package app.core;

import kotlin.Unit;

/** The check-for-update row's click (kind 0): asks the host to check. */
public final class ActionLambda3 implements ValueSupplier {
    public final Host host;
    public final int kind;

    public ActionLambda3(Host host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        host.checkForUpdate();
        return Unit.INSTANCE;
    }
}
