/*
 * Handles messages for a Client on a looper. message.arg1 carries the client's sequence number;
 * messages from another sequence, and most request messages while the client is not ready, are
 * dropped by clearing their ConnectionRequest and removing it from its owner's pendingRequests.
 * Otherwise message.what picks the work: 4 stores a result from arg2, 5 and 3 deliver results to
 * client.callback, 6 reports progress and updates state, and 1, 2 and 7 complete a pending
 * ConnectionRequest. Any other code is logged and otherwise ignored.
 */
package app.core;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

public final class ClientHandler extends BaseHandler {
    public final Client client;

    public ClientHandler(Client client, Looper looper) {
        super(looper, 2);
        this.client = client;
    }

    @Override
    public final void handleMessage(Message message) {
        ConnectionRequest request;
        boolean checkReady;
        PendingIntent pendingIntent;
        Client client = this.client;
        int sequence = client.sequence.get();
        int arg1 = message.arg1;
        int what = message.what;
        // A stale sequence means the client was reset after the message was sent; only
        // request-bearing codes 1, 2 and 7 need their request cleaned up, the rest are discarded.
        if (sequence != arg1) {
            if ((what == 2 || what == 1 || what == 7)) {
                request = (ConnectionRequest) message.obj;
                if (request != null) {
                    synchronized (request) {
                        request.result = null;
                    }
                    Client owner = request.owner;
                    synchronized (owner.pendingRequests) {
                        owner.pendingRequests.remove(request);
                    }
                }
            }
        } else if ((what == 1 || what == 7 || what == 4 || what == 5) && !client.checkReady()) {
            request = (ConnectionRequest) message.obj;
            if (request != null) {
                synchronized (request) {
                    request.result = null;
                }
                Client owner = request.owner;
                synchronized (owner.pendingRequests) {
                    owner.pendingRequests.remove(request);
                }
            }
        } else {
            int messageWhat = message.what;
            if (messageWhat == 4) {
                // The stored result is what a later code 5 message delivers.
                client.lastResult = new ConnectionResult(message.arg2, null, null);
                if (client.released || TextUtils.isEmpty(client.getServiceAction()) || TextUtils.isEmpty(null)) {
                    checkReady = false;
                } else {
                    try {
                        Class.forName(client.getServiceAction());
                        checkReady = !client.released;
                    } catch (ClassNotFoundException e) {
                        checkReady = false;
                    }
                }
                if (checkReady) {
                    client.setState(3, null);
                    return;
                }
                ConnectionResult connectionResult = client.lastResult;
                // Code 8 stands in when no result was ever stored, so callback.deliver never
                // receives null.
                if (connectionResult == null) {
                    connectionResult = new ConnectionResult(8, null, null);
                }
                client.callback.deliver(connectionResult);
                System.currentTimeMillis();
            } else if (messageWhat == 5) {
                ConnectionResult connectionResult2 = client.lastResult;
                if (connectionResult2 == null) {
                    connectionResult2 = new ConnectionResult(8, null, null);
                }
                client.callback.deliver(connectionResult2);
                System.currentTimeMillis();
            } else if (messageWhat == 3) {
                Object obj = message.obj;
                // The PendingIntent is optional; any other object in obj is ignored and the result
                // carries null.
                if (obj instanceof PendingIntent) {
                    pendingIntent = (PendingIntent) obj;
                } else {
                    pendingIntent = null;
                }
                ConnectionResult connectionResult3 = new ConnectionResult(message.arg2, pendingIntent, null);
                client.callback.deliver(connectionResult3);
                System.currentTimeMillis();
            } else if (messageWhat == 6) {
                // Code 6 sets state 5 before telling the listener, then calls updateState with the
                // same state; the listener is only notified when a dispatcher exists, and arg2 is
                // passed as the progress value.
                client.setState(5, null);
                DispatchRunnable dispatchRunnable = client.dispatcher;
                if (dispatchRunnable != null) {
                    int progress = message.arg2;
                    ((ProgressListener) dispatchRunnable.listener).onProgress(progress);
                }
                System.currentTimeMillis();
                client.updateState(5, 1, null);
            } else if (messageWhat != 2 || client.isReady()) {
                int requestWhat = message.what;
                if (requestWhat == 2 || requestWhat == 1 || requestWhat == 7) {
                    request = (ConnectionRequest) message.obj;
                    Boolean bool = null;
                    // The result is read under the request's lock; a null result means the request
                    // was already cleared, so nothing is delivered.
                    synchronized (request) {
                        bool = request.result;
                        if (request.cancelled) {
                            int length = request.toString().length();
                            new StringBuilder(length + 47);
                        }
                    }
                    if (bool != null) {
                        Client target = request.client;
                        int errorCode = request.errorCode;
                        // Error code 0 means success unless checkSuccess says otherwise, in which
                        // case the client goes to state 1 and a code 8 result is delivered; any
                        // other code sets state 1 and is delivered with the PendingIntent stored
                        // under "pendingIntent" in extras, or null without extras.
                        if (errorCode == 0) {
                            if (!request.checkSuccess()) {
                                target.setState(1, null);
                                request.deliver(new ConnectionResult(8, null, null));
                            }
                        } else {
                            target.setState(1, null);
                            Bundle bundle = request.extras;
                            request.deliver(new ConnectionResult(errorCode, bundle != null ? (PendingIntent) bundle.getParcelable("pendingIntent") : null, null));
                        }
                    }
                    // Whether or not a result was delivered, the request is marked cancelled, its
                    // result cleared and it is removed from the owner's pending set, so it is
                    // handled at most once.
                    synchronized (request) {
                        request.cancelled = true;
                    }
                    synchronized (request) {
                        request.result = null;
                    }
                    Client owner = request.owner;
                    synchronized (owner.pendingRequests) {
                        owner.pendingRequests.remove(request);
                    }
                    return;
                }
                // Unknown codes are logged with a fresh Exception so the log carries a stack
                // trace; the message is not rethrown.
                int length2 = String.valueOf(requestWhat).length();
                StringBuilder sb2 = new StringBuilder(length2 + 34);
                sb2.append("Don't know how to handle message: ");
                sb2.append(requestWhat);
                Log.wtf("GmsClient", sb2.toString(), new Exception());
            } else {
                request = (ConnectionRequest) message.obj;
                if (request != null) {
                    synchronized (request) {
                        request.result = null;
                    }
                    Client owner = request.owner;
                    synchronized (owner.pendingRequests) {
                        owner.pendingRequests.remove(request);
                    }
                }
            }
        }
    }
}
