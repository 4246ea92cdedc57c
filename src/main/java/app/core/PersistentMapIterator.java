/*
 * Iterates the entries of a PersistentMap trie and allows removal through the iterator. It records
 * the map's modCount and throws ConcurrentModificationException from next if the map has changed
 * by other means. next saves the key under the cursor before advancing. remove deletes that key
 * through the mutable map view; if entries remain, it calls seekNode to rebuild the per-depth
 * iterator stack from the map's root so the cursor again points at the key that came next.
 * expectedModCount is then updated to the map's new count.
 */
package app.core;

import java.util.ConcurrentModificationException;
import java.util.Map;

public class PersistentMapIterator extends PersistentMapIterBase {
    public final PersistentMap map;
    public Object lastKey;
    public int expectedModCount;
    /**
     * Set by next and cleared by remove, so remove works once per call to next.
     */
    public boolean canRemove;

    public PersistentMapIterator(PersistentMap map, ReadOnlyArrayIterator[] iterators) {
        super(map.root, iterators);
        this.map = map;
        this.expectedModCount = map.modCount;
    }

    /**
     * Walks from node down toward key along its hash, resetting the iterator at each depth to the
     * slot taken, and leaves currentIndex at the depth that holds key.
     */
    public final void seekNode(int hashCode, TrieNode node, Object key, int depth) {
        int shift = depth * 5;
        ReadOnlyArrayIterator[] iters = this.iterators;
        // Past 30 bits the hash is used up, so the node's content is scanned in key/value steps of
        // two until key is found.
        if (shift > 30) {
            ReadOnlyArrayIterator iter = iters[depth];
            Object[] content = node.content;
            iter.reset(content, content.length, 0);
            while (true) {
                ReadOnlyArrayIterator current = iters[depth];
                if (AppUtils.objectsEqual(current.buffer[current.index], key)) break;
                iters[depth].index += 2;
            }
            this.currentIndex = depth;
            return;
        }
        // Each depth uses five more hash bits, starting at shift depth*5; at depth 2 the shift is
        // 10.
        int mask = 1 << ComposeFactory.bucketIndex(hashCode, shift);
        if (node.hasEntry(mask)) {
            int entryIndex = node.entryIndex(mask);
            // The iterator covers the inline entries, two slots per bitmap bit, and resumes at the
            // found entry.
            iters[depth].reset(node.content, Integer.bitCount(node.bitmap) * 2, entryIndex);
            this.currentIndex = depth;
        } else {
            int childIndex = node.childIndex(mask);
            TrieNode child = node.childAt(childIndex);
            iters[depth].reset(node.content, Integer.bitCount(node.bitmap) * 2, childIndex);
            seekNode(hashCode, child, key, depth + 1);
        }
    }

    @Override
    public final Object next() {
        if (this.map.modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
        if (this.hasNext) {
            ReadOnlyArrayIterator iter = this.iterators[this.currentIndex];
            this.lastKey = iter.buffer[iter.index];
            this.canRemove = true;
            // The key is read before super.next moves the cursor on.
            return super.next();
        }
        // Calling next when no entries are left goes to ErrorReporter and returns null.
        ErrorReporter.reportError();
        return null;
    }

    @Override
    public final void remove() {
        if (!this.canRemove) {
            throw new IllegalStateException();
        }
        boolean hasNext = this.hasNext;
        PersistentMap map = this.map;
        if (hasNext) {
            boolean validIndex = this.hasNext;
            if (validIndex) {
                ReadOnlyArrayIterator iter = this.iterators[this.currentIndex];
                Object currentKey = iter.buffer[iter.index];
                Object lastKey = this.lastKey;
                // Removing through the mutable view can reshape the trie, so the iterator stack is
                // rebuilt from the current root for the key that was next.
                Map ensured = CollectionSizes.asMutableMap(map);
                ensured.remove(lastKey);
                seekNode(currentKey != null ? currentKey.hashCode() : 0, map.root, currentKey, 0);
            } else {
                ErrorReporter.reportError();
                return;
            }
        } else {
            // With no next entry there is nothing to reposition, so only the removal is done.
            Object lastKey = this.lastKey;
            Map ensured = CollectionSizes.asMutableMap(map);
            ensured.remove(lastKey);
        }
        this.lastKey = null;
        this.canRemove = false;
        // Updated so that this iterator's own removal does not trip the concurrent-modification
        // check.
        this.expectedModCount = map.modCount;
    }
}
