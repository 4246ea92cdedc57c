/*
 * Extends Density2 with a keyed getItems lookup taking a Function2 factory.
 */
package app.core;

import java.util.List;
import kotlin.jvm.functions.Function2;

public interface ItemProvider2 extends Density2 {
    List getItems(Object key, Function2 factory);
}
