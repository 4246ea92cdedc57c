/*
 * Marker interface that adds no members to ContentElement.
 */
package app.core;

public interface BaseContentSlot extends ContentElement {
}
