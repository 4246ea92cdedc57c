/*
 * Abstract shape of a call run against a connection manager, carrying a fixed status code and
 * callbacks for errors, connection changes and status updates.
 */
package app.core;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

/**
 * Base class for calls run against a remote service connection.
 */
public abstract class ServiceCallHandler {

    /**
     * Set once from the constructor's featureId.
     */
    public final int statusCode;

    public ServiceCallHandler(int featureId) {
        this.statusCode = featureId;
    }

    // Wraps a remote failure into a status with code 19.
    public static Status toStatus(RemoteException exception) {
        // The message is the exception's simple class name, a colon and its localized message; a
        // null message appends "null", e.g. "DeadObjectException: null".
        return new Status(19, new StringBuilder(exception.getClass().getSimpleName()).append(": ").append(exception.getLocalizedMessage()).toString(), null, null);
    }

    public abstract void execute(ConnectionManager argument) throws DeadObjectException;

    public abstract boolean isEnabled(ConnectionManager argument);
    public abstract int getMaxCount(ConnectionManager argument);
    public abstract void onError(Status status);
    public abstract void onConnectionChanged(Exception exception);
    public abstract void onStatus(ConnectionTracker connection, boolean paused);
    public abstract ApiFeature[] getFeatures(ConnectionManager argument);
}
