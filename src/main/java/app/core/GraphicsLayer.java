/*
 * Contract for a drawing layer that holds its transform (translation, scale, rotation on three
 * axes, pivot offset, camera distance), its appearance (alpha, blend mode, color filter, render
 * effect, elevation, shadow colors) and its geometry (position, size, outline, clip). Rendering
 * goes through draw with the given density, layout direction and scopes, while invalidate and
 * discardDisplayList act on recorded content.
 */
package app.core;

import android.graphics.Matrix;
import android.graphics.Outline;

public interface GraphicsLayer {
    LayerDrawBlock DEFAULT_DRAW = LayerDrawBlock.DEFAULT;

    /**
     * Defaults to true; an implementation overrides it to report compositing as off.
     */
    default boolean isCompositingEnabled() {
        return true;
    }

    void setRotationZ(float f);

    Matrix getMatrix();

    void setPosition(int i, int i2, long j);

    float getRotationZ();

    void setTranslationX(float f);

    float getScaleY();

    float getTranslationX();

    void setTranslationY(float f);

    float getTranslationY();

    int getAmbientShadowColor();

    void setSpotShadowColor(long j);

    long getPivotOffset();

    float getAlpha();

    void setAlpha(float f);

    void setColorFilter(CanvasSize canvasSize);

    void setScaleX(float f);

    float getScaleX();

    void setScaleY(float f);

    void draw(Density density, LayoutDirectionEnum layoutDirectionEnum, GraphicsLayerScope graphicsLayerScope, DrawScope drawScope);

    float getElevation();

    void setElevation(float f);

    void setRotationX(float f);

    long getSize();

    void setSize(long j);

    void setOutline(Outline outline, long j);

    void invalidate();

    void setRotationY(float f);

    void setAmbientShadowColor(int i);

    float getRotationX();

    void discardDisplayList();

    float getRotationY();

    void setClip(boolean z);

    int getBlendModeValue();

    float getCameraDistance();

    LayerEffect getRenderEffect();

    void setBlendMode(int i);

    void setCameraDistance(float f);

    void setPivotOffset(long j);
}
