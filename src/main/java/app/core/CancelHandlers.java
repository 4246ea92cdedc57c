package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * What a cancelled waiter of VpnConnector stops: the start task (startVpn) or the scan (prepareVpn).
 */
public final class CancelHandlers {
    public static final Function1<Throwable, Unit> startCancelled = cause -> {
        VpnStarter.cancel();
        return Unit.INSTANCE;
    };

    public static final Function1<Throwable, Unit> scanCancelled = cause -> {
        CloudflareScanner.INSTANCE.cancelScan();
        return Unit.INSTANCE;
    };

    private CancelHandlers() {
    }
}
