package app.core;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

/** androidx's Lifecycle under the name the app's lifecycle owners return it by (getTokenSource). */
public abstract class TokenSource extends Lifecycle {
    /** addObserver under the name the attach step calls. */
    public void enqueue(LifecycleObserver observer) {
        addObserver(observer);
    }
}
