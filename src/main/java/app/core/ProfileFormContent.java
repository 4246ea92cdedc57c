/*
 * Builds the rows of a profile editing form: j receives a df2 list scope and appends rows to it
 * one after another, each wrapped in a qj0 with its own fixed int key. Which rows appear depends
 * on the protocol, seven flags fixed at construction, and the values the network and security
 * slots hold when j runs. The form state lives in the oy2 slots and lists passed to the
 * constructor. This class reads only the two selector slots and hands the rest on to row content
 * objects, several of which share a slot. The tls branch ends with a SecuritySettingsContent row
 * that receives nearly every slot and flag.
 */
package app.core;

import android.content.Context;

import com.belvetec.ang.dto.entities.ProfileItem;

import java.util.List;

/**
 * Implements hp1 through j; every field is final, so any change in the form comes from the values
 * inside the slots, not from this object.
 */
public final class ProfileFormContent implements hp1 {
    /**
     * Compared only with HYSTERIA2 in j, where it drops the host row; it is also passed on to
     * SecuritySettingsContent.
     */
    public final ConfigType protocol;
    /**
     * The seven flags are fixed at construction and j combines them to choose rows; all of them
     * except the sniffing flag are also passed to SecuritySettingsContent.
     */
    public final boolean isMultiplexEnabled;
    public final boolean isSniffingEnabled;
    public final boolean isFragmentEnabled;
    public final boolean isXhttpMode;
    public final boolean isGrpcMode;
    public final boolean isKcpMode;
    public final boolean hasHeaderFields;

    /**
     * Type choices for each network; j picks one of these four by the network slot value and shows
     * the type row only when the picked list has more than one entry.
     */
    public final List tcpItems;
    public final List kcpItems;
    public final List grpcItems;
    public final List xhttpItems;
    /**
     * The slots hold the editable values, and one slot object may back several rows: pathSlot
     * serves the grpc, kcp and flagged branches.
     */
    public final oy2 nameSlot;
    public final oy2 remarksSlot;
    public final oy2 hostSlot;
    public final oy2 pathSlot;
    public final oy2 sniffingSlot;
    public final List headerItems;
    public final oy2 headerValueSlot;
    public final oy2 tlsSlot;
    public final List wsItems;
    /**
     * This is the target of both the multiplex and the fragment option lists, so when both flags
     * are set, two rows edit the same value.
     */
    public final oy2 serviceNameSlot;
    public final List grpcModeItems;
    public final oy2 fingerprintSlot;
    public final oy2 alpnSlot;
    public final oy2 publicKeySlot;
    public final oy2 shortIdSlot;
    public final oy2 spiderXSlot;
    public final oy2 mldsaSlot;
    public final oy2 allowInsecureSlot;
    public final oy2 portSlot;
    public final oy2 sniSlot;
    public final oy2 fragmentSlot;
    public final oy2 muxSlot;
    public final List securityItems;
    /**
     * Read as a String in j at each network-dependent check; it is also the target of the security
     * option list and is handed to the type, mtu and tti rows.
     */
    public final oy2 networkSlot;
    public final oy2 typeSlot;
    public final oy2 mtuSlot;
    public final oy2 ttiSlot;
    public final oy2 xhttpPathSlot;
    public final oy2 kcpHeaderSlot;
    public final oy2 kcpSeedSlot;
    public final oy2 flowSlot;
    public final List wsHeaderItems;
    public final oy2 wsHostSlot;
    public final List transportItems;
    /**
     * Read as a String in j; it is the target of the transport option list and gates the alias,
     * certificate, tls and reality rows.
     */
    public final oy2 securitySlot;
    public final oy2 aliasSlot;
    public final List certItems;
    public final oy2 certSlot;
    public final oy2 keySlot;
    public final List realityItems;
    public final oy2 realitySlot;
    public final oy2 realityKeySlot;
    public final oy2 realityIdSlot;
    public final oy2 realitySpiderSlot;
    public final oy2 extraSlot;
    /**
     * Used in j only to build SecuritySettingsContent, along with profileItem and editorState.
     */
    public final Context context;
    public final oy2 serverNameSlot;
    public final oy2 passwordSlot;
    public final oy2 uuidSlot;
    public final oy2 encryptionSlot;
    public final oy2 profileMode;
    public final oy2 ruleSlot;
    public final oy2 dnsSlot;
    public final oy2 routeSlot;
    public final oy2 tlsFlowSlot;
    public final oy2 tlsAlpnSlot;
    public final oy2 tlsFingerprintSlot;
    public final ProfileItem profileItem;
    public final or0 editorState;
    public final oy2 notesSlot;

