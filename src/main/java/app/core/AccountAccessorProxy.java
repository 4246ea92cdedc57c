/*
 * Calls a remote account accessor through a Binder. getAccount writes the interface token into a
 * request parcel, sends transaction code 2 and rethrows any exception the remote side reported. It
 * then reads the returned Account from the reply. asBinder returns the same IBinder that was given
 * to the constructor.
 */
package app.core;

import android.accounts.Account;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

// Binder proxy that reads an account from a remote account accessor.
public final class AccountAccessorProxy implements AccountAccessor, IInterface
{
    public final IBinder binder;

    public AccountAccessorProxy(IBinder binder)
    {
        this.binder = binder;
    }

    @Override
    public final IBinder asBinder()
    {
        return this.binder;
    }

    public final Account getAccount() throws RemoteException
    {
        Parcel paramParcel = Parcel.obtain();
        paramParcel.writeInterfaceToken("com.google.android.gms.common.internal.IAccountAccessor");
        Parcel localParcel = Parcel.obtain();
        try {
            this.binder.transact(2, paramParcel, localParcel, 0);
            // readException turns an error that the remote side wrote into the reply into a local
            // exception, before any data is read.
            localParcel.readException();
        } catch (RuntimeException localRuntimeException) {
            localParcel.recycle();
            throw localRuntimeException;
        } finally {
            paramParcel.recycle();
        }
        // The reply parcel is recycled only after the Account has been read from it.
        Account localAccount = (Account) ParcelHelper.readTyped(localParcel, Account.CREATOR);
        localParcel.recycle();
        return localAccount;
    }
}
