/*
 * Declares an empty annotation type that has no members.
 */
package app.core;

public @interface MarkerAnnotation {
}
