/*
 * A layout node that draws its content and then the platform magnifier, and passes pointer and
 * placement events on to a MagnifierDelegate. When the source layout, size holder, zoom settings
 * or cursor-follow flag change, it cancels and relaunches one coroutine job. It can be built only
 * on devices that pass MagnifierSupport.isSupported, and it picks a separate magnifier style on
 * API level 28.
 */
package app.core;

import android.os.Build;
import kotlinx.coroutines.Job;

public final class MagnifierHostNode extends ModifierNodeBase implements LayoutAwareNode {
    public final Animatable magnifierPlacement;
    public MagnifierSizeHolder magnifierSize;
    public ChangeTracker sourceLayout;
    public ZoomSettings zoomConfig;
    public final MutableValueState animatedCenter;
    public final MagnifierDelegate platformMagnifier;
    public Job magnifierJob;
    public boolean followsCursor;

    @Override
    public final void draw(ContentCanvas drawScope) {
        // Content is drawn first so that the magnifier draws over it.
        drawScope.drawContent();
        MagnifierDelegate magnifierSupport = this.platformMagnifier;
        magnifierSupport.draw(drawScope);
    }

    @Override
    public final void onReset() {
        restartMagnifier();
    }

    @Override
    public final void onUpdate(ChangeTracker sourceLayout, MagnifierSizeHolder magnifierSize, ZoomSettings zoomConfig, boolean followsCursor) {
        // The old values are kept before the fields are overwritten so they can be compared. A
        // call with equal arguments and the same followsCursor leaves the running job alone.
        ChangeTracker changeTracker0 = this.sourceLayout;
        MagnifierSizeHolder handle = this.magnifierSize;
        ZoomSettings handle2 = this.zoomConfig;
        boolean handle3 = this.followsCursor;
        this.sourceLayout = sourceLayout;
        this.magnifierSize = magnifierSize;
        this.zoomConfig = zoomConfig;
        this.followsCursor = followsCursor;
        if (!Strings.areEqual(sourceLayout, changeTracker0) || !Strings.areEqual(magnifierSize, handle)
                || !Strings.areEqual(zoomConfig, handle2) || followsCursor != handle3) {
            this.restartMagnifier();
        }
    }

    /**
     * The previous job is cancelled and cleared before a new launch, so at most one magnifier job
     * runs. On unsupported devices magnifierJob stays null.
     */
    public final void restartMagnifier() {
        Job job0 = this.magnifierJob;
        if (job0 != null) {
            job0.cancel(null);
        }
        this.magnifierJob = null;
        if (!MagnifierSupport.isSupported()) {
            return;
        }
        this.magnifierJob = BuildersKt.launch(this.coroutineScope(),
                null,
                null,
                new MagnifierRestartJob(this, null, 4),
                3);
    }

    @Override
    public final void onPointer(NodeEvent event) {
        this.platformMagnifier.onPointer(event);
    }

    @Override
    public final void onPlaced(PlacementInfo placed) {
        this.platformMagnifier.onPlaced(placed);
    }

    public MagnifierHostNode(ChangeTracker sourceCenter, MagnifierSizeHolder magnifierSize, ZoomSettings zoomFactor, boolean followPointer) {
        this.sourceLayout = sourceCenter;
        this.magnifierSize = magnifierSize;
        this.zoomConfig = zoomFactor;
        this.followsCursor = followPointer;
        // animatedCenter starts from the packed value 0L, and that value is fed into computeCenter
        // to get the starting placement.
        this.animatedCenter = StateFactory.mutableStateOf(new SizeProvider(0L));
        long current = ParcelWriter.computeCenter(this.sourceLayout, this.magnifierSize, this.zoomConfig, ((SizeProvider) this.animatedCenter.getValue()).packedValue);
        AnimationValue startValue = new AnimationValue(current);
        EdgeMode easing = AnimationDefaults.edgeMode;
        long zero = AnimationDefaults.threshold;
        AnimationValue zeroOffset = new AnimationValue(zero);
        // The Animatable starts at the computed center and uses the default edge mode and
        // threshold value.
        this.magnifierPlacement = new Animatable(startValue, easing, zeroOffset, 8);
        MagnifierNodeCallback onSizeUpdate = new MagnifierNodeCallback(this, 0);
        MagnifierNodeCallback onCenterUpdate = new MagnifierNodeCallback(this, 1);
        // An unsupported device logs an error, and throw null then raises a NullPointerException,
        // so construction fails.
        if (!MagnifierSupport.isSupported()) {
            ReflectionLog.error("Magnifier is only supported on API level 28 and higher.");
            throw null;
        } else {
            // API level 28 gets its own magnifier factory
            MagnifierFactory magnifierStyle = Build.VERSION.SDK_INT == 28
                    ? ActionHelper.LEGACY_STYLE
                    : MagnifierStyleDefaults.MODERN_STYLE;
            MagnifierDelegate platformMagnifiier = new MagnifierDelegate(onSizeUpdate, onCenterUpdate,
                    magnifierStyle);
            // The delegate is registered on this node before it is stored in platformMagnifier,
            // which draw, onPointer and onPlaced later use.
            this.delegate(platformMagnifiier);
            this.platformMagnifier = platformMagnifiier;
        }
    }
}
