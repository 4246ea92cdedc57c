/*
 * Decorator over another CameraSessionControl. Listener, mode, pending-list and status calls pass
 * straight through to the wrapped session, and so does getSession. getConfig instead returns a
 * RequestBuilder built once from the wrapped session's config. getRequest and getState both return
 * the SessionConfig given at construction.
 */
package app.core;

import java.util.ArrayList;

public final class CameraSessionWrapper implements CameraSessionControl {
    public final CameraSessionControl session;
    public final SessionConfig config;
    public final RequestBuilder requestBuilder;

    public CameraSessionWrapper(CameraSessionControl sessionControl, SessionConfig config) {
        this.session = sessionControl;
        this.config = config;
        CameraMode mode = config.mode;
        RequestConfig requestConfig = sessionControl.getConfig();
        // Any exception from validate propagates out of the constructor before requestBuilder is
        // assigned.
        mode.validate();
        // The wrapped session's config is read only once, here. Later getConfig calls return this
        // same builder, not a fresh read.
        this.requestBuilder = new RequestBuilder(requestConfig);
    }

    @Override
    public void addListener(SessionListener listener) {
        session.addListener(listener);
    }

    @Override
    public void setMode(CameraMode mode) {
        session.setMode(mode);
    }

    @Override
    public void removeListener(SessionListener listener) {
        session.removeListener(listener);
    }

    @Override
    public void setEnabled(boolean enabled) {
        session.setEnabled(enabled);
    }

    @Override
    public void addPending(ArrayList pendingList) {
        session.addPending(pendingList);
    }

    @Override
    public void detachListener(SessionListener listener) {
        session.detachListener(listener);
    }

    @Override
    public void removePending(ArrayList pendingList) {
        session.removePending(pendingList);
    }

    @Override
    public CameraMode getDefaultMode() {
        return session.getDefaultMode();
    }

    @Override
    public void setAutoMode(boolean autoMode) {
        session.setAutoMode(autoMode);
    }

    @Override
    public void attachListener(SessionListener listener) {
        session.attachListener(listener);
    }

    @Override
    public boolean isPending() {
        return session.isPending();
    }

    @Override
    public boolean isIdle() {
        return session.isIdle();
    }

    @Override
    public boolean isSupported() {
        return session.isSupported();
    }

    @Override
    public RequestConfig getConfig() {
        return requestBuilder;
    }

    @Override
    public SessionOptions getRequest() {
        return config;
    }

    @Override
    public SessionInfo getState() {
        // This is the same object getRequest returns, so SessionConfig must implement both
        // SessionOptions and SessionInfo.
        return config;
    }

    @Override
    public SessionHandle getSession() {
        return session.getSession();
    }
}