    /**
     * Stores every argument unchanged, with no null or consistency checks; a null list or slot
     * shows up only when j reaches the row that uses it.
     */
    public ProfileFormContent(
            ConfigType protocol,
            boolean isMultiplexEnabled,
            boolean isSniffingEnabled,
            boolean isFragmentEnabled,
            boolean isXhttpMode,
            boolean isGrpcMode,
            boolean isKcpMode,
            boolean hasHeaderFields,
            List tcpItems,
            List kcpItems,
            List grpcItems,
            List xhttpItems,
            oy2 nameSlot,
            oy2 remarksSlot,
            oy2 hostSlot,
            oy2 pathSlot,
            oy2 sniffingSlot,
            List headerItems,
            oy2 headerValueSlot,
            oy2 tlsSlot,
            List wsItems,
            oy2 serviceNameSlot,
            List grpcModeItems,
            oy2 fingerprintSlot,
            oy2 alpnSlot,
            oy2 publicKeySlot,
            oy2 shortIdSlot,
            oy2 spiderXSlot,
            oy2 mldsaSlot,
            oy2 allowInsecureSlot,
            oy2 portSlot,
            oy2 sniSlot,
            oy2 fragmentSlot,
            oy2 muxSlot,
            List securityItems,
            oy2 networkSlot,
            oy2 typeSlot,
            oy2 mtuSlot,
            oy2 ttiSlot,
            oy2 xhttpPathSlot,
            oy2 kcpHeaderSlot,
            oy2 kcpSeedSlot,
            oy2 flowSlot,
            List wsHeaderItems,
            oy2 wsHostSlot,
            List transportItems,
            oy2 securitySlot,
            oy2 aliasSlot,
            List certItems,
            oy2 certSlot,
            oy2 keySlot,
            List realityItems,
            oy2 realitySlot,
            oy2 realityKeySlot,
            oy2 realityIdSlot,
            oy2 realitySpiderSlot,
            oy2 extraSlot,
            Context context,
            oy2 serverNameSlot,
            oy2 passwordSlot,
            oy2 uuidSlot,
            oy2 encryptionSlot,
            oy2 profileMode,
            oy2 ruleSlot,
            oy2 dnsSlot,
            oy2 routeSlot,
            oy2 tlsFlowSlot,
            oy2 tlsAlpnSlot,
            oy2 tlsFingerprintSlot,
            ProfileItem profileItem,
            or0 editorState,
            oy2 notesSlot) {
        this.protocol = protocol;
        this.isMultiplexEnabled = isMultiplexEnabled;
        this.isSniffingEnabled = isSniffingEnabled;
        this.isFragmentEnabled = isFragmentEnabled;
        this.isXhttpMode = isXhttpMode;
        this.isGrpcMode = isGrpcMode;
        this.isKcpMode = isKcpMode;
        this.hasHeaderFields = hasHeaderFields;
        this.tcpItems = tcpItems;
        this.kcpItems = kcpItems;
        this.grpcItems = grpcItems;
        this.xhttpItems = xhttpItems;
        this.nameSlot = nameSlot;
        this.remarksSlot = remarksSlot;
        this.hostSlot = hostSlot;
        this.pathSlot = pathSlot;
        this.sniffingSlot = sniffingSlot;
        this.headerItems = headerItems;
        this.headerValueSlot = headerValueSlot;
        this.tlsSlot = tlsSlot;
        this.wsItems = wsItems;
        this.serviceNameSlot = serviceNameSlot;
        this.grpcModeItems = grpcModeItems;
        this.fingerprintSlot = fingerprintSlot;
        this.alpnSlot = alpnSlot;
        this.publicKeySlot = publicKeySlot;
        this.shortIdSlot = shortIdSlot;
        this.spiderXSlot = spiderXSlot;
        this.mldsaSlot = mldsaSlot;
        this.allowInsecureSlot = allowInsecureSlot;
        this.portSlot = portSlot;
        this.sniSlot = sniSlot;
        this.fragmentSlot = fragmentSlot;
        this.muxSlot = muxSlot;
        this.securityItems = securityItems;
        this.networkSlot = networkSlot;
        this.typeSlot = typeSlot;
        this.mtuSlot = mtuSlot;
        this.ttiSlot = ttiSlot;
        this.xhttpPathSlot = xhttpPathSlot;
        this.kcpHeaderSlot = kcpHeaderSlot;
        this.kcpSeedSlot = kcpSeedSlot;
        this.flowSlot = flowSlot;
        this.wsHeaderItems = wsHeaderItems;
        this.wsHostSlot = wsHostSlot;
        this.transportItems = transportItems;
        this.securitySlot = securitySlot;
        this.aliasSlot = aliasSlot;
        this.certItems = certItems;
        this.certSlot = certSlot;
        this.keySlot = keySlot;
        this.realityItems = realityItems;
        this.realitySlot = realitySlot;
        this.realityKeySlot = realityKeySlot;
        this.realityIdSlot = realityIdSlot;
        this.realitySpiderSlot = realitySpiderSlot;
        this.extraSlot = extraSlot;
        this.context = context;
        this.serverNameSlot = serverNameSlot;
        this.passwordSlot = passwordSlot;
        this.uuidSlot = uuidSlot;
        this.encryptionSlot = encryptionSlot;
        this.profileMode = profileMode;
        this.ruleSlot = ruleSlot;
        this.dnsSlot = dnsSlot;
        this.routeSlot = routeSlot;
        this.tlsFlowSlot = tlsFlowSlot;
        this.tlsAlpnSlot = tlsAlpnSlot;
        this.tlsFingerprintSlot = tlsFingerprintSlot;
        this.profileItem = profileItem;
        this.editorState = editorState;
        this.notesSlot = notesSlot;
    }

