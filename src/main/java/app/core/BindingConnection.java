/*
 * Binds to one service identified by a ConnectionKey and fans its connect and disconnect callbacks
 * out to every ServiceConnection stored in connections. state moves from 2 (idle) to 3 while a
 * bind is in flight, to 1 once connected, and back to 2 on failure or disconnect. A successful
 * bind posts a delayed message (what 1, obj the key) on the manager's handler; both callbacks
 * remove it under manager.lock before updating binder and componentName.
 */
package app.core;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.os.Message;
import android.os.StrictMode;

import java.util.Collection;
import java.util.HashMap;
import java.util.concurrent.Executor;

public final class BindingConnection implements ServiceConnection {
    public boolean bound;
    public IBinder binder;
    public ComponentName componentName;
    /**
     * Client connections to notify; the callbacks below iterate it while holding manager.lock.
     */
    public final HashMap connections;
    public final ConnectionKey key;
    public final BindingManager manager;
    public int state;

    public BindingConnection(BindingManager bindingManager, ConnectionKey connectionKey) {
        this.manager = bindingManager;
        this.key = connectionKey;
        this.connections = new HashMap<>();
        this.state = 2;
    }

    /**
     * Returns the IntentException's result without touching state when no intent can be built;
     * otherwise tries to bind and reports success or a failure result with code 16.
     */
    public final ConnectionResult bind(String clientName, Executor executor) {
        Intent intent;
        try {
            intent = ServiceIntents.create(this.manager.context, this.key);
        } catch (IntentException e) {
            return e.result;
        }
        this.state = 3;
        // The current VM policy is saved so the finally block can restore it even if bindService
        // throws; on API 31 and later a relaxed copy is applied only for the duration of the bind.
        StrictMode.VmPolicy vmPolicy = StrictMode.getVmPolicy();
        if (Build.VERSION.SDK_INT >= 31) {
            StrictMode.setVmPolicy(StrictModeHelper.applyPolicy(new StrictMode.VmPolicy.Builder(vmPolicy)).build());
        }
        try {
            BindingManager bindingManager = this.manager;
            boolean isBound = bindingManager.connector.bindService(bindingManager.context, clientName, intent, this, 4225, executor);
            this.bound = isBound;
            if (isBound) {
                // The message object is this key, so removeMessages(1, key) in the callbacks
                // cancels only this connection's pending timeout.
                Message message = bindingManager.handler.obtainMessage(1, this.key);
                bindingManager.handler.sendMessageDelayed(message, bindingManager.timeout);
                return ConnectionResult.RESULT_SUCCESS;
            }
            // A refused bind drops back to idle and still unbinds; an IllegalArgumentException
            // from unbinding is ignored so the failure result is returned either way.
            this.state = 2;
            try {
                bindingManager.connector.unbindService(bindingManager.context, this);
            } catch (IllegalArgumentException ignored) {
            }
            return new ConnectionResult(16, null, null);
        } finally {
            StrictMode.setVmPolicy(vmPolicy);
        }
    }

    @Override
    public final void onBindingDied(ComponentName componentName) {
        onServiceDisconnected(componentName);
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        BindingManager bindingManager = this.manager;
        synchronized (bindingManager.lock) {
            bindingManager.handler.removeMessages(1, this.key);
            this.binder = iBinder;
            this.componentName = componentName;
            for (ServiceConnection connection : (Collection<ServiceConnection>) this.connections.values()) {
                connection.onServiceConnected(componentName, iBinder);
            }
            // The connected state is set only after every listener has been told.
            this.state = 1;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        BindingManager bindingManager = this.manager;
        synchronized (bindingManager.lock) {
            bindingManager.handler.removeMessages(1, this.key);
            this.binder = null;
            this.componentName = componentName;
            for (ServiceConnection connection : (Collection<ServiceConnection>) this.connections.values()) {
                connection.onServiceDisconnected(componentName);
            }
            this.state = 2;
        }
    }
}
