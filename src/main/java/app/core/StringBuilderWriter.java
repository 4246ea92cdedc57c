/*
 * Writer that appends everything written to it onto the given StringBuilder, so text sent through
 * Writer APIs accumulates in that builder.
 */
package app.core;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;
import java.io.Writer;
import java.util.Objects;

public final class StringBuilderWriter extends Writer {
   public final StringBuilder builder;
   public final CharBufferHolder charBuffer = new CharBufferHolder();

   public StringBuilderWriter(StringBuilder builder) {
      this.builder = builder;
   }

   @Override
   public final Writer append(CharSequence sequence) throws IOException {
      this.builder.append(sequence);
      return this;
   }

   /**
    * StringBuilder implements neither Closeable nor Flushable, so close and flush leave the
    * builder unchanged and still usable.
    */
   @Override
   public final void close() throws IOException {
      StringBuilder builder = this.builder;
      if ((Object)builder instanceof Closeable) {
         ((Closeable)(Object)builder).close();
      }

   }

   @Override
   public final void flush() throws IOException {
      StringBuilder builder = this.builder;
      if ((Object)builder instanceof Flushable) {
         ((Flushable)(Object)builder).flush();
      }

   }

   @Override
   public final void write(char[] chars, int offset, int length) throws IOException {
      // The holder wraps the array as a CharSequence, and Writer's offset and length become the
      // builder's start and end, so offset 2 with length 3 appends chars 2 to 4.
      CharBufferHolder buffer = this.charBuffer;
      buffer.chars = chars;
      buffer.string = null;
      this.builder.append(buffer, offset, offset + length);
   }

   @Override
   public final Writer append(CharSequence sequence, int start, int end) throws IOException {
      this.builder.append(sequence, start, end);
      return this;
   }

   @Override
   public final void write(String text, int offset, int length) throws IOException {
      Objects.requireNonNull(text);
      this.builder.append(text, offset, length + offset);
   }

   @Override
   public final void write(int character) throws IOException {
      // The int is narrowed to its low 16 bits, so 0x10041 appends 'A'.
      this.builder.append((char)character);
   }
}
