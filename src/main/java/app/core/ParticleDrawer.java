/*
 * A draw callback that paints a radial glow and a point cloud rotated in 3D. Each point is scaled
 * by a radius, turned about the Y axis by rotation, tilted about the X axis by a fixed 0.35
 * radians, then projected with a perspective camera. A point's depth sets both its alpha and its
 * dot size, so nearer points look brighter and larger.
 */
package app.core;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ParticleDrawer implements Function1 {
    public final List points;
    public final ColorAnimationResult colorState;
    public final float rotation;
    public final boolean mirrored;

    public ParticleDrawer(List points, ColorAnimationResult colorState, float rotation, boolean mirrored) {
        super();
        this.points = points;
        this.colorState = colorState;
        this.rotation = rotation;
        this.mirrored = mirrored;
    }

    @Override
    public final Object invoke(Object drawScope) {
        DrawScope scope = (DrawScope) drawScope;
        scope.getClass();
        // The packed size holds width as float bits in the high 32 bits and height in the low 32.
        float w = Float.intBitsToFloat((int) (scope.getSize() >> 32));
        float h = Float.intBitsToFloat((int) (scope.getSize() & 4294967295L));

        long centerX = Float.floatToRawIntBits(0.5f * w);
        // origin packs x = half the width and y = 28% of the height into one offset; for a 400 by
        // 500 canvas that is (200, 140) with radius 176.
        long origin = Float.floatToRawIntBits(0.28f * h) & 4294967295L | centerX << 32;
        // Using the smaller side keeps the cloud inside both dimensions.
        float radius = Math.min(w, h) * 0.44f;

        // Glow
        ColorValue[] glowColors = new ColorValue[2];
        ColorValue innerColor = (ColorValue) colorState.getValue();
        long innerBits = innerColor.value;
        glowColors[0] = innerColor;
        long transparent = ColorValue.TRANSPARENT;
        glowColors[1] = new ColorValue(transparent);
        List outerColor = RowKt.listOf(glowColors);
        float glowRadius = w * 0.88f;
        // The glow runs from the animated colour at the origin to transparent at 0.88 times the
        // width.
        DrawScope.drawCircleBrush(scope, new RadialGradient(outerColor, origin, glowRadius), glowRadius, origin, null, 120);

        // perspective camera distance
        float camera = radius * 3.1f;
        // The camera sits 3.1 radii away, so depth never reaches it for points with coordinates in
        // the unit range and the scale stays positive.
        for (Point3 point : (List<Point3>) points) {
            float rawX = point.x * radius;
            float rawY = point.y * radius;
            float rawZ = point.z * radius;

            // Rotation around Y axis
            double angle = rotation;
            float cosY = (float) Math.cos(angle);
            float sinY = (float) Math.sin(angle);
            // rotZ is the rotated z component; the matching rotated x is computed inline when
            // projecting.
            float rotZ = rawZ * cosY + -rawX * sinY;

            // fixed tilt around X axis
            float cosX = (float) Math.cos(0.3499999940395355);
            float sinX = (float) Math.sin(0.3499999940395355);
            // depth mixes the rotated z with y under the tilt; for unit-range points it stays
            // within about plus or minus radius.
            float depth = rotZ * cosX + rawY * sinX;

            // Points toward the viewer scale up: at depth = radius the scale is 3.1 / 2.1, about
            // 1.48; at depth = -radius it is 3.1 / 4.1, about 0.76.
            float scale = camera / (camera - depth);
            float projX = (rawZ * sinY + rawX * cosY) * scale + Float.intBitsToFloat((int) (origin >> 32));
            float projY = (rawY * cosX - rotZ * sinX) * scale + Float.intBitsToFloat((int) (origin & 4294967295L));

            DrawScope.drawCircle(
                scope,
                ColorValue.withAlpha(
                    MathUtils.clamp((depth + radius) / (2.0f * radius), 0.06f, 0.34f),
                    mirrored ? Palette.accentAlt : Palette.accent
                ),
                MathUtils.clamp(scope.toPx(1.8f) * scale, 1.0f, 4.0f),
                (long) Float.floatToRawIntBits(projX) << 32 | Float.floatToRawIntBits(projY) & 4294967295L,
                null,
                120
            );
        }

        return Unit.INSTANCE;
    }
}
