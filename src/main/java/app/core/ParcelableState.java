/*
 * Parcelable with extras, an entries array, an int and details, written as numbered fields 1 to 4
 * between ParcelWriter.g0 and h0.
 */
package app.core;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableState extends ParcelableBase {
    public static final Parcelable.Creator<ParcelableState> CREATOR = new ParcelCreator(20);

    public Bundle extras;
    public qe1[] entries;
    public int value;
    public ym0 details;

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel dest, int flags) {
        int headerStart = ParcelWriter.g0(dest, 20293);
        ParcelWriter.a0(dest, 1, this.extras);
        ParcelWriter.d0(dest, 2, this.entries, flags);
        // The int alone is written by dest.writeInt itself, after f0 receives index 3 and 4.
        ParcelWriter.f0(dest, 3, 4);
        dest.writeInt(this.value);
        ParcelWriter.b0(dest, 4, this.details, flags);
        ParcelWriter.h0(dest, headerStart);
    }
}
