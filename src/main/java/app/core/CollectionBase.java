/*
 * Empty abstract subclass of CollectionSizes that adds no members.
 */
package app.core;

public abstract class CollectionBase extends CollectionSizes {
}
