/*
 * Counts bytes instead of storing them: each write overload adds to the public count field and
 * discards the data, so callers read count after writing to learn the total size.
 */
package app.core;

import java.io.OutputStream;

public final class ByteCounterStream extends OutputStream {
   public long count;

   @Override
   public final void write(int b) {
      ++this.count;
   }

   @Override
   public final void write(byte[] b) {
      this.count += (long)b.length;
   }

   @Override
   public final void write(byte[] b, int off, int len) {
      // Checks the slice before counting; the off + len >= 0 test catches int overflow when off +
      // len wraps negative.
      if (off >= 0
         && off <= b.length
         && len >= 0
         && off + len <= b.length
         && off + len >= 0) {
         this.count += (long)len;
      } else {
         throw new IndexOutOfBoundsException();
      }
   }
}
