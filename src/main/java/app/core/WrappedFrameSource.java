/*
 * Wraps a FrameSource and passes every query and close to the delegate. After the delegate closes,
 * it tells each registered FrameListener that this wrapper closed. The listener set is guarded by
 * lock.
 */
package app.core;

import java.util.HashSet;

public abstract class WrappedFrameSource implements FrameSource {
   public final Object lock = new Object();
   public final HashSet listeners = new HashSet();
   public final FrameSource delegate;

   public WrappedFrameSource(FrameSource delegate) {
      this.delegate = delegate;
   }

   @Override
   public int getWidth() {
      return this.delegate.getWidth();
   }

   @Override
   public int getHeight() {
      return this.delegate.getHeight();
   }

   @Override
   public void close() {
      try {
         this.delegate.close();
         HashSet snapshot;
         // Listeners are copied under the lock and called outside it, so a callback that adds a
         // listener neither blocks nor disturbs the loop; if delegate.close throws, no listener is
         // told.
         synchronized(this.lock) {
            snapshot = new HashSet(this.listeners);
         }

         for(FrameListener listener : (HashSet<FrameListener>)snapshot) {
            listener.onClosed(this);
         }
      } catch (Throwable thrown) {
         throw rethrowUnchecked(thrown);
      }
   }

   /**
    * A listener added twice is kept once, since the set compares by equals.
    */
   public final void addListener(FrameListener listener) {
      synchronized(this.lock) {
         this.listeners.add(listener);
      }
   }

   @Override
   public final int getFormat() {
      return this.delegate.getFormat();
   }

   @Override
   public Plane[] getPlanes() {
      return this.delegate.getPlanes();
   }

   @Override
   public FrameMetadata getMetadata() {
      return this.delegate.getMetadata();
   }

   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
