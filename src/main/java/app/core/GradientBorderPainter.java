/*
 * Draws the wrapped content, then an animated highlight along a rounded-rectangle outline inset
 * from the drawing bounds. The outline is rebuilt into backgroundBrush on each call and measured
 * through pathSource. A moving segment is cut into primaryBrush and a shorter trailing piece into
 * secondaryBrush. These are then stroked with a color gradient and with white.
 */
package app.core;

import java.util.List;

public final class GradientBorderPainter implements Lambda1
{
    public final float strokeWidth;
    public final ShapePath backgroundBrush;
    public final PathMeasurer pathSource;
    public final long seed;
    public final float offset;
    public final float speed;
    public final ShapePath primaryBrush;
    public final ShapePath secondaryBrush;
    public final long startColor;
    public final long endColor;
    public final boolean reversed;

    public GradientBorderPainter(
        float strokeWidth,
        ShapePath backgroundBrush,
        PathMeasurer pathSource,
        long seed,
        float offset,
        float speed,
        ShapePath primaryBrush,
        ShapePath secondaryBrush,
        long startColor,
        long endColor,
        boolean reversed)
    {
        this.strokeWidth = strokeWidth;
        this.backgroundBrush = backgroundBrush;
        this.pathSource = pathSource;
        this.seed = seed;
        this.offset = offset;
        this.speed = speed;
        this.primaryBrush = primaryBrush;
        this.secondaryBrush = secondaryBrush;
        this.startColor = startColor;
        this.endColor = endColor;
        this.reversed = reversed;
    }

    @Override
    public final Object draw(Object object)
    {
        DrawingScope drawScope = (DrawingScope)object;
        // The content is drawn first so that the border strokes land on top of it.
        drawScope.drawContent();
        float strokeWidthPx = drawScope.toPx(this.strokeWidth);
        CanvasScope size_ = drawScope.canvasScope;
        // The corner radius never exceeds just under half of the smaller side.
        float maxRadius = SizeChecks.minDimension(size_.getSize()) * 0.48f;
        // The capped value is used only as the corner radius below. For example, a 100 by 60 px
        // area caps it at 28.8 px, so a 40 px stroke width becomes a 28.8 px radius.
        if (strokeWidthPx > maxRadius)
        {
            strokeWidthPx = maxRadius;
        }
        float borderInset = drawScope.toPx(0.9f);
        // The packed size holds the width's float bits in the high 32 bits and the height's in the
        // low 32 bits.
        float fullWidth = Float.intBitsToFloat((int)(size_.getSize() >> 32));
        float width = fullWidth - borderInset * 2.0f;
        // Each side is inset on both ends and floored at 2 px, so even a tiny area still yields a
        // valid rectangle.
        if (width < 2.0f)
        {
            width = 2.0f;
        }
        float fullHeight = Float.intBitsToFloat((int)(size_.getSize() & 4294967295L));
        float height = fullHeight - borderInset * 2.0f;
        if (height < 2.0f)
        {
            height = 2.0f;
        }
        ShapePath backgroundBrush = this.backgroundBrush;
        backgroundBrush.reset();
        // Packs the radius as both x and y. The next lines unpack and repack it to the same value,
        // which is used for all four corners.
        long fillRadius = (long)Float.floatToRawIntBits(strokeWidthPx) << 32 | (long)Float.floatToRawIntBits(strokeWidthPx) & 4294967295L;
        long radiusHigh = (long)Float.floatToRawIntBits(Float.intBitsToFloat((int)(fillRadius >> 32))) << 32;
        float fillRadiusY = Float.intBitsToFloat((int)(fillRadius & 4294967295L));
        long fillRadiusLong = radiusHigh | (long)Float.floatToRawIntBits(fillRadiusY) & 4294967295L;
        ShapePath.addRoundRect(backgroundBrush, new CornerRect(borderInset, borderInset, borderInset + width, borderInset + height, fillRadiusLong, fillRadiusLong, fillRadiusLong, fillRadiusLong));
        PathMeasurer path = this.pathSource;
        // Passing true closes the path, so the measured length includes the closing edge.
        path.setPath(backgroundBrush, true);
        float pathLength = path.measure.getLength();
        // Nothing beyond the content is drawn when the outline is 4 px or shorter, or when the
        // alpha of seed is 0.04 or less.
        if (pathLength > 4.0f && PackedColor.alpha(this.seed) > 0.04f)
        {
            // The highlight segment travels along the outline with the current phase.
            float normalizedOffset;
            // Example: offset 0.7 and speed 0.5 give phase 0.2; not reversed, that becomes 0.8. On
            // a 200 px path the segment then runs from 160 to 208 and the secondary piece from 192
            // to 208, both past the end. A negative sum keeps its sign under Java's %.
            float phase = (this.offset + this.speed) % 1.0f;
            if (!this.reversed)
            {
                normalizedOffset = 1.0f - phase;
            }
            else
            {
                normalizedOffset = phase;
            }
            normalizedOffset *= pathLength;
            float strokeEnd = 0.24f * pathLength + normalizedOffset;
            ShapePath primaryBrush = this.primaryBrush;
            primaryBrush.reset();
            AppHelper.drawWrappedArc(path, pathLength, normalizedOffset, strokeEnd, primaryBrush);
            ShapePath secondaryBrush = this.secondaryBrush;
            secondaryBrush.reset();
            AppHelper.drawWrappedArc(path, pathLength, 0.16f * pathLength + normalizedOffset, strokeEnd, secondaryBrush);
            // The gradient's end points are taken on the path with the offsets wrapped into range,
            // so the gradient follows the segment from its start to its end.
            long gradientEnd = path.positionAt(strokeEnd % pathLength);
            long gradientStart = path.positionAt(normalizedOffset % pathLength);
            PackedColor[] colors = {new PackedColor(PackedColor.TRANSPARENT), new PackedColor(this.startColor), new PackedColor(this.endColor), new PackedColor(PackedColor.withAlpha(0.92f, PackedColor.WHITE))};
            List colorList = CollectionSizes.listOf(colors);
            GradientBrush transparentGradient = new GradientBrush(colorList, gradientStart, gradientEnd);
            // The primary segment is stroked twice, first wide and faint, then narrow and strong.
            // The secondary piece goes on top in translucent white.
            CanvasScope.drawPathWithBrush(
                drawScope,
                primaryBrush,
                transparentGradient,
                0.28f,
                new StrokeStyle(drawScope.toPx(4.4f), 0.0f, 1, 1, 18),
                48);
            CanvasScope.drawPathWithBrush(
                drawScope,
                primaryBrush,
                transparentGradient,
                0.88f,
                new StrokeStyle(drawScope.toPx(1.8f), 0.0f, 1, 1, 18),
                48);
            CanvasScope.drawPathWithColor(
                drawScope,
                secondaryBrush,
                PackedColor.withAlpha(0.82f, PackedColor.WHITE),
                new StrokeStyle(drawScope.toPx(1.25f), 0.0f, 1, 1, 18),
                52);
        }

        return UnitResult.INSTANCE;
    }
}
