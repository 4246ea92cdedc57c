/*
 * Supplies randomness from the calling thread's ThreadLocalRandom, looked up again on every call.
 */
package app.core;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomSource extends PlatformRandomBase {
   @Override
   public final Random getRandom() {
      ThreadLocalRandom random = ThreadLocalRandom.current();
      return random;
   }

   @Override
   public final int nextInt(int from, int until) {
      // The result lies in [from, until), and ThreadLocalRandom throws IllegalArgumentException
      // when from is not below until.
      return ThreadLocalRandom.current().nextInt(from, until);
   }
}
