/*
 * Holds the server form's fields and switches and runs the save when invoked. invoke forwards to
 * getValue2, which returns Unit on every path. A blank address, or a port that is not a positive
 * integer for any type but HYSTERIA2, makes it call ServerScreen.U with the matching label and
 * stop. Otherwise it passes ServerScreen.g's result, built from the flags and fields, to a new tb,
 * which iz2.N receives with the captured scope. The constructor only stores references, so address
 * and port values are read when getValue2 runs.
 */
package app.core;

import android.content.Context;

import com.quietstorm.ng.R;
import com.belvetec.ang.dto.entities.ProfileItem;
import kotlin.Unit;

public final class ProfileSaveAction implements ValueSupplier {
    /**
     * Read in getValue2 and cast to String; a value that is not a String there throws
     * ClassCastException.
     */
    public final oy2 addressField;
    public final oy2 aliasField;
    public final oy2 alpnField;
    public final oy2 alterIdField;
    /**
     * The six boolean flags (useTls, allowInsecure, mux, fragment, sniffing, udp) are copied at
     * construction and head ServerScreen.g's argument list in that order.
     */
    public final boolean allowInsecureFlag;
    public final Context context;
    public final oy2 certField;
    public final oy2 congestionField;
    public final oy2 dnsField;
    public final oy2 downMbpsField;
    public final boolean enableFragmentFlag;
    public final boolean enableMuxFlag;
    public final boolean enableSniffingFlag;
    public final boolean enableUdpFlag;
    public final oy2 encryptionField;
    /**
     * Passed twice: as ServerScreen.g's final argument and again directly to tb.
     */
    public final oy2 errorField;
    public final oy2 extraField;
    public final oy2 fingerprintField;
    public final oy2 flowField;
    public final oy2 headerTypeField;
    public final oy2 hopIntervalField;
    public final oy2 hostField;
    public final oy2 keyField;
    public final oy2 loadingField;
    public final oy2 mtuField;
    public final oy2 networkField;
    public final oy2 obfsField;
    public final oy2 obfsPasswordField;
    /**
     * Not passed to ServerScreen.g; only tb receives it, beside context.
     */
    public final oy2 onSaveField;
    public final oy2 passwordField;
    public final oy2 pathField;
    public final oy2 pinSha256Field;
    /**
     * Cast to String and parsed in getValue2 unless serverType is HYSTERIA2.
     */
    public final oy2 portField;
    public final oy2 portHoppingField;
    /**
     * Passed to ServerScreen.g right after the six flags.
     */
    public final ProfileItem profileItem;
    public final oy2 publicKeyField;
    public final oy2 remarksField;
    public final oy2 routingField;
    public final oy2 securityField;
    public final oy2 serverNameField;
    /**
     * The or0 handed to iz2.N as its first argument when the save goes ahead.
     */
    public final or0 scope;
    public final oy2 shortIdField;
    public final oy2 sniField;
    public final oy2 spiderXField;
    /**
     * Only compared against HYSTERIA2, to decide whether the port must parse.
     */
    public final ConfigType serverType;
    public final oy2 ssPluginField;
    public final oy2 ssPluginOptsField;
    public final oy2 subExtraField;
    public final oy2 subFlagField;
    public final oy2 subIdField;
    public final oy2 subNameField;
    public final oy2 subSortField;
    public final oy2 subTagField;
    public final oy2 subUrlField;
    public final oy2 transportField;
    public final oy2 upMbpsField;
    public final oy2 userIdField;
    public final boolean useTlsFlag;
    public final oy2 uuidField;

