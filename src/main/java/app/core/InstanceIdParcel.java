/*
 * Carries an app id, sender id, token, scope and instance id through Android Parcels, together
 * with an int flags field and a version string. writeToParcel writes the seven values as numbered
 * fields inside an object header. The seven-argument constructor takes all of them back.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class InstanceIdParcel extends ParcelableBase {
    public static final Parcelable.Creator<InstanceIdParcel> CREATOR = new ParcelCreator(23);
    public final String appId;
    public final String senderId;
    public final String scope;
    public final String token;
    public final String version;
    public int flags;
    public final String instanceId;

    /**
     * Flags stays 0 and version is fixed to the constant, so only the other constructor can set
     * either value.
     */
    public InstanceIdParcel(String appId, String senderId, String token, String scope, String instanceId) {
        this.appId = appId;
        this.senderId = senderId;
        this.token = token;
        this.scope = scope;
        this.instanceId = instanceId;
        this.version = "fcm-26.0.1";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The returned header position must be passed to endObjectHeader after the last field so
        // that the header can be closed.
        int beginObjectHeader = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.appId);
        ParcelWriter.writeString(parcel, 2, this.senderId);
        ParcelWriter.writeString(parcel, 3, this.token);
        ParcelWriter.writeString(parcel, 4, this.scope);
        ParcelWriter.writeString(parcel, 5, this.instanceId);
        // Unlike the string fields, flags gets its field header written separately and is then
        // written directly with parcel.writeInt.
        ParcelWriter.writeFieldHeader(parcel, 6, 4);
        parcel.writeInt(this.flags);
        ParcelWriter.writeString(parcel, 7, this.version);
        ParcelWriter.endObjectHeader(parcel, beginObjectHeader);
    }

    public InstanceIdParcel(String appId, String senderId, String token, String scope, String instanceId, int flags, String version) {
        this.appId = appId;
        this.senderId = senderId;
        this.token = token;
        this.scope = scope;
        this.instanceId = instanceId;
        this.flags = flags;
        this.version = version;
    }
}
