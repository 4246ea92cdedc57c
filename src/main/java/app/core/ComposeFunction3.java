/*
 * Three-argument callable whose invoke takes and returns plain objects, extending Kotlin's
 * Function3.
 */
package app.core;

public interface ComposeFunction3 extends kotlin.jvm.functions.Function3 {
    Object invoke(Object obj, Object obj2, Object obj3);
}
