/*
 * Parcelable key made of a string and a map of string extras. Two keys are equal when both parts
 * are equal, and the key is written to a Parcel as the key, the entry count, then each key and
 * value.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Map;
import java.util.Set;

public final class BundleKey implements Parcelable {
    public final String key;
    public final Map extras;

    @Deprecated
    public static final Parcelable.Creator<BundleKey> CREATOR = new ParcelCreator2(10);

    public BundleKey(String key, Map map) {
        this.key = key;
        this.extras = map;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof BundleKey) {
            BundleKey entry = (BundleKey) obj;
            return AppUtils.objectsEqual(this.key, entry.key) && AppUtils.objectsEqual(this.extras, entry.extras);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Consistent with equals: the key's hash times 31 plus the map's hash, so equal keys and
        // maps give equal codes.
        return this.extras.hashCode() + (this.key.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Key(key=" + this.key + ", extras=" + this.extras + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.key);
        Map map = this.extras;
        // The count is written first so a reader knows how many string pairs follow; each entry's
        // key and value must be a String, or the cast throws ClassCastException.
        parcel.writeInt(map.size());
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            parcel.writeString((String) entry.getKey());
            parcel.writeString((String) entry.getValue());
        }
    }
}
