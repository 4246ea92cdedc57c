package app.core;

import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Base of the app's function references (a method bound to its receiver): the stdlib
 * {@code FunctionReferenceImpl}, with the constructor orders its callers use.
 */
public abstract class FunctionReferenceBase extends FunctionReferenceImpl {
    /** An unbound reference to {@code owner.name}. */
    public FunctionReferenceBase(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    /** A reference to {@code name} bound to {@code receiver}, arguments in the callers' order. */
    public FunctionReferenceBase(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
