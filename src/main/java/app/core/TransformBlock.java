/*
 * Layer block applying three captured floats: $rotation sets both scale axes, $scale sets
 * translation X, and $translationX sets translation Y.
 */
package app.core;

public final class TransformBlock implements UnaryFunction {
    public final float $rotation;
    public final float $scale;
    public final float $translationX;

    public TransformBlock(float f, float f2, float f3) {
        this.$rotation = f;
        this.$scale = f2;
        this.$translationX = f3;
    }

    @Override
    public final Object invoke(Object obj) {
        LayerScope layerScope = (LayerScope) obj;
        // Throws NullPointerException when the layer scope is null.
        layerScope.getClass();
        layerScope.setScaleX(this.$rotation);
        layerScope.setScaleY(this.$rotation);
        layerScope.setTranslationX(this.$scale);
        layerScope.setTranslationY(this.$translationX);
        return UnitResult.INSTANCE;
    }
}
