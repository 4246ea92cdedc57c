/*
 * Wraps a KClass so its names can be read and the wrapper can serve as a map key.
 */
package app.core;

import kotlin.reflect.KClass;

/** A Kotlin class reference (KClass), with the names the Data writer reads. */
public final class KClassRef {
    public final KClass kClass;

    public KClassRef(KClass kClass) {
        this.kClass = kClass;
    }

    /**
     * Per Kotlin reflection, this is null for local and anonymous classes.
     */
    public String getQualifiedName() {
        return kClass.getQualifiedName();
    }

    public String getSimpleName() {
        return kClass.getSimpleName();
    }

    @Override
    public boolean equals(Object other) {
        // Equality and hashing both delegate to the wrapped KClass. Two wrappers of the same class
        // therefore match as set members or map keys.
        return other instanceof KClassRef && kClass.equals(((KClassRef) other).kClass);
    }

    @Override
    public int hashCode() {
        return kClass.hashCode();
    }
}
