/*
 * Composable lambda for the update notice, with a mode set by whichever constructor was used. Mode
 * 0 draws a padded box with a tinted background and renders UpdateNoticeKt.UpdateDetails inside it
 * from the stored check result, flags, version, text and callbacks. The other mode casts its
 * handlers and ends in an exception. Fields are typed loosely so both constructors can share them,
 * and invoke casts them back per mode.
 */
package app.core;

import com.belvetec.ang.dto.CheckUpdateResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionBase;

public final class UpdateContent implements Function2 {
    public final int mode;
    public final Object checkResult;
    public final boolean flagA;
    public final Object versionValue;
    public final String text;
    public final boolean flagB;
    public final Function1 stateA;
    public final ValueSupplier actionB;
    public final ValueSupplier actionC;
    public final kotlin.Function stateF;

    public UpdateContent(CheckUpdateResult checkResult, boolean flagA, Integer versionValue, String text,
            boolean flagB, Function1 stateA, ValueSupplier actionB, ValueSupplier actionC,
            ValueSupplier stateF) {
        // This constructor always gives mode 0, so invoke takes the UpdateDetails path.
        this.mode = 0;
        this.checkResult = checkResult;
        this.flagA = flagA;
        this.versionValue = versionValue;
        this.text = text;
        this.flagB = flagB;
        this.stateA = stateA;
        this.actionB = actionB;
        this.actionC = actionC;
        this.stateF = stateF;
    }

    public UpdateContent(boolean flagA, boolean flagB, String text, Function1 stateA, ValueSupplier actionB,
            Function1 checkResult, ValueSupplier actionC,
            Function1 versionValue, Function1 stateF, int mode) {
        // This constructor always gives mode 1; here checkResult, versionValue and stateF hold
        // Function1 handlers rather than data.
        this.mode = 1;
        this.flagA = flagA;
        this.flagB = flagB;
        this.text = text;
        this.stateA = stateA;
        this.actionB = actionB;
        this.checkResult = checkResult;
        this.actionC = actionC;
        this.versionValue = versionValue;
        this.stateF = stateF;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        kotlin.Function stateF = this.stateF;
        Object versionValue = this.versionValue;
        Object checkResult = this.checkResult;
        switch (i) {
            case 0: {
                CheckUpdateResult result = (CheckUpdateResult) checkResult;
                // These casts hold for mode 0, whose constructor stores a CheckUpdateResult, an
                // Integer and a ValueSupplier in these fields.
                Integer version = (Integer) versionValue;
                ValueSupplier stateSupplier = (ValueSupplier) stateF;
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                // For example, changed = 3 calls shouldSkip(1, true), and changed = 2 calls
                // shouldSkip(0, false).
                if (composer.shouldSkip(changed & 1, (changed & 3) != 2)) {
                    // Padded box with a tinted background that hosts the update details.
                    Modifier boxModifier = Paddings.padding(
                            Backgrounds.background(BaseModifier.INSTANCE, Colors.fromArgb(3087140110L), Shapes.BACKGROUND),
                            12.0F, 14.0F);
                    MeasurePolicy measurePolicy = BoxPolicies.create(CoroutineKeys.CONTENT_ALIGNMENT, false);
                    // The composer's long compound key hash is folded to an int so it can be
                    // stored on the node.
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap localMap = composer.currentCompositionLocalMap();
                    Modifier materialized = RuntimeHelpers.materialize(composer, boxModifier);
                    ComposeNodes.COMPANION.getClass();
                    NodeFactory factory = UpdaterKeys.NODE_FACTORY;
                    // startNode opens the node, and endReplaceGroup(true) below closes it. The two
                    // calls must stay paired, or the composer's group structure is left
                    // unbalanced.
                    composer.startNode();
                    // While inserting, a new node is created from the factory; on recomposition,
                    // the node already in place is reused.
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    // The measure policy, locals, key hash and modifier are pushed onto the node
                    // in this order, with the APPLY_KEY_HASH step run before the modifier is set.
                    CommonUtils.set(measurePolicy, UpdaterKeys.SET_MEASURE_POLICY, composer);
                    CommonUtils.set(localMap, UpdaterKeys.SET_LOCALS, composer);
                    CommonUtils.set(keyHash, UpdaterKeys.SET_KEY_HASH, composer);
                    CommonUtils.apply(composer, UpdaterKeys.APPLY_KEY_HASH);
                    CommonUtils.set(materialized, UpdaterKeys.SET_MODIFIER, composer);
                    int stable = CheckUpdateResult.$stable;
                    // $stable goes in as UpdateDetails' last argument, after the composer.
                    UpdateNoticeKt.UpdateDetails(result, this.flagA, version, this.text, this.flagB, this.stateA,
                            this.actionB, this.actionC, stateSupplier, composer, stable);
                    composer.endReplaceGroup(true);
                } else {
                    // A skipped group leaves the box emitted earlier unchanged.
                    composer.skipToGroupEnd();
                }
                return unit;
            } default: {
                // These casts hold for mode 1, whose constructor stores Function1 handlers in
                // these fields.
                Function1 checkHandler = (Function1) checkResult;
                Function1 versionHandler = (Function1) versionValue;
                Function1 stateHandler = (Function1) stateF;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int changed = ChangedFlags.update(196609);
                // Dropped: nothing builds kind 1, and its body, ActivityHelper.renderUpdate, is in no file.
                throw new UnsupportedOperationException("UpdateContent 1");
            }
        }
    }
}
