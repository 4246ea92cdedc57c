/*
 * Finishes a binder connection for a BaseServiceClient. onSuccess checks that the binder's
 * interface descriptor matches the one the client expects, builds the service interface, moves the
 * client's state, clears lastError and notifies the connected listener. onFailure passes the
 * outcome to the client's failure listener, if one is set.
 */
package app.core;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public final class ServiceConnector extends ServiceCallbackBase {
    public final BaseServiceClient owner;
    public final IBinder binder;

    public ServiceConnector(BaseServiceClient client, int i, IBinder iBinder, Bundle bundle) {
        super(client, i, bundle);
        this.owner = client;
        this.binder = iBinder;
    }

    @Override
    public final boolean onSuccess() {
        String interfaceDescriptor;
        try {
            ParcelWriter.checkNotNull(this.binder);
            interfaceDescriptor = this.binder.getInterfaceDescriptor();
        } catch (RemoteException unused) {
            // A binder that fails when queried counts as a failed connection.
            return false;
        }
        BaseServiceClient client = this.owner;
        // A binder for a different interface is rejected with false before any client state
        // changes.
        if (!client.getServiceDescriptor().equals(interfaceDescriptor)) {
            int length = client.getServiceDescriptor().length();
            int length2 = String.valueOf(interfaceDescriptor).length();
            StringBuilder sb = new StringBuilder(length2 + 34 + length);
            return false;
        }
        IInterface service = client.createServiceInterface(this.binder);
        // Succeeds only if the interface is non-null and the client's state can be swapped from 2
        // to 4, or else from 3 to 4. Otherwise false is returned and no listener is called.
        if (service == null || (!client.replaceState(2, 4, service) && !client.replaceState(3, 4, service))) {
            return false;
        }
        // lastError is cleared only after the state swap succeeds.
        client.lastError = null;
        ValueHolder connectionHolder = client.connectionCallback;
        if (connectionHolder != null) {
            ((ConnectedListener) connectionHolder.value).onConnected();
            return true;
        }
        return true;
    }

    @Override
    public final void onFailure(ConnectionOutcome outcome) {
        // Without a registered failure callback, the outcome is dropped.
        FailureHolder failureHolder = this.owner.failureCallback;
        if (failureHolder != null) {
            ((FailedListener) failureHolder.listener).onFailed(outcome);
        }
        System.currentTimeMillis();
    }
}
