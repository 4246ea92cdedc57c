/*
 * Single-method interface for any source that can supply a raw Iterator.
 */
package app.core;

import java.util.Iterator;

public interface ChunkSource {
    Iterator iterator();
}
