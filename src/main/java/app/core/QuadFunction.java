/*
 * Narrows Function4 to an invoke over four plain objects; ListItemContent implements it.
 */
package app.core;

public interface QuadFunction extends kotlin.jvm.functions.Function4 {
    Object invoke(Object a, Object b, Object c, Object d);
}
