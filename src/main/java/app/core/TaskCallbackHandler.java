/*
 * Service-call handler that works on the listener stored under the null key of a ClientConnection
 * and settles a TaskCompletion. execute tries to remove that entry, gives a FALSE result when none
 * exists, and turns failures into exceptions on the callback. The three query methods answer null,
 * false and -1 only when no such listener exists.
 */
package app.core;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public final class TaskCallbackHandler extends ServiceCallHandler {
    public final TaskCompletion callback;

    public TaskCallbackHandler(TaskCompletion callback) {
        super(4);
        this.callback = callback;
    }

    @Override
    public final ApiFeature[] getFeatures(ClientConnection connection) {
        if (connection.listeners.get(null) == null) {
            return null;
        }
        Checks.fail();
        return null;
    }

    @Override
    public final boolean isEnabled(ClientConnection connection) {
        if (connection.listeners.get(null) == null) {
            return false;
        }
        Checks.fail();
        return false;
    }

    @Override
    public final int getMaxCount(ClientConnection connection) {
        if (connection.listeners.get(null) == null) {
            return -1;
        }
        Checks.fail();
        return 0;
    }

    @Override
    public final void onStatus(Status status) {
        this.callback.setException(new StatusException(status));
    }

    @Override
    public final void onError(Exception exc) {
        this.callback.setException(exc);
    }

    @Override
    public final void onConnectionChanged(ResultTracker tracker, boolean z) {
    }

    @Override
    public final void execute(ClientConnection connection) throws DeadObjectException {
        try {
            // never runs; declares DeadObjectException for the handler below
            if (false) {
                throw (DeadObjectException) null;
            }
            // DeadObjectException extends RemoteException, so its catch must come first. It is
            // reported as a status and rethrown. Other remote failures are reported and swallowed,
            // and runtime errors go to the callback without conversion.
            removeTask(connection);
        } catch (DeadObjectException e) {
            onStatus(ServiceCallHandler.toStatus(e));
            throw e;
        } catch (RemoteException e2) {
            onStatus(ServiceCallHandler.toStatus(e2));
        } catch (RuntimeException e3) {
            this.callback.setException(e3);
        }
    }

    public final void removeTask(ClientConnection connection) {
        // remove returns the previous value, so null means no listener was stored under the null
        // key.
        if (connection.listeners.remove(null) == null) {
            this.callback.setResult(Boolean.FALSE);
            return;
        }
        Checks.fail();
    }
}
