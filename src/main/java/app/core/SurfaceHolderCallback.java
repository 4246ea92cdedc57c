/*
 * Handles SurfaceHolder lifecycle callbacks for a RenderSurfaceView. surfaceCreated records the
 * frame size and reuses the existing RenderSession when it is detached and its key is compatible;
 * otherwise it releases the old surface, builds a new session and launches an attach coroutine
 * when a host is present. surfaceDestroyed detaches and releases the session. surfaceChanged only
 * updates the stored size. surfaceView must be assigned before surfaceCreated runs.
 */
package app.core;

import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.util.Objects;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class SurfaceHolderCallback extends SurfaceViewBase implements SurfaceHolder.Callback {
   public int surfaceWidth;
   public int surfaceHeight;
   public RenderSurfaceView surfaceView;
   public RenderSession renderSession;

   public SurfaceHolderCallback(CoroutineScope scope) {
      super(scope);
   }

   @Override
   public final void surfaceCreated(SurfaceHolder holder) {
      // The size is read from the holder's frame here; later size changes arrive through
      // surfaceChanged.
      Rect surfaceFrame = holder.getSurfaceFrame();
      this.surfaceWidth = surfaceFrame.width();
      this.surfaceHeight = surfaceFrame.height();
      RenderSurfaceView view = this.surfaceView;
      // A null surfaceView stops creation with an uninitialized-property error.
      if (view == null) {
         AppUtils.throwUninitialized("surfaceView");
         throw null;
      }

      SurfaceKey key = SurfaceKeys.keyOf(view);
      RenderSession session = this.renderSession;
      if (session != null) {
         SurfaceHandle releasable = session.releasable;
         // An existing session must already be detached; a session that is still attached ends
         // creation after the fail call.
         if (!session.detached) {
            QueuedWorkersKt.fail("tryAttach() can only be called when detached");
            return;
         }

         Surface surface = (Surface)releasable.acquire();
         if (surface != null) {
            // Reuse the existing session when it is compatible with the new surface.
            if (((SurfaceKey)session.key).isCompatibleWith(key)) {
               surface.toString();
               Objects.toString(key);
               session.detached = false;
               return;
            }

            surface.toString();
            Objects.toString(key);
            // An incompatible key releases the old surface before a replacement session is built.
            releasable.release();
         }
      }

      // The new session takes the holder's current surface, the recorded size and the new key.
      RenderSession created = this.renderSession = new RenderSession(holder.getSurface(), this.surfaceWidth, this.surfaceHeight, key);
      // Without a host, the session is stored but no attach coroutine starts. UNDISPATCHED begins
      // running it on the current thread.
      if (this.host != null) {
         AttachLambda attach = new AttachLambda(this, created, null, 10);
         this.job = CoroutineBuilders.launch(this.scope, null, CoroutineStart.UNDISPATCHED, attach, 1);
      }
   }

   @Override
   public final void surfaceDestroyed(SurfaceHolder holder) {
      RenderSession session = this.renderSession;
      // The detached check keeps a second destroy from detaching and releasing the same session
      // twice.
      if (session != null && !session.detached) {
         ((SurfaceKey)session.key).detach();
         session.releasable.release();
         session.detached = true;
      }
   }

   @Override
   public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
      // Only the stored size changes; the current session is neither rebuilt nor resized.
      this.surfaceWidth = width;
      this.surfaceHeight = height;
   }
}
