/*
 * One Function1 class that serves several unrelated callbacks, chosen by kind. Its five generic
 * fields mean something different for each kind. Kind 0 registers an activity-result launcher, 1
 * fills default text-field modifier settings, 3 feeds drag deltas into velocity tracking and a
 * scroll offset, and 7 handles a share choice, while the default branch draws a cursor line. The
 * two typed constructors fix kinds 6 and 7 and store their last two arguments in fourth and fifth
 * swapped relative to parameter order; the kind 7 branch reads them in that same swapped order.
 */
package app.core;

import android.graphics.Bitmap;

import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;

import com.belvetec.ang.dto.entities.ProfileItem;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StepAction implements Function1 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final int kind;

    @Override // app.core.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        boolean z = false;
        // Kinds 0, 1, 3 and 7 have their own branch. Any kind above 7 falls to the default branch,
        // which draws the cursor line.
        switch (i) {
            case 0:
                LauncherHolder launcherHolder = (LauncherHolder) this.first;
                ActivityResultRegistry resultRegistry = (ActivityResultRegistry) this.second;
                String str = (String) this.third;
                ActivityResultContract resultContract = (ActivityResultContract) this.fourth;
                MutableState resultState = (MutableState) this.fifth;
                DisposableEffectScope scope = (DisposableEffectScope) obj;
                // The launcher is registered under the key held in third, with a callback that
                // writes results into the MutableState. The holder then keeps the launcher, and a
                // DeferredAction wrapping that holder is returned as the effect's result.
                launcherHolder.launcher = resultRegistry.register(str, resultContract, new StateResultCallback(resultState));
                return new DeferredAction(0, launcherHolder);
            case 1:
                TextValue textValue = (TextValue) this.first;
                NodeHolder nodeHolder = (NodeHolder) this.second;
                InteractionSource interactionSource = (InteractionSource) this.third;
                ActionHandler actionHandler = (ActionHandler) this.fourth;
                Function1 function1 = (Function1) this.fifth;
                ModifierDefaults defaultModifiers = (ModifierDefaults) obj;
                // The node may be absent. In that case the primary value, the secondary value and
                // the layout state are all set to null rather than left as they were.
                TextNode node = nodeHolder.node;
                defaultModifiers.textValue = textValue;
                defaultModifiers.interactionSource = interactionSource;
                defaultModifiers.actionHandler = actionHandler;
                defaultModifiers.onChange = function1;
                defaultModifiers.primaryValue = node != null ? node.primaryValue : null;
                defaultModifiers.secondaryValue = node != null ? node.secondaryValue : null;
                // The layout state is looked up from the node under the layoutState key.
                defaultModifiers.layoutState = node != null ? (LayoutState) NodeLocals.current(node, LocalKeys.layoutState) : null;
                return unit;
            case 3:
                DragTracker dragTracker = (DragTracker) this.first;
                ValueHolder lastDelta = (ValueHolder) this.second;
                LayoutState3 offsetRef = (LayoutState3) this.third;
                ScrollPosition scrollPosition = (ScrollPosition) this.fourth;
                FlagHolder movedFlag = (FlagHolder) this.fifth;
                float floatValue = (Float) obj;
                // Kind 3 returns true only when takeDelta yields a delta. A null delta leaves the
                // velocity trackers, the offset, the running total and the moved flag untouched.
                DragDelta delta = DragTracker.takeDelta(dragTracker.pending);
                if (delta != null) {
                    AdapterMap adapterMap = dragTracker.velocity;
                    // The offset packs x in the high 32 bits and y in the low 32 bits as float
                    // bits, and each axis feeds its own tracker with the delta's time. Example:
                    // 0x3F800000_40000000 gives x 1.0 and y 2.0.
                    long j = delta.time;
                    long j2 = delta.offset;
                    ((VelocityTracker) adapterMap.first).addPoint(Float.intBitsToFloat((int) (j2 >> 32)), j);
                    ((VelocityTracker) adapterMap.second).addPoint(Float.intBitsToFloat((int) (j2 & 4294967295L)), j);
                    // Deltas accumulate through plus, so the projection below uses the running
                    // total held in lastDelta rather than this step's delta alone.
                    DragDelta total = ((DragDelta) lastDelta.value).plus(delta);
                    lastDelta.value = total;
                    // offsetRef receives the projected total converted to a value. The moved flag
                    // is true when that value minus the float argument is not near zero by
                    // isNearZero.
                    movedFlag.value = !NumberUtils.isNearZero((offsetRef.value = scrollPosition.toValue(scrollPosition.project(total.offset))) - floatValue);
                }
                if (delta != null) {
                    z = true;
                }
                return Boolean.valueOf(z);
            case 7:
                Function1 bitmapLoader = (Function1) this.first;
                String text = (String) this.third;
                Function1 onShare = (Function1) this.second;
                MutableState pendingState = (MutableState) this.fifth;
                MutableState bitmapState = (MutableState) this.fourth;
                ShareOption option = (ShareOption) obj;
                // A null option throws here. The pending state is cleared before loading or
                // sharing, so it is already reset even if either of those calls throws.
                option.getClass();
                pendingState.setValue(null);
                // Ordinal 0 loads a bitmap for the text into bitmapState, and ordinal 1 hands the
                // text to onShare. Any other ordinal reaches noBranchMatched, and the branch
                // returns null instead of Unit.
                int i7 = option.ordinal();
                if (i7 == 0) {
                    bitmapState.setValue((Bitmap) bitmapLoader.invoke(text));
                } else if (i7 == 1) {
                    onShare.invoke(text);
                } else {
                    WhenChecks.noBranchMatched();
                    return null;
                }
                return unit;
            case 2:
            case 4:
            case 5:
            case 6:
                // Built nowhere the app reaches (kind 6 only from ServerConfigComposable 3, whose
                // ScreenContent menu bar nothing builds): 2 (profile actions) needs ProfileTaskEvent,
                // 4 (CDN and standard rows) needs StandardItemContent, 5 (settings rows) needs
                // SectionContent and ModeContent, 6 (menu) needs the MenuAction entries, which the
                // first commit does not hold.
                throw new UnsupportedOperationException("StepAction kind " + i);
            default:
                ScrollbarState entry = (ScrollbarState) this.first;
                OffsetMapping unpackInt1 = (OffsetMapping) this.second;
                TextValue checkBuilderApi = (TextValue) this.third;
                TextLayoutHolder listener = (TextLayoutHolder) this.fourth;
                PaintBrush firstOrNull = (PaintBrush) this.fifth;
                CanvasScope drawScope = (CanvasScope) obj;
                drawScope.drawContent();
                // The content is always drawn first. The cursor line is skipped only when the
                // alpha is exactly zero.
                float floatValue3 = entry.alpha.floatValue();
                if (!(floatValue3 == 0.0f)) {
                    long j3 = checkBuilderApi.selection;
                    int i6 = TextRange.ZERO;
                    // The selection start sits in the high 32 bits. It is mapped to the
                    // transformed text before the layout is asked for the cursor rectangle, and an
                    // all-zero rectangle stands in when there is no layout yet.
                    int object = unpackInt1.toTransformed((int) (j3 >> 32));
                    LayoutResult strLenToUnit = listener.getLayout();
                    Bounds jwPairToTuple3 = strLenToUnit != null ? strLenToUnit.layout.cursorRect(object) : new Bounds(0.0f, 0.0f, 0.0f, 0.0f);
                    // The stroke width is 2 dp converted to pixels and floored, never below 1
                    // pixel. Example: at 1.75 pixels per dp, 3.5 floors to 3.
                    float floor = (float) Math.floor(drawScope.toPx(2.0f));
                    if (floor < 1.0f) {
                        floor = 1.0f;
                    }
                    float f = jwPairToTuple3.left;
                    // x is the cursor's left edge plus half the stroke, clamped to the range from
                    // half the stroke to the canvas width minus half the stroke. The width comes
                    // from the high 32 bits of the size. The lower bound is applied last, so it
                    // wins on a canvas narrower than the stroke.
                    float f2 = floor / 2.0f;
                    float jwPairToMutableList4 = f + f2;
                    float f3 = Float.intBitsToFloat((int) (drawScope.context.size() >> 32)) - f2;
                    if (jwPairToMutableList4 > f3) {
                        jwPairToMutableList4 = f3;
                    }
                    float f4 = jwPairToMutableList4 < f2 ? f2 : jwPairToMutableList4;
                    // odd stroke widths are centred on a half pixel
                    float floor2 = ((int) floor) % 2 == 1 ? ((float) Math.floor(f4)) + 0.5f : (float) Math.rint(f4);
                    float f5 = jwPairToTuple3.top;
                    // Both endpoints share the snapped x and run from the cursor's top to its
                    // bottom, each packed with x in the high bits. Example: a 3-pixel stroke at x
                    // 10.2 snaps to 10.5, and a 2-pixel stroke at x 10.6 rounds to 11.0.
                    long rgb0 = ((long) Float.floatToRawIntBits(floor2) << 32) | (Float.floatToRawIntBits(f5) & 4294967295L);
                    long jwPairToTuple5 = ((long) Float.floatToRawIntBits(floor2) << 32) | (4294967295L & Float.floatToRawIntBits(jwPairToTuple3.bottom));
                    DrawHelpers.drawLine(drawScope, firstOrNull, rgb0, jwPairToTuple5, floor, floatValue3, 432);
                }
                return unit;
        }
    }

    /**
     * Arguments are stored in parameter order, and invoke casts them according to kind. Arguments
     * that do not match the kind therefore fail with ClassCastException only when invoke runs.
     */
    public StepAction(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
    }

    public StepAction(ValueSupplier firstAction, ValueSupplier secondAction, ValueSupplier thirdAction, MutableState expandedState, MutableState dialogState) {
        this.kind = 6;
        this.first = firstAction;
        this.second = secondAction;
        this.third = thirdAction;
        this.fifth = expandedState;
        this.fourth = dialogState;
    }

    public StepAction(Function1 function1, String str, Function1 function12, MutableState pendingState, MutableState bitmapState) {
        this.kind = 7;
        this.first = function1;
        this.third = str;
        this.second = function12;
        this.fifth = pendingState;
        this.fourth = bitmapState;
    }
}
