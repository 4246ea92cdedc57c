/*
 * Immutable pairing of one char with the index kept by IndexedEntry.
 */
package app.core;

public final class CharEntry extends IndexedEntry {
    public final char character;

    public CharEntry(char character, int index) {
        super(index);
        this.character = character;
    }
}
