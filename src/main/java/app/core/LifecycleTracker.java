/*
 * Adapts a LifecycleRegistry to the TokenSource type: each observer, state and state-flow call
 * goes straight to the registry, whose public field is where its state gets moved.
 */
package app.core;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import kotlinx.coroutines.flow.StateFlow;

/**
 * androidx's LifecycleRegistry for an owner, as a TokenSource; with enforceMainThread false it may
 * be driven from any thread (LifecycleRegistry.createUnsafe).
 */
public final class LifecycleTracker extends TokenSource {
    public final LifecycleRegistry registry;

    public LifecycleTracker(LifecycleOwner owner, boolean enforceMainThread) {
        // The checked registry throws when used off the main thread; the unsafe one skips that
        // check, so its callers must keep calls from racing.
        this.registry = enforceMainThread ? new LifecycleRegistry(owner) : LifecycleRegistry.createUnsafe(owner);
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        registry.addObserver(observer);
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        registry.removeObserver(observer);
    }

    @Override
    public State getCurrentState() {
        return registry.getCurrentState();
    }

    @Override
    public StateFlow<State> getCurrentStateFlow() {
        return registry.getCurrentStateFlow();
    }
}
