/*
 * Base class for a coroutine context element that keeps its own key; plus, minusKey and get pass
 * this element to SharedUtils, and getKey returns the key given to the constructor.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public abstract class AbstractContextElement implements KeyHolder {
    public final ContextKey key;

    public AbstractContextElement(ContextKey key) {
        this.key = key;
    }

    @Override
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        return SharedUtils.plus(this, coroutineContext);
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        // The element folds as a single entry: the operation runs once, with the initial value and
        // this element.
        return operation.invoke(initial, this);
    }

    @Override
    public CoroutineContext minusKey(ContextKey key) {
        return SharedUtils.minusKey(this, key);
    }

    @Override
    public final ContextKey getKey() {
        return this.key;
    }

    @Override
    public KeyHolder get(ContextKey key) {
        return SharedUtils.get(this, key);
    }
}
