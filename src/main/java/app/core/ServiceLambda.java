/*
 * Supplier over a VPN service, chosen by $action: 0 returns the service's status, and any other
 * value shuts the service down and returns Unit.
 */
package app.core;

import com.belvetec.ang.service.CoreVpnService;

public final class ServiceLambda implements ValueSupplier {
    public final int $action;
    public final CoreVpnService this$0;

    public ServiceLambda(CoreVpnService coreVpnService, int i) {
        this.$action = i;
        this.this$0 = coreVpnService;
    }

    @Override
    public final Object invoke() {
        int i = this.$action;
        CoreVpnService coreVpnService = this.this$0;
        switch (i) {
            case 0:
                // The status is read each time the supplier is called, not when the supplier is
                // built.
                return coreVpnService.status;
            default:
                int mode = CoreVpnService.mode;
                coreVpnService.shutdown();
                return UnitResult.INSTANCE;
        }
    }
}
