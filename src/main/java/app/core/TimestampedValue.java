/*
 * Holds a long timestamp together with a TimestampSource payload; both fields are final.
 */
package app.core;

public final class TimestampedValue {
   public final long timestamp;
   public final TimestampSource payload;

   public TimestampedValue(long timestamp, TimestampSource payload) {
      this.timestamp = timestamp;
      this.payload = payload;
   }
}
