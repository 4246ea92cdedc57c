/*
 * Property reference whose set always fails: set runs checkKotlinReflection and then throws.
 * checkKotlinReflection only reports through ReflectionLog when syntheticJavaProperty is true;
 * otherwise it resolves the reflected form through compute(). getOwner returns the reference
 * itself.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class SyntheticJavaPropertyReference extends SyntheticPropertyBase implements ReflectiveProperty, Function2 {
    @Override
    public final Object set(Object obj, Object obj2) {
        checkKotlinReflection();
        throw null;
    }

    public SyntheticJavaPropertyReference(Object obj, Class cls, String str, String str2, int i) {
        super(obj, cls, str, str2, i);
    }

    @Override
    public final ReflectionContainer getOwner() {
        Reflection.INSTANCE.getClass();
        return this;
    }

    public final void checkKotlinReflection() {
        if (this.syntheticJavaProperty) {
            ReflectionLog.report("Kotlin reflection is not yet supported for synthetic Java properties. Please follow/upvote https://youtrack.jetbrains.com/issue/KT-55980");
            return;
        }
        ReflectionContainer reflected = compute();
        // compute() handing back this same object means no reflection implementation replaced it,
        // which is raised as an error; a different instance of this class is checked recursively.
        if (reflected == this) {
            throw new ReflectionNotFoundError("Kotlin reflection implementation is not found at runtime. Make sure you have kotlin-reflect.jar in the classpath");
        }
        ReflectiveProperty property = (ReflectiveProperty) reflected;
        if (property instanceof SyntheticJavaPropertyReference) {
            ((SyntheticJavaPropertyReference) property).checkKotlinReflection();
        }
    }
}
