package app.core;

/** Kotlin's Reflection.getOrCreateKotlinClass under the Data writer's name. */
public final class Reflection {
    private Reflection() {
    }

    public static KClassRef getKotlinClass(Class type) {
        return new KClassRef(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(type));
    }
}