    /**
     * Parameter order differs from ServerScreen.g's. Here address and port come before userIdField
     * and the flags come last, while g takes the flags first and userIdField before the address. A
     * new field therefore needs its own slot in both lists.
     */
    public ProfileSaveAction(Context context, ProfileItem profileItem, or0 scope, ConfigType serverType,
                              oy2 addressField, oy2 portField,
                              oy2 userIdField, oy2 passwordField, oy2 encryptionField, oy2 networkField,
                              oy2 headerTypeField, oy2 hostField, oy2 pathField, oy2 sniField, oy2 alpnField,
                              oy2 fingerprintField, oy2 publicKeyField, oy2 shortIdField, oy2 spiderXField,
                              oy2 flowField, oy2 securityField, oy2 transportField,
                              oy2 mtuField, oy2 congestionField, oy2 obfsField, oy2 obfsPasswordField,
                              oy2 upMbpsField, oy2 downMbpsField,
                              oy2 portHoppingField, oy2 hopIntervalField, oy2 pinSha256Field,
                              oy2 remarksField, oy2 aliasField, oy2 uuidField, oy2 alterIdField, oy2 ssPluginField, oy2 ssPluginOptsField,
                              oy2 dnsField, oy2 routingField, oy2 extraField,
                              oy2 certField, oy2 keyField, oy2 serverNameField,
                              oy2 subIdField, oy2 subNameField, oy2 subUrlField, oy2 subFlagField,
                              oy2 subExtraField, oy2 subTagField, oy2 subSortField,
                              oy2 loadingField, oy2 errorField, oy2 onSaveField,
                              boolean useTlsFlag, boolean allowInsecureFlag, boolean enableMuxFlag,
                              boolean enableFragmentFlag, boolean enableSniffingFlag, boolean enableUdpFlag) {
        this.context = context;
        this.serverType = serverType;
        this.scope = scope;
        this.addressField = addressField;
        this.portField = portField;
        this.useTlsFlag = useTlsFlag;
        this.allowInsecureFlag = allowInsecureFlag;
        this.enableMuxFlag = enableMuxFlag;
        this.enableFragmentFlag = enableFragmentFlag;
        this.enableSniffingFlag = enableSniffingFlag;
        this.enableUdpFlag = enableUdpFlag;
        this.profileItem = profileItem;
        this.userIdField = userIdField;
        this.passwordField = passwordField;
        this.encryptionField = encryptionField;
        this.networkField = networkField;
        this.headerTypeField = headerTypeField;
        this.hostField = hostField;
        this.pathField = pathField;
        this.sniField = sniField;
        this.alpnField = alpnField;
        this.fingerprintField = fingerprintField;
        this.publicKeyField = publicKeyField;
        this.shortIdField = shortIdField;
        this.spiderXField = spiderXField;
        this.flowField = flowField;
        this.securityField = securityField;
        this.transportField = transportField;
        this.mtuField = mtuField;
        this.congestionField = congestionField;
        this.obfsField = obfsField;
        this.obfsPasswordField = obfsPasswordField;
        this.upMbpsField = upMbpsField;
        this.downMbpsField = downMbpsField;
        this.portHoppingField = portHoppingField;
        this.hopIntervalField = hopIntervalField;
        this.pinSha256Field = pinSha256Field;
        this.remarksField = remarksField;
        this.aliasField = aliasField;
        this.uuidField = uuidField;
        this.alterIdField = alterIdField;
        this.ssPluginField = ssPluginField;
        this.ssPluginOptsField = ssPluginOptsField;
        this.dnsField = dnsField;
        this.routingField = routingField;
        this.extraField = extraField;
        this.certField = certField;
        this.keyField = keyField;
        this.serverNameField = serverNameField;
        this.subIdField = subIdField;
        this.subNameField = subNameField;
        this.subUrlField = subUrlField;
        this.subFlagField = subFlagField;
        this.subExtraField = subExtraField;
        this.subTagField = subTagField;
        this.subSortField = subSortField;
        this.loadingField = loadingField;
        this.errorField = errorField;
        this.onSaveField = onSaveField;
    }

    /** The save, as the editors' buttons call it (ValueSupplier's invoke). */
    @Override
    public final Object invoke() {
        return getValue2();
    }

    @Override
    public final Object getValue2() {
        oy2 address = addressField;
        // The result of km4.i0 on the address text decides the first early exit; the port is not
        // looked at when it is true.
        boolean addressBlank = km4.i0((String) address.getValue());
        Context context = this.context;
        // r85.a is the Unit returned from all three exits, so callers learn nothing about which
        // one was taken.
        Unit unit = r85.a;
        if (addressBlank) {
            // Reports with the address label resource and returns before the port check or any
            // save.
            ServerScreen.U(context, R.string.server_lab_address);
            return unit;
        }
        // HYSTERIA2 skips the port check, so its port text reaches ServerScreen.g even if it is
        // empty or non-numeric.
        if (serverType != ConfigType.HYSTERIA2) {
            // Kotlin's toIntOrNull gives 443 for "443" but null for "", " 443", "abc" or
            // "3000000000", which exceeds Int range.
            Integer port = kotlin.text.StringsKt.toIntOrNull((String) portField.getValue());
            // A null from toIntOrNull counts as 0 and is rejected like zero and negative ports. No upper
            // bound is applied, so 70000 passes.
            if ((port != null ? port.intValue() : 0) <= 0) {
                ServerScreen.U(context, R.string.server_lab_port);
                return unit;
            }
        }
        // Reached only after both checks pass. The local address is the same addressField object.
        // errorField goes both into ServerScreen.g and to tb, and the other tb and iz2.N arguments
        // are constants.
        iz2.N(scope, null, null, new tb(context, onSaveField, ServerScreen.g(useTlsFlag, allowInsecureFlag, enableMuxFlag, enableFragmentFlag, enableSniffingFlag, enableUdpFlag, profileItem, userIdField, address, portField, passwordField, encryptionField, networkField, headerTypeField, hostField, pathField, sniField, alpnField, fingerprintField, publicKeyField, shortIdField, spiderXField, flowField, securityField, transportField, mtuField, congestionField, obfsField, obfsPasswordField, upMbpsField, downMbpsField, portHoppingField, hopIntervalField, pinSha256Field, remarksField, aliasField, uuidField, alterIdField, ssPluginField, ssPluginOptsField, dnsField, routingField, extraField, certField, keyField, serverNameField, subIdField, subNameField, subUrlField, subFlagField, subExtraField, subTagField, subSortField, loadingField, errorField), errorField, null, 26), 3);
        return unit;
    }
}
