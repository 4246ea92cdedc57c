/*
 * Base type for a session that runs, executes and updates actions on targets, keeps target
 * registrations, and answers lookups and resolve requests. The lifecycle hooks and observer
 * add/remove do nothing by default, so subclasses override only what they use. `getConfig` returns
 * `SessionDefaults.CONFIG` unless overridden.
 */
package app.core;

import java.util.Set;

public abstract class TransportSession {
    public void onStart() {
    }

    public SessionConfig getConfig() {
        return SessionDefaults.CONFIG;
    }

    public void addObserver(SessionObserver observer) {
    }

    public void onFinish() {
    }

    public void removeObserver(SessionObserver observer) {
    }

    public abstract void run(SessionTarget target, SessionAction action);

    public abstract SessionResult execute(SessionTarget target, SessionParams params, SessionAction action);

    public abstract boolean isEnabled();

    public abstract boolean isVerbose();

    public abstract boolean isTracing();

    public abstract long getKey();

    public abstract SessionInfo getInfo();

    public abstract SessionContext getContext();

    public abstract boolean isPaused();

    public abstract void register(SessionTarget target);

    public abstract StateValue lookup(StateKey key);

    public abstract SessionResult update(SessionTarget target, SessionParams params, SessionResult previous);

    public abstract void collectInto(Set entries);

    public abstract void invalidate(SessionScope scope);

    public abstract void unregister(SessionTarget target);

    public abstract ResolveResult resolve(ResolveRequest request);

    public abstract void release(SessionTarget target);
}
