/*
 * Draws a node's content together with edge effects held in an EdgeEffects set, steered by an
 * OverscrollController. On a canvas without hardware acceleration it finishes every effect and
 * draws the content alone. Otherwise, when any effect is active or stretched, it records the
 * content and the edges into one reusable RenderNode and draws that node onto the real canvas.
 * While recording, the shared draw context points at the recording canvas and is restored
 * afterwards. A stretched main edge pulls its inverse effect by the same distance, and that
 * inverse is drawn and finished on the next draw.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.RecordingCanvas;
import android.graphics.RenderNode;
import android.os.Build;
import android.widget.EdgeEffect;

public final class EdgeEffectNode extends DelegatingNodeBase implements ContentDrawer {
    /**
     * Eight effects, a main one and an inverse one per side; any of them may be null until created
     * on demand.
     */
    public final EdgeEffects edgeEffects;
    /**
     * Receives the size update and supplies the packed velocity and the change notification that
     * draw uses.
     */
    public final OverscrollController overscrollState;
    /**
     * Created on first use by getRenderNode and reused on every later frame.
     */
    public RenderNode renderNode;

    public EdgeEffectNode(DelegateParent topEffect, OverscrollController overscrollController, EdgeEffects edgeEffects) {
        this.overscrollState = overscrollController;
        this.edgeEffects = edgeEffects;
        attachDelegate(topEffect);
    }

    /**
     * Draws edgeEffect rotated by f degrees about the canvas origin and returns what
     * EdgeEffect.draw returns, which is true while the effect still needs frames. A zero angle
     * skips save, rotate and restore; otherwise restoreToCount returns the canvas to its state
     * before the rotation.
     */
    public static boolean drawEdge(float f, EdgeEffect edgeEffect, Canvas canvas) {
        if (f == 0.0f) {
            return edgeEffect.draw(canvas);
        }
        int saveCount = canvas.save();
        canvas.rotate(f);
        boolean drawn = edgeEffect.draw(canvas);
        canvas.restoreToCount(saveCount);
        return drawn;
    }

    public final RenderNode getRenderNode() {
        RenderNode renderNode = this.renderNode;
        if (renderNode != null) {
            return renderNode;
        }
        RenderNode created = RenderNodes.create();
        this.renderNode = created;
        return created;
    }

    @Override
    public final void draw(NodeDrawScope drawScope) {
        CanvasDrawState drawState = drawScope.drawState;
        // The controller is given the current size before anything else, including on the
        // empty-size and software paths.
        this.overscrollState.updateSize(drawState.getSize());
        Canvas canvas = CanvasUtils.nativeCanvas(drawState.context.getCanvas());
        this.overscrollState.redrawSignal.getValue();
        // A zero-area node draws its content without any effect.
        if (SizeChecks.isEmpty(drawState.getSize())) {
            drawScope.drawContent();
            return;
        }
        // Software canvases get no effects: each of the eight effects that exists is finished,
        // which stops its animation at once, and the content is drawn directly.
        if (!canvas.isHardwareAccelerated()) {
            EdgeEffect edgeEffect = this.edgeEffects.topEffect;
            if (edgeEffect != null) {
                edgeEffect.finish();
            }
            EdgeEffect edgeEffect2 = this.edgeEffects.bottomEffect;
            if (edgeEffect2 != null) {
                edgeEffect2.finish();
            }
            EdgeEffect edgeEffect3 = this.edgeEffects.leftEffect;
            if (edgeEffect3 != null) {
                edgeEffect3.finish();
            }
            EdgeEffect edgeEffect4 = this.edgeEffects.rightEffect;
            if (edgeEffect4 != null) {
                edgeEffect4.finish();
            }
            EdgeEffect edgeEffect5 = this.edgeEffects.topInverse;
            if (edgeEffect5 != null) {
                edgeEffect5.finish();
            }
            EdgeEffect edgeEffect6 = this.edgeEffects.bottomInverse;
            if (edgeEffect6 != null) {
                edgeEffect6.finish();
            }
            EdgeEffect edgeEffect7 = this.edgeEffects.leftInverse;
            if (edgeEffect7 != null) {
                edgeEffect7.finish();
            }
            EdgeEffect edgeEffect8 = this.edgeEffects.rightInverse;
            if (edgeEffect8 != null) {
                edgeEffect8.finish();
            }
            drawScope.drawContent();
            return;
        }
        // Margin of 30 density-independent units in pixels, used both to enlarge the node and to
        // offset the content; at density 2 it is 60 px.
        float padding = drawScope.toPx(30.0f);
        // An axis counts as having an effect when either of its main edges is active or either of
        // its inverses is stretched.
        boolean hasVerticalEffect = EdgeEffects.isActive(this.edgeEffects.topEffect) || EdgeEffects.isStretched(this.edgeEffects.topInverse) || EdgeEffects.isActive(this.edgeEffects.bottomEffect) || EdgeEffects.isStretched(this.edgeEffects.bottomInverse);
        boolean hasHorizontalEffect = EdgeEffects.isActive(this.edgeEffects.leftEffect) || EdgeEffects.isStretched(this.edgeEffects.leftInverse) || EdgeEffects.isActive(this.edgeEffects.rightEffect) || EdgeEffects.isStretched(this.edgeEffects.rightInverse);
        // With both axes in play the node matches the canvas. With only vertical effects it is 2 ×
        // round(padding) wider, for example 1080 + 120 = 1200 at 60 px. With only horizontal
        // effects it is that much taller.
        if (hasVerticalEffect && hasHorizontalEffect) {
            getRenderNode().setPosition(0, 0, canvas.getWidth(), canvas.getHeight());
        } else if (hasVerticalEffect) {
            RenderNode renderNode = getRenderNode();
            int width = canvas.getWidth();
            int extra = UiHelpers.roundFloatToInt(padding) * 2;
            renderNode.setPosition(0, 0, width + extra, canvas.getHeight());
        } else {
            // With no effect on either axis nothing is recorded and the content is drawn directly.
            if (!hasHorizontalEffect) {
                drawScope.drawContent();
                return;
            }
            RenderNode renderNode2 = getRenderNode();
            int width2 = canvas.getWidth();
            int extra2 = UiHelpers.roundFloatToInt(padding) * 2;
            renderNode2.setPosition(0, 0, width2, canvas.getHeight() + extra2);
        }
        // Edges are drawn in the order left, top, right, bottom, each inverse before its main
        // edge. Main edges use 270, 0, 90 and 180 degrees, and their inverses use the opposite
        // angles 90, 180, 270 and 0.
        RecordingCanvas recordingCanvas = getRenderNode().beginRecording();
        // A stretched inverse is created if missing, drawn once and finished at once; its draw
        // result is not counted in drewEdge.
        if (EdgeEffects.isStretched(this.edgeEffects.leftInverse)) {
            EdgeEffect leftInverse = this.edgeEffects.leftInverse;
            if (leftInverse == null) {
                leftInverse = this.edgeEffects.createEffect(ScrollAxis.Horizontal);
                this.edgeEffects.leftInverse = leftInverse;
            }
            drawEdge(90.0f, leftInverse, recordingCanvas);
            leftInverse.finish();
        }
        boolean drewEdge;
        // drewEdge collects whether any main edge's draw returned true; it stays false when no
        // main edge is active.
        if (EdgeEffects.isActive(this.edgeEffects.leftEffect)) {
            EdgeEffect leftEffect = this.edgeEffects.getOrCreateLeft();
            drewEdge = drawEdge(270.0f, leftEffect, recordingCanvas);
            // While the main edge is stretched, its inverse is pulled by the main edge's distance.
            // From API 31 the distance is read from the main effect and applied with
            // onPullDistance; below 31 the distance is 0 and plain onPull is used.
            if (EdgeEffects.isStretched(this.edgeEffects.leftEffect)) {
                // getVelocity packs two floats into a long: the low 32 bits serve the left and
                // right edges, and the high 32 bits serve top and bottom, each reinterpreted as a
                // float.
                float displacement = Float.intBitsToFloat((int) (this.overscrollState.getVelocity() & 4294967295L));
                EdgeEffect leftInverse2 = this.edgeEffects.leftInverse;
                if (leftInverse2 == null) {
                    leftInverse2 = this.edgeEffects.createEffect(ScrollAxis.Horizontal);
                    this.edgeEffects.leftInverse = leftInverse2;
                }
                float distance = Build.VERSION.SDK_INT >= 31 ? EdgeEffectApi31.getDistance(leftEffect) : 0.0f;
                // Left and bottom pass 1 − displacement as the pull position, while top and right
                // pass it unchanged; for example, 0.25 becomes 0.75.
                float f = 1.0f - displacement;
                if (Build.VERSION.SDK_INT >= 31) {
                    EdgeEffectApi31.onPullDistance(leftInverse2, distance, f);
                } else {
                    leftInverse2.onPull(distance, f);
                }
            }
        } else {
            drewEdge = false;
        }
        if (EdgeEffects.isStretched(this.edgeEffects.topInverse)) {
            EdgeEffect topInverse = this.edgeEffects.topInverse;
            if (topInverse == null) {
                topInverse = this.edgeEffects.createEffect(ScrollAxis.Vertical);
                this.edgeEffects.topInverse = topInverse;
            }
            drawEdge(180.0f, topInverse, recordingCanvas);
            topInverse.finish();
        }
        if (EdgeEffects.isActive(this.edgeEffects.topEffect)) {
            EdgeEffect topEffect = this.edgeEffects.getOrCreateTop();
            // drawEdge is the left operand, so it always runs, and the || keeps an earlier true
            // even when this edge returns false.
            boolean drewTop = drawEdge(0.0f, topEffect, recordingCanvas) || drewEdge;
            if (EdgeEffects.isStretched(this.edgeEffects.topEffect)) {
                float displacement2 = Float.intBitsToFloat((int) (this.overscrollState.getVelocity() >> 32));
                EdgeEffect topInverse2 = this.edgeEffects.topInverse;
                if (topInverse2 == null) {
                    topInverse2 = this.edgeEffects.createEffect(ScrollAxis.Vertical);
                    this.edgeEffects.topInverse = topInverse2;
                }
                float distance2 = Build.VERSION.SDK_INT >= 31 ? EdgeEffectApi31.getDistance(topEffect) : 0.0f;
                if (Build.VERSION.SDK_INT >= 31) {
                    EdgeEffectApi31.onPullDistance(topInverse2, distance2, displacement2);
                } else {
                    topInverse2.onPull(distance2, displacement2);
                }
            }
            drewEdge = drewTop;
        }
        if (EdgeEffects.isStretched(this.edgeEffects.rightInverse)) {
            EdgeEffect rightInverse = this.edgeEffects.rightInverse;
            if (rightInverse == null) {
                rightInverse = this.edgeEffects.createEffect(ScrollAxis.Horizontal);
                this.edgeEffects.rightInverse = rightInverse;
            }
            drawEdge(270.0f, rightInverse, recordingCanvas);
            rightInverse.finish();
        }
        if (EdgeEffects.isActive(this.edgeEffects.rightEffect)) {
            EdgeEffect rightEffect = this.edgeEffects.getOrCreateRight();
            boolean drewRight = drawEdge(90.0f, rightEffect, recordingCanvas) || drewEdge;
            if (EdgeEffects.isStretched(this.edgeEffects.rightEffect)) {
                float displacement3 = Float.intBitsToFloat((int) (this.overscrollState.getVelocity() & 4294967295L));
                EdgeEffect rightInverse2 = this.edgeEffects.rightInverse;
                if (rightInverse2 == null) {
                    rightInverse2 = this.edgeEffects.createEffect(ScrollAxis.Horizontal);
                    this.edgeEffects.rightInverse = rightInverse2;
                }
                float distance3 = Build.VERSION.SDK_INT >= 31 ? EdgeEffectApi31.getDistance(rightEffect) : 0.0f;
                if (Build.VERSION.SDK_INT >= 31) {
                    EdgeEffectApi31.onPullDistance(rightInverse2, distance3, displacement3);
                } else {
                    rightInverse2.onPull(distance3, displacement3);
                }
            }
            drewEdge = drewRight;
        }
        if (EdgeEffects.isStretched(this.edgeEffects.bottomInverse)) {
            EdgeEffect bottomInverse = this.edgeEffects.bottomInverse;
            if (bottomInverse == null) {
                bottomInverse = this.edgeEffects.createEffect(ScrollAxis.Vertical);
                this.edgeEffects.bottomInverse = bottomInverse;
            }
            drawEdge(0.0f, bottomInverse, recordingCanvas);
            bottomInverse.finish();
        }
        if (EdgeEffects.isActive(this.edgeEffects.bottomEffect)) {
            EdgeEffect bottomEffect = this.edgeEffects.getOrCreateBottom();
            boolean drewBottom = drawEdge(180.0f, bottomEffect, recordingCanvas) || drewEdge;
            if (EdgeEffects.isStretched(this.edgeEffects.bottomEffect)) {
                float displacement4 = Float.intBitsToFloat((int) (this.overscrollState.getVelocity() >> 32));
                EdgeEffect bottomInverse2 = this.edgeEffects.bottomInverse;
                if (bottomInverse2 == null) {
                    bottomInverse2 = this.edgeEffects.createEffect(ScrollAxis.Vertical);
                    this.edgeEffects.bottomInverse = bottomInverse2;
                }
                float distance4 = Build.VERSION.SDK_INT >= 31 ? EdgeEffectApi31.getDistance(bottomEffect) : 0.0f;
                float f2 = 1.0f - displacement4;
                if (Build.VERSION.SDK_INT >= 31) {
                    EdgeEffectApi31.onPullDistance(bottomInverse2, distance4, f2);
                } else {
                    bottomInverse2.onPull(distance4, f2);
                }
            }
            drewEdge = drewBottom;
        }
        // The controller is notified only when at least one main edge asked for more frames.
        if (drewEdge) {
            this.overscrollState.notifyChanged();
        }
        // Content is shifted by the padding on the axis whose effects are not active.
        float translateX = hasHorizontalEffect ? 0.0f : padding;
        // From here padding serves as the vertical content offset: it is zero when vertical
        // effects are active, mirroring translateX on the horizontal axis.
        if (hasVerticalEffect) {
            padding = 0.0f;
        }
        LayoutDirectionEnum layoutDirection = drawScope.getLayoutDirection();
        CanvasWrapper canvasWrapper = new CanvasWrapper();
        canvasWrapper.nativeCanvas = recordingCanvas;
        long size = drawState.getSize();
        DrawTarget drawTarget = drawState.context;
        // The current density, layout direction, canvas, size and graphics layer are saved so the
        // finally block can put them back once the content has been drawn into the recording
        // canvas.
        TransformState transformState = ((CanvasDrawState) drawTarget.owner).transformState;
        DensityProvider density = transformState.density;
        LayoutDirectionEnum previousDirection = transformState.layoutDirection;
        CanvasSize previousCanvas = drawTarget.getCanvas();
        long previousSize = drawState.context.getSize();
        DrawTarget drawTarget2 = drawState.context;
        LayerHandle layerHandle = (LayerHandle) drawTarget2.graphicsLayer;
        // The context is switched to the recording canvas, with this scope's density and the
        // node's size, and its graphics layer is cleared for the duration.
        drawTarget2.setDensity(drawScope);
        drawTarget2.setLayoutDirection(layoutDirection);
        drawTarget2.setCanvas(canvasWrapper);
        drawTarget2.setSize(size);
        drawTarget2.graphicsLayer = null;
        canvasWrapper.save();
        try {
            CanvasTransform canvasTransform = (CanvasTransform) drawState.context.transform;
            // Content is shifted into the margin inside the node. The shift is undone both after a
            // normal return and before rethrowing, so the transform stays balanced either way.
            canvasTransform.translate(translateX, padding);
            try {
                drawScope.drawContent();
            } catch (Throwable th) {
                CanvasTransform canvasTransform3 = (CanvasTransform) drawState.context.transform;
                canvasTransform3.translate(-translateX, -padding);
                throw th;
            }
            CanvasTransform canvasTransform2 = (CanvasTransform) drawState.context.transform;
            canvasTransform2.translate(-translateX, -padding);
        } finally {
            // Runs even when drawing fails, restoring the recording canvas's save and every saved
            // context property.
            canvasWrapper.restore();
            DrawTarget drawTarget3 = drawState.context;
            drawTarget3.setDensity(density);
            drawTarget3.setLayoutDirection(previousDirection);
            drawTarget3.setCanvas(previousCanvas);
            drawTarget3.setSize(previousSize);
            drawTarget3.graphicsLayer = layerHandle;
        }
        // Recording must end before the node can be drawn onto the real canvas.
        getRenderNode().endRecording();
        int saveCount = canvas.save();
        // The real canvas moves back by the same offsets, so content recorded at the margin offset
        // lands where it would be drawn without effects.
        canvas.translate(-translateX, -padding);
        canvas.drawRenderNode(getRenderNode());
        canvas.restoreToCount(saveCount);
    }
}
