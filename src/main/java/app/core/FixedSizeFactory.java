/*
 * Factory whose equality and hash depend only on size, so two factories built with the same size
 * are interchangeable as map keys; create ignores its context.
 */
package app.core;

public final class FixedSizeFactory implements ElementFactory {
   public final int size;

   public FixedSizeFactory(int size) {
      this.size = size;
   }

   public final boolean equals(Object other) {
      boolean sameType = other instanceof FixedSizeFactory;
      boolean result = false;
      if (sameType) {
         if (((FixedSizeFactory)other).size == this.size) {
            result = true;
         }
      }

      return result;
   }

   @Override
   public final Element create(CreationContext context) {
      // A new element is built on each call rather than shared between calls.
      return new FixedSizeElement(this.size);
   }

   public final int hashCode() {
      return this.size;
   }
}
