/*
 * Adapts an Android Image to the FrameSource interface. Size, format and close go straight to the
 * wrapped image. The plane wrappers and frame metadata are built once in the constructor and
 * handed out unchanged on each call. Close the proxy only when done with it, because closing it
 * closes the image that the getters read.
 */
package app.core;

import android.graphics.Matrix;
import android.media.Image;

public final class CameraImageProxy implements FrameSource {
    public final Image image;
    public final CanvasTransform[] planes;
    public final FrameInfo metadata;

    public CameraImageProxy(Image image) {
        this.image = image;
        Image.Plane[] planes = image.getPlanes();
        // A null plane array yields an empty array, so getPlanes never returns null.
        if (planes != null) {
            this.planes = new CanvasTransform[planes.length];
            for (int idx = 0; idx < planes.length; idx++) {
                this.planes[idx] = new CanvasTransform(6, planes[idx]);
            }
        } else {
            this.planes = new CanvasTransform[0];
        }
        ImageTags tags = ImageTags.EMPTY;
        this.metadata = new FrameInfo(tags, image.getTimestamp(), 0, new Matrix(), 0);
    }

    @Override
    public final int getWidth() {
        return image.getWidth();
    }

    @Override
    public final int getHeight() {
        return image.getHeight();
    }

    @Override
    public final int getFormat() {
        return image.getFormat();
    }

    @Override
    public final PlaneData[] getPlanes() {
        return planes;
    }

    @Override
    public final FrameMetadata getImageInfo() {
        return metadata;
    }

    @Override
    public final void close() {
        image.close();
    }
}
