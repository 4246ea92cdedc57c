package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The pre-release switch of the check-update rows (kind 0): hands the new value to the host. */
public final class ActionLambda2 implements Function1 {
    public final Host host;
    public final int kind;

    public ActionLambda2(Host host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object checked) {
        host.setPreRelease(((Boolean) checked).booleanValue());
        return Unit.INSTANCE;
    }
}
