/*
 * Immutable value that pairs a V2Ray routing balancer with its optional observatory and burst
 * observatory settings, with value-based equality, hashing and a readable string form.
 */
package app.core;

import com.belvetec.ang.dto.V2rayConfig;

public final class BalancerStrategy {
    /**
     * Treated as required: equals and hashCode call methods on it directly, while the two
     * observatory fields may be null.
     */
    public final V2rayConfig.RoutingBean.BalancerBean balancer;
    public final V2rayConfig.ObservatoryObject observatory;
    public final V2rayConfig.BurstObservatoryObject burstObservatory;

    public BalancerStrategy(V2rayConfig.RoutingBean.BalancerBean balancerBean, V2rayConfig.ObservatoryObject observatoryObject, V2rayConfig.BurstObservatoryObject burstObservatoryObject) {
        this.balancer = balancerBean;
        this.observatory = observatoryObject;
        this.burstObservatory = burstObservatoryObject;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof BalancerStrategy) {
                BalancerStrategy balancerStrategy = (BalancerStrategy) obj;
                // Balancer equality is checked first and the two observatory fields go through
                // AppUtils.objectsEqual; all three must match for the objects to be equal.
                if (!this.balancer.equals(balancerStrategy.balancer) || !AppUtils.objectsEqual(this.observatory, balancerStrategy.observatory) || !AppUtils.objectsEqual(this.burstObservatory, balancerStrategy.burstObservatory)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.balancer.hashCode() * 31;
        V2rayConfig.ObservatoryObject observatoryObject = this.observatory;
        int i = 0;
        // Combines the three hashes with the usual 31 multiplier and counts a null field as 0; for
        // example, balancer hash 2, a null observatory and burst hash 5 give (2*31+0)*31+5 = 1927.
        int hashCode2 = (hashCode + (observatoryObject == null ? 0 : observatoryObject.hashCode())) * 31;
        V2rayConfig.BurstObservatoryObject burstObservatoryObject = this.burstObservatory;
        if (burstObservatoryObject != null) {
            i = burstObservatoryObject.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public final String toString() {
        // Produces text such as BalancerStrategy(balancer=..., observatory=null,
        // burstObservatory=...), using each field's own toString and printing a missing
        // observatory as null.
        StringBuilder sb = new StringBuilder("BalancerStrategy(balancer=");
        sb.append(this.balancer);
        sb.append(", observatory=");
        sb.append(this.observatory);
        sb.append(", burstObservatory=");
        sb.append(this.burstObservatory);
        sb.append(')');
        return sb.toString();
    }
}
