/*
 * Holds a protocol editor's form as one snapshot state per field, so composables that read a field
 * update when it is set. The usual path is from(profile), then edits through the states, then
 * applyTo(profile). That step turns blanks into nulls and parses the MTU. SAVER flattens the form
 * into a list and restore rebuilds it. Both walk texts() in the same order, so that order is the
 * only link between a saved list and its fields. The alias fields share state objects, so writing
 * through any alias updates every name for it.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverScope;

import com.belvetec.ang.dto.entities.ProfileItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The editable fields of a protocol editor's form, one observable state per field. It is read
 * from a stored profile ({@link #from}) and written back into one ({@link #applyTo}); {@link #SAVER}
 * keeps it across recreation. Several names stand for one field: configType = protocolState;
 * security = securityState = passwordState = encryptionState, the protocol's own security field that
 * the profile keeps as its method (Shadowsocks cipher, SOCKS/HTTP user, VLESS encryption, VMess
 * security); getId = getIdValue, the profile's password (uuid, password).
 */
public final class ServerFormState {
    public final MutableState<ConfigType> protocolState;
    /**
     * The constructor makes this the very same object as protocolState. For that reason
     * setConfigType and setProtocol have the same effect.
     */
    public final MutableState<ConfigType> configType;
    public final MutableState<String> remarks = state("");
    public final MutableState<String> server = state("");
    public final MutableState<String> serverPort = state("");
    public final MutableState<String> id = state("");
    public final MutableState<String> securityState = state("");
    /**
     * These three aliases are the same object as securityState. A value typed into one shows in
     * all, and SAVER stores it once.
     */
    public final MutableState<String> security = securityState;
    public final MutableState<String> passwordState = securityState;
    public final MutableState<String> encryptionState = securityState;
    public final MutableState<String> flowState = state("");
    public final MutableState<String> sni = state("");
    /**
     * Not a text field, so texts() leaves it out. SAVER keeps it at index 1 of its list.
     */
    public final MutableState<Boolean> allowInsecure = state(Boolean.FALSE);
    public final MutableState<String> pinnedCa = state("");
    public final MutableState<String> finalMask = state("");
    public final MutableState<String> obfsPassword = state("");
    public final MutableState<String> portHop = state("");
    public final MutableState<String> portHopInterval = state("");
    public final MutableState<String> bandwidthDown = state("");
    public final MutableState<String> bandwidthUp = state("");
    public final MutableState<String> secretKey = state("");
    public final MutableState<String> publicKey = state("");
    public final MutableState<String> preSharedKey = state("");
    public final MutableState<String> localAddress = state("");
    public final MutableState<String> reserved = state("");
    /**
     * Kept as text while editing; only applyTo turns it into an Integer.
     */
    public final MutableState<String> mtu = state("");
    /** The transport (network, header type, host, path) and TLS (stream security, ALPN, fingerprint, REALITY short id) fields. */
    public final MutableState<String> network = state("");
    public final MutableState<String> headerType = state("");
    public final MutableState<String> host = state("");
    public final MutableState<String> path = state("");
    public final MutableState<String> streamSecurity = state("");
    public final MutableState<String> alpn = state("");
    public final MutableState<String> fingerprint = state("");
    public final MutableState<String> shortId = state("");

    public ServerFormState(ConfigType type) {
        // protocolState must be created before configType is aliased to it, because the alias
        // copies the reference.
        this.protocolState = state(type);
        this.configType = protocolState;
    }

