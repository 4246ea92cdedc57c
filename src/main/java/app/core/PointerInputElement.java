/*
 * Describes a pointer-input modifier by two keys and an event handler, and builds or refreshes a
 * DelegateParent node from them. In equals and hashCode the keys compare by value but the handler
 * by identity, so a new handler instance makes a different element. create copies all three values
 * into a fresh node, while update writes them onto an existing node and invalidates it when a key
 * or the handler's class changed.
 */
package app.core;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class PointerInputElement extends ModifierNodeElement2 {
    public final Object key1;
    public final Object key2;
    public final PointerInputEventHandler pointerInputHandler;

    public PointerInputElement(Object key1, Object key2, PointerInputEventHandler pointerInputEventHandler, int defaultsMask) {
        // Bit 2 of defaultsMask marks key2 as not supplied, so it is stored as null; for example
        // mask 2 with key2 "a" still yields null, while mask 0 keeps "a".
        Object resolvedKey2 = (defaultsMask & 2) != 0 ? null : key2;
        this.key1 = key1;
        this.key2 = resolvedKey2;
        this.pointerInputHandler = pointerInputEventHandler;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof PointerInputElement) {
            PointerInputElement that = (PointerInputElement) other;
            Object key1 = this.key1;
            Object key12 = that.key1;
            if (!AppUtils.objectsEqual(key1, key12) || !AppUtils.objectsEqual(this.key2, that.key2) || this.pointerInputHandler != that.pointerInputHandler) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = (this.key1 != null ? this.key1.hashCode() : 0) * 31;
        Object obj2 = this.key2;
        // Combines as ((h1 * 31 + h2) * 961) + handler hash, with null keys counting 0; for h1 = 1
        // and h2 = 2 that is (31 + 2) * 961 = 31713 plus the handler hash.
        int combined = (hashCode + (obj2 != null ? obj2.hashCode() : 0)) * 961;
        return this.pointerInputHandler.hashCode() + combined;
    }

    @Override
    public final Node create() {
        Object key2 = this.key2;
        PointerInputEventHandler handler = this.pointerInputHandler;
        Object key1 = this.key1;
        return new DelegateParent(key1, key2, handler);
    }

    @Override
    public final void update(Node node) {
        DelegateParent pointerInputNode = (DelegateParent) node;
        Object key1 = pointerInputNode.key1;
        Object obj = this.key1;
        boolean keysAreEqual = AppUtils.objectsEqual(key1, obj);
        pointerInputNode.key1 = obj;
        Object key2 = pointerInputNode.key2;
        Object obj2 = this.key2;
        boolean changed = !AppUtils.objectsEqual(key2, obj2) ? true : !keysAreEqual;
        pointerInputNode.key2 = obj2;
        Class handlerClass = pointerInputNode.handler.getClass();
        PointerInputEventHandler handler = this.pointerInputHandler;
        // The node is invalidated when the handler class differs, or when the class matches but
        // either key changed; a new handler of the same class with equal keys is swapped in below
        // without invalidation.
        if (handlerClass == handler.getClass() ? changed : true) {
            pointerInputNode.invalidate();
        }
        pointerInputNode.handler = handler;
    }
}
