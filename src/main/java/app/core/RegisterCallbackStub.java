/*
 * Binder endpoint attached under the IRegisterCallback descriptor that decodes one incoming call
 * and reports it to a RegisterCallback: success goes to onRegistered with the received string,
 * failure becomes an ApiException set on the callback's taskSource.
 */
package app.core;

import android.os.BadParcelableException;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public final class RegisterCallbackStub extends Binder implements IInterface {
    public final RegisterCallback callback;

    public RegisterCallbackStub(ServiceOwner serviceOwner, RegisterCallback registerCallback) {
        this.callback = registerCallback;
        attachInterface(this, "com.google.android.gms.cloudmessaging.internal.IRegisterCallback");
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Codes above 16777215 (0xFFFFFF) are first offered to Binder's own handling; lower codes
        // must carry this interface's descriptor, which enforceInterface checks before any data is
        // read.
        if (i > 16777215) {
            if (super.onTransact(i, parcel, parcel2, i2)) {
                return true;
            }
        } else {
            parcel.enforceInterface(getInterfaceDescriptor());
        }
        if (i == 1) {
            Parcelable.Creator<Status> statusCreator = Status.CREATOR;
            int marker = ParcelConstants.MARKER;
            // Each parcelable is preceded by an int flag: 0 means null, anything else means the
            // object follows.
            Status status = (Status) (parcel.readInt() == 0 ? null : (Parcelable) statusCreator.createFromParcel(parcel));
            String string = parcel.readString();
            Parcelable.Creator<CallbackData> dataCreator = CallbackData.CREATOR;
            // Reading callbackData consumes the rest of the payload; any bytes left after it make
            // the call fail with BadParcelableException.
            CallbackData callbackData = (CallbackData) (parcel.readInt() != 0 ? (Parcelable) dataCreator.createFromParcel(parcel) : null);
            int iDataAvail = parcel.dataAvail();
            if (iDataAvail > 0) {
                StringBuilder sb = new StringBuilder(String.valueOf(iDataAvail).length() + 45);
                sb.append("Parcel data not fully consumed, unread size: ");
                sb.append(iDataAvail);
                throw new BadParcelableException(sb.toString());
            }
            // status.W of zero or below counts as success; otherwise a non-null status.Y selects
            // ResolvableApiException over a plain ApiException.
            if (status.W <= 0) {
                this.callback.onRegistered(string);
                return true;
            }
            ApiException exception = status.Y != null ? new ResolvableApiException(status) : new ApiException(status);
            this.callback.taskSource.setException(exception);
            return true;
        }
        // Any code other than 1 that reaches here is reported as unhandled.
        return false;
    }
}