    private static <T> MutableState<T> state(T value) {
        // Structural equality means that setting a value equal (by equals) to the current one does
        // not count as a change.
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    private static String text(String value) {
        // Lets a null profile field show as an empty box, since the text states hold non-null
        // strings.
        return value == null ? "" : value;
    }

    private static String orNull(MutableState<String> state) {
        // Trims before testing, so "  443 " is stored as "443" and "   " as null.
        String value = state.getValue().trim();
        return value.isEmpty() ? null : value;
    }

    public void setConfigType(ConfigType type) {
        protocolState.setValue(type);
    }

    public void setProtocol(ConfigType type) {
        protocolState.setValue(type);
    }

    public String getId() {
        // Returns the untrimmed text as typed; only applyTo trims it.
        return id.getValue();
    }

    public String getIdValue() {
        return getId();
    }

    /** The form filled from a stored profile. */
    public static ServerFormState from(ProfileItem profile) {
        // The new form takes the profile's type, which sets both protocolState and configType.
        ServerFormState form = new ServerFormState(profile.getConfigType());
        form.remarks.setValue(profile.getRemarks());
        form.server.setValue(text(profile.getServer()));
        form.serverPort.setValue(text(profile.getServerPort()));
        form.id.setValue(text(profile.getPassword()));
        form.securityState.setValue(text(profile.getMethod()));
        form.flowState.setValue(text(profile.getFlow()));
        form.sni.setValue(text(profile.getSni()));
        // A stored null and a stored false both show as an unticked box.
        form.allowInsecure.setValue(Boolean.TRUE.equals(profile.getInsecure()));
        form.pinnedCa.setValue(text(profile.getPinnedCA256()));
        form.finalMask.setValue(text(profile.getFinalMask()));
        form.obfsPassword.setValue(text(profile.getObfsPassword()));
        form.portHop.setValue(text(profile.getPortHopping()));
        form.portHopInterval.setValue(text(profile.getPortHoppingInterval()));
        form.bandwidthDown.setValue(text(profile.getBandwidthDown()));
        form.bandwidthUp.setValue(text(profile.getBandwidthUp()));
        form.secretKey.setValue(text(profile.getSecretKey()));
        form.publicKey.setValue(text(profile.getPublicKey()));
        form.preSharedKey.setValue(text(profile.getPreSharedKey()));
        form.localAddress.setValue(text(profile.getLocalAddress()));
        form.reserved.setValue(text(profile.getReserved()));
        // null becomes "", and 1420 becomes "1420".
        form.mtu.setValue(profile.getMtu() == null ? "" : String.valueOf(profile.getMtu()));
        form.network.setValue(text(profile.getNetwork()));
        form.headerType.setValue(text(profile.getHeaderType()));
        form.host.setValue(text(profile.getHost()));
        form.path.setValue(text(profile.getPath()));
        form.streamSecurity.setValue(text(profile.getSecurity()));
        form.alpn.setValue(text(profile.getAlpn()));
        form.fingerprint.setValue(text(profile.getFingerPrint()));
        form.shortId.setValue(text(profile.getShortId()));
        return form;
    }

    /** Writes the form into the profile; blank optional fields are stored as null. */
    public void applyTo(ProfileItem profile) {
        profile.setConfigType(protocolState.getValue());
        // Remarks are trimmed but, unlike the other text fields, a blank value stays "" rather
        // than null.
        profile.setRemarks(remarks.getValue().trim());
        profile.setServer(orNull(server));
        profile.setServerPort(orNull(serverPort));
        profile.setPassword(orNull(id));
        profile.setMethod(orNull(securityState));
        profile.setFlow(orNull(flowState));
        profile.setSni(orNull(sni));
        // An unset flag stays unset unless the box was ticked.
        if (allowInsecure.getValue() || profile.getInsecure() != null) {
            // A stored true with the box cleared becomes false rather than null.
            profile.setInsecure(allowInsecure.getValue());
        }
        profile.setPinnedCA256(orNull(pinnedCa));
        profile.setFinalMask(orNull(finalMask));
        profile.setObfsPassword(orNull(obfsPassword));
        profile.setPortHopping(orNull(portHop));
        profile.setPortHoppingInterval(orNull(portHopInterval));
        profile.setBandwidthDown(orNull(bandwidthDown));
        profile.setBandwidthUp(orNull(bandwidthUp));
        profile.setSecretKey(orNull(secretKey));
        profile.setPublicKey(orNull(publicKey));
        profile.setPreSharedKey(orNull(preSharedKey));
        profile.setLocalAddress(orNull(localAddress));
        profile.setReserved(orNull(reserved));
        // Only a non-blank value is parsed. "1420" gives 1420.
        String mtuText = orNull(mtu);
        Integer mtuValue = null;
        if (mtuText != null) {
            try {
                mtuValue = Integer.valueOf(mtuText);
            } catch (NumberFormatException e) {
                // Text that is not a number, such as "abc", or that overflows int, such as
                // "99999999999", is stored as null. The save does not fail.
                mtuValue = null;
            }
        }
        profile.setMtu(mtuValue);
        profile.setNetwork(orNull(network));
        profile.setHeaderType(orNull(headerType));
        profile.setHost(orNull(host));
        profile.setPath(orNull(path));
        profile.setSecurity(orNull(streamSecurity));
        profile.setAlpn(orNull(alpn));
        profile.setFingerPrint(orNull(fingerprint));
        profile.setShortId(orNull(shortId));
    }

    /**
     * A fixed order shared by save and restore: the value at list index i + 2 belongs to entry i.
     * A new text field must be added here or it is lost on recreation. Reordering breaks the
     * restore of lists saved in the old order. The aliases are left out because they share
     * securityState.
     */
    private List<MutableState<String>> texts() {
        List<MutableState<String>> list = new ArrayList<>();
        list.add(remarks);
        list.add(server);
        list.add(serverPort);
        list.add(id);
        list.add(securityState);
        list.add(flowState);
        list.add(sni);
        list.add(pinnedCa);
        list.add(finalMask);
        list.add(obfsPassword);
        list.add(portHop);
        list.add(portHopInterval);
        list.add(bandwidthDown);
        list.add(bandwidthUp);
        list.add(secretKey);
        list.add(publicKey);
        list.add(preSharedKey);
        list.add(localAddress);
        list.add(reserved);
        list.add(mtu);
        list.add(network);
        list.add(headerType);
        list.add(host);
        list.add(path);
        list.add(streamSecurity);
        list.add(alpn);
        list.add(fingerprint);
        list.add(shortId);
        return list;
    }

    /** Saves the form as a list: the protocol name, the insecure flag, then the text fields. */
    public static final Saver<ServerFormState, Object> SAVER = new Saver<ServerFormState, Object>() {
        @Override
        public Object save(SaverScope scope, ServerFormState form) {
            ArrayList<Object> values = new ArrayList<>();
            // Index 0 is the enum name; restore reads it back with valueOf, which throws
            // IllegalArgumentException for a name that is not a ConfigType.
            values.add(form.protocolState.getValue().name());
            values.add(form.allowInsecure.getValue());
            // Indices from 2 on hold the 28 text fields in texts() order, which makes 30 entries
            // in all.
            for (MutableState<String> field : form.texts()) {
                values.add(field.getValue());
            }
            return values;
        }

        @Override
        public ServerFormState restore(Object saved) {
            // The list must hold at least 30 entries. A shorter one throws
            // IndexOutOfBoundsException partway through.
            List<?> values = (List<?>) saved;
            ServerFormState form = new ServerFormState(ConfigType.valueOf((String) values.get(0)));
            form.allowInsecure.setValue((Boolean) values.get(1));
            List<MutableState<String>> fields = form.texts();
            for (int i = 0; i < fields.size(); i++) {
                // For example, values.get(2) becomes remarks and values.get(29) becomes shortId.
                fields.get(i).setValue((String) values.get(i + 2));
            }
            return form;
        }
    };
}
