/*
 * Single-method source of a float, read on demand through currentValue.
 */
package app.core;

public interface FloatSupplier {
   float currentValue();
}