    /**
     * Casts o to df2, appends rows in a fixed order and returns r85.a. Example: with all seven
     * flags false, network "kcp" and security "tls", the rows are name, remarks, host (unless
     * HYSTERIA2), the security list, the kcp type list if kcpItems has more than one entry, mtu,
     * tti, kcp header, kcp seed, flow, the transport list, alias, the certificate list, key, the
     * reality list, reality key, id, spider and extra, and finally the SecuritySettingsContent
     * row.
     */
    @Override
    public final Object j(Object o) {
        df2 listScope = (df2) o;
        // The flags and the two selector slots are copied into locals, but networkSlot and
        // securitySlot are still read through getValue at every check, so each check sees the
        // value current during this call.
        boolean multiplexEnabled = this.isMultiplexEnabled;
        boolean sniffingEnabled = this.isSniffingEnabled;
        boolean fragmentEnabled = this.isFragmentEnabled;
        boolean xhttpMode = this.isXhttpMode;
        boolean grpcMode = this.isGrpcMode;
        boolean kcpMode = this.isKcpMode;
        boolean hasHeaderFields = this.hasHeaderFields;
        ConfigType protocol = this.protocol;
        oy2 networkSlot = this.networkSlot;
        oy2 securitySlot = this.securitySlot;

        qj0 item;

        // Name and remarks rows always come first; every row in j is added with the same
        // df2.J(listScope, null, item, 3) call.
        item = new qj0(-1652359194, new StateFieldContent(this.nameSlot, 2), true);

        df2.J(listScope, null, item, 3);

        item = new qj0(2143781327, new StateFieldContent(this.remarksSlot, 12), true);

        df2.J(listScope, null, item, 3);

        // Every protocol value except HYSTERIA2 gets a host row.
        if (protocol != ConfigType.HYSTERIA2) {
            item = new qj0(-2138373333, new StateFieldContent(this.hostSlot, 19), true);

            df2.J(listScope, null, item, 3);
        }

        // When none of the four flags is set, grpcMode and then kcpMode decide the extra rows,
        // with grpc winning if both are true. If any of the four is set, one FlaggedFieldContent
        // row replaces both branches.
        if (!multiplexEnabled && !sniffingEnabled && !fragmentEnabled && !xhttpMode) {
            if (grpcMode) {
                item = new qj0(-1910398875, new StateInputContent(this.pathSlot, 0), true);

                df2.J(listScope, null, item, 3);

                item = new qj0(-2103175538, new StateInputContent(this.sniffingSlot, 1), true);

                df2.J(listScope, null, item, 3);

                // In the grpc branch the option list of headerItems writes into headerValueSlot.
                item = new qj0(-7339987, new OptionListContent(0, this.headerItems, this.headerValueSlot), true);

                df2.J(listScope, null, item, 3);
            } else if (kcpMode) {
                // The kcp branch adds a tlsSlot row and a pathSlot row, both as StateFieldContent
                // rather than the StateInputContent used for grpc.
                item = new qj0(1153275878, new StateFieldContent(this.tlsSlot, 0), true);

                df2.J(listScope, null, item, 3);

                item = new qj0(960499215, new StateFieldContent(this.pathSlot, 1), true);

                df2.J(listScope, null, item, 3);
            }
        } else {
            // Only three of the four flags are passed in; multiplexEnabled sends control to this
            // branch but FlaggedFieldContent does not receive it.
            FlaggedFieldContent composable = new FlaggedFieldContent(sniffingEnabled, fragmentEnabled, xhttpMode, this.pathSlot);

            item = new qj0(-1768603410, composable, true);

            df2.J(listScope, null, item, 3);
        }

        // These rows are added independently of the branch above, so a set multiplex flag yields
        // both the flagged row and this option list.
        if (multiplexEnabled) {
            item = new qj0(-1059338284, new OptionListContent(1, this.wsItems, this.serviceNameSlot), true);

            df2.J(listScope, null, item, 3);
        }

        if (fragmentEnabled) {
            item = new qj0(-1626250317, new OptionListContent(2, this.grpcModeItems, this.serviceNameSlot), true);

            df2.J(listScope, null, item, 3);
        }

        // A set hasHeaderFields adds six consecutive field rows, using StateFieldContent variants
        // 3 to 8.
        if (hasHeaderFields) {
            item = new qj0(2101804946, new StateFieldContent(this.fingerprintSlot, 3), true);

            df2.J(listScope, null, item, 3);

            item = new qj0(890432507, new StateFieldContent(this.alpnSlot, 4), true);

            df2.J(listScope, null, item, 3);

            item = new qj0(-2066042534, new StateFieldContent(this.publicKeySlot, 5), true);

            df2.J(listScope, null, item, 3);

            item = new qj0(-727550279, new StateFieldContent(this.shortIdSlot, 6), true);

            df2.J(listScope, null, item, 3);

            item = new qj0(610941976, new StateFieldContent(this.spiderXSlot, 7), true);

            df2.J(listScope, null, item, 3);

            item = new qj0(1949434231, new StateFieldContent(this.mldsaSlot, 8), true);

            df2.J(listScope, null, item, 3);
        }

        // A set xhttpMode adds five field rows; variant 12 is skipped here because the remarks row
        // already uses it.
        if (xhttpMode) {
            item = new qj0(1534892913, new StateFieldContent(this.allowInsecureSlot, 9), true);

            df2.J(listScope, null, item, 3);

            item = new qj0(323520474, new StateFieldContent(this.portSlot, 10), true);

            df2.J(listScope, null, item, 3);

            item = new qj0(1662012729, new StateFieldContent(this.sniSlot, 11), true);

            df2.J(listScope, null, item, 3);

            item = new qj0(-1294462312, new StateFieldContent(this.fragmentSlot, 13), true);

            df2.J(listScope, null, item, 3);

            item = new qj0(44029943, new StateFieldContent(this.muxSlot, 14), true);

            df2.J(listScope, null, item, 3);
        }

        // This list is bound to networkSlot, the same slot read just below to pick the type list,
        // and it is always shown.
        item = new qj0(1576869294, new OptionListContent(3, this.securityItems, networkSlot), true);

        df2.J(listScope, null, item, 3);

        // The selectable types depend on the chosen network
        List networkList;
        // Any value that matches none of the four names under l62.q, "ws" included, falls back to
        // kg0.F("---").
        String network = (String) networkSlot.getValue();
        if (l62.q(network, "tcp")) {
            networkList = this.tcpItems;
        } else if (l62.q(network, "kcp")) {
            networkList = this.kcpItems;
        } else if (l62.q(network, "grpc")) {
            networkList = this.grpcItems;
        } else if (l62.q(network, "xhttp")) {
            networkList = this.xhttpItems;
        } else {
            networkList = kg0.F("---");
        }

        // The type row needs at least two entries. For example, a tcpItems list of two adds the
        // row, while a single-entry list adds nothing.
        if (networkList.size() > 1) {
            item = new qj0(967980880, new ListSelectionContent(networkList, this.typeSlot, networkSlot, 8), true);

            df2.J(listScope, null, item, 3);
        }

        // The mtu and tti rows are added for every network; each also receives networkSlot itself.
        item = new qj0(1009957261, new NetworkFieldContent(this.mtuSlot, networkSlot, 1), true);

        df2.J(listScope, null, item, 3);

        item = new qj0(443045228, new NetworkFieldContent(this.ttiSlot, networkSlot, 2), true);

        df2.J(listScope, null, item, 3);

        // The xhttp path row and the two kcp rows appear only for those exact network values.
        if (l62.q((String) networkSlot.getValue(), "xhttp")) {
            item = new qj0(401068847, new StateFieldContent(this.xhttpPathSlot, 15), true);

            df2.J(listScope, null, item, 3);
        }

        if (l62.q((String) networkSlot.getValue(), "kcp")) {
            item = new qj0(-165843186, new StateFieldContent(this.kcpHeaderSlot, 16), true);

            df2.J(listScope, null, item, 3);

            item = new qj0(-1377215625, new StateFieldContent(this.kcpSeedSlot, 17), true);

            df2.J(listScope, null, item, 3);
        }

        // The flow row is always added, whatever the network and security values are.
        item = new qj0(-123866805, new StateFieldContent(this.flowSlot, 18), true);

        df2.J(listScope, null, item, 3);

        // Both "ws" and "xhttp" add the header option list, which writes into wsHostSlot.
        if (l62.q((String) networkSlot.getValue(), "ws") || l62.q((String) networkSlot.getValue(), "xhttp")) {
            item = new qj0(-732755219, new OptionListContent(4, this.wsHeaderItems, this.wsHostSlot), true);

            df2.J(listScope, null, item, 3);
        }

        // This list is bound to securitySlot, whose value decides the rest of the form right
        // after.
        item = new qj0(-690778838, new OptionListContent(5, this.transportItems, securitySlot), true);

        df2.J(listScope, null, item, 3);

        // When km4.i0 holds for the security value, the form ends here. Otherwise alias and
        // certificate rows come first, then the tls or reality extras; any other value adds
        // nothing more.
        if (!km4.i0((String) securitySlot.getValue())) {
            item = new qj0(-1299667252, new StateFieldContent(this.aliasSlot, 20), true);

            df2.J(listScope, null, item, 3);

            item = new qj0(1783927605, new OptionListContent(6, this.certItems, this.certSlot), true);

            df2.J(listScope, null, item, 3);

            // The tls branch adds six rows and then one SecuritySettingsContent row.
            if (l62.q((String) securitySlot.getValue(), "tls")) {
                item = new qj0(469035665, new StateFieldContent(this.keySlot, 21), true);

                df2.J(listScope, null, item, 3);

                item = new qj0(-1198053446, new OptionListContent(7, this.realityItems, this.realitySlot), true);

                df2.J(listScope, null, item, 3);

                item = new qj0(2047541849, new StateFieldContent(this.realityKeySlot, 22), true);

                df2.J(listScope, null, item, 3);

                item = new qj0(998169848, new StateFieldContent(this.realityIdSlot, 23), true);

                df2.J(listScope, null, item, 3);

                item = new qj0(-51202153, new StateFieldContent(this.realitySpiderSlot, 24), true);

                df2.J(listScope, null, item, 3);

                item = new qj0(-1100574154, new StateFieldContent(this.extraSlot, 25), true);

                df2.J(listScope, null, item, 3);

                // Receives the slot objects themselves, so values edited through this row land in
                // the same state that the other rows show.
                SecuritySettingsContent tlsTransportComp = new SecuritySettingsContent(
                        this.context,
                        this.profileItem,
                        this.editorState,
                        protocol,
                        this.remarksSlot, this.hostSlot, this.nameSlot,
                        this.pathSlot, this.serviceNameSlot, this.sniffingSlot,
                        this.headerValueSlot, this.tlsSlot, this.fingerprintSlot,
                        this.alpnSlot,
                        securitySlot, this.serverNameSlot, this.publicKeySlot,
                        this.shortIdSlot, this.spiderXSlot, this.mldsaSlot,
                        this.allowInsecureSlot,
                        this.portSlot, this.sniSlot, this.fragmentSlot, this.muxSlot, networkSlot, this.typeSlot,
                        this.mtuSlot, this.ttiSlot,
                        this.passwordSlot, this.uuidSlot, this.encryptionSlot,
                        this.profileMode, this.ruleSlot, this.dnsSlot, this.routeSlot,
                        this.xhttpPathSlot, this.flowSlot, this.kcpHeaderSlot, this.kcpSeedSlot,
                        this.wsHostSlot, this.aliasSlot, this.keySlot, this.certSlot,
                        this.realitySlot, this.realityKeySlot,
                        this.tlsFlowSlot, this.tlsAlpnSlot, this.tlsFingerprintSlot,
                        this.realityIdSlot, this.realitySpiderSlot, this.extraSlot, this.notesSlot,
                        multiplexEnabled, fragmentEnabled, grpcMode, kcpMode, hasHeaderFields, xhttpMode);

                item = new qj0(2145021141, tlsTransportComp, true);

                df2.J(listScope, null, item, 3);
            } else if (l62.q((String) securitySlot.getValue(), "reality")) {
                item = new qj0(690331976, new StateFieldContent(this.serverNameSlot, 26), true);

                df2.J(listScope, null, item, 3);

                item = new qj0(640497713, new StateFieldContent(this.tlsFlowSlot, 27), true);

                df2.J(listScope, null, item, 3);

                item = new qj0(1511319312, new StateFieldContent(this.tlsAlpnSlot, 28), true);

                df2.J(listScope, null, item, 3);

                item = new qj0(-1912826385, new StateFieldContent(this.tlsFingerprintSlot, 29), true);

                df2.J(listScope, null, item, 3);
            }
        }

        // Returns r85.a; the rows are delivered only through listScope.
        return r85.a;
    }
}
