/*
 * Holds a source sequence, a sendPrefix flag and a predicate; each iterator() call passes this
 * holder to a new FilteredIterator, which reads these fields while iterating.
 */
package app.core;

import java.util.Iterator;
import kotlin.jvm.functions.Function1;

public final class FilteredIterable implements LazySequence {
   public final LazySequence source;
   public final boolean sendPrefix;
   public final Function1 predicate;

   public FilteredIterable(LazySequence source, boolean sendPrefix, Function1 predicate) {
      this.source = source;
      this.sendPrefix = sendPrefix;
      this.predicate = predicate;
   }

   @Override
   public final Iterator iterator() {
      return new FilteredIterator(this);
   }
}
