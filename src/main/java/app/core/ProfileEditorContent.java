/*
 * Builds the content of a profile editor screen as a composable function object. It captures a
 * title, a title state, an edit callback, many MutableState holders, a few booleans and a
 * ProfileItem, and emits up to two ContainerCard calls. The first card is shown only when a title
 * is present and not hidden; the second always wraps a ProfileEditorBody. Each card's supplier is
 * stored with the composer's rememberedValue and is rebuilt only when one of its inputs reports a
 * change, so repeated passes with the same inputs reuse the same supplier objects. Nothing here
 * mutates the states; they are passed through to the suppliers.
 */
package app.core;

import com.belvetec.ang.dto.entities.ProfileItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The modifier argument of invoke is never read; only the composer and the flags integer drive the
 * output, and the return value is always Unit.INSTANCE.
 */
public final class ProfileEditorContent implements ComposeFunction3 {
    /**
     * A null title makes invoke throw NullPointerException at the length check; an empty title
     * hides the title card even when hideTitle is false.
     */
    public final String title;
    public final boolean hideTitle;
    /**
     * The only input of the remembered title supplier, so replacing this reference is what
     * rebuilds that supplier.
     */
    public final MutableState titleState;
    /**
     * Passed straight into ProfileEditorBody and included in the body's change check.
     */
    public final Function1 onEdit;
    public final MutableState nameState;
    public final MutableState urlState;
    public final MutableState portState;
    public final MutableState hostState;
    /**
     * tlsEnabled and the five extra flags are compared by value in invoke, so flipping any of them
     * rebuilds the body supplier.
     */
    public final boolean tlsEnabled;
    public final boolean extraFlag1;
    public final MutableState pathState;
    public final boolean extraFlag2;
    public final MutableState alterIdState;
    public final MutableState securityState;
    public final boolean extraFlag3;
    public final MutableState networkState;
    public final boolean extraFlag4;
    public final MutableState headerState;
    public final MutableState extraState1;
    public final MutableState extraState2;
    public final MutableState extraState3;
    public final MutableState extraState4;
    public final MutableState extraState5;
    public final MutableState extraState6;
    public final MutableState extraState7;
    public final boolean extraFlag5;
    public final MutableState extraState8;
    public final MutableState extraState9;
    public final MutableState extraState10;
    public final MutableState extraState11;
    public final MutableState extraState12;
    public final MutableState extraState13;
    public final MutableState extraState14;
    public final MutableState extraState15;
    public final MutableState extraState16;
    public final MutableState extraState17;
    public final MutableState extraState18;
    public final MutableState extraState19;
    public final MutableState extraState20;
    public final MutableState extraState21;
    public final MutableState extraState22;
    public final MutableState extraState23;
    public final MutableState extraState24;
    public final MutableState extraState25;
    public final MutableState extraState26;
    public final MutableState extraState27;
    public final MutableState extraState28;
    public final MutableState extraState29;
    public final MutableState extraState30;
    public final MutableState extraState31;
    public final MutableState extraState32;
    public final MutableState extraState33;
    public final MutableState extraState34;
    public final MutableState extraState35;
    public final MutableState extraState36;
    public final MutableState extraState37;
    public final MutableState extraState38;
    public final MutableState extraState39;
    public final ProfileItem profileItem;

    @Override
    public final Object invoke(Object modifier, Object composerObj, Object flags) {
        // The composer and flags arrive as Object because invoke overrides a three-argument
        // function; a composer of another type throws ClassCastException here.
        Composer composer = (Composer) composerObj;
        // Unboxed from Integer; its low bits are passed to shouldExecute to decide whether this
        // pass may be skipped.
        int i = (Integer) flags;
        // When shouldExecute returns false, nothing is emitted and the else branch skips to the
        // end of the current group, keeping the output of the previous pass.
        if (composer.shouldExecute(i & 1, (i & 17) != 16)) {
            // Example: title "Main" with hideTitle false draws the title card; an empty title, or
            // hideTitle true, takes the empty-group branch.
            if (this.title.length() > 0 && !this.hideTitle) {
                // Both branches open and close exactly one replace group, each under its own key,
                // so the group sequence stays balanced whichever branch runs and the composer can
                // tell the two branches apart.
                composer.startReplaceGroup(358475168);
                MutableState titleState = this.titleState;
                boolean titleChanged = composer.changed(titleState);
                Object titleAction = composer.rememberedValue();
                // The supplier is rebuilt when titleState is reported changed, or when the slot
                // still holds EmptySlot.value, as it does on the first pass; otherwise the stored
                // supplier is reused.
                if (titleChanged || titleAction == EmptySlot.value) {
                    titleAction = new StateSupplier(titleState, 2);
                    // Storing the new supplier is what lets the next pass reuse it; without this
                    // it would be rebuilt every time.
                    composer.updateRememberedValue(titleAction);
                }
                // The title card gets the remembered supplier and ProfileEditorSlots.titleContent,
                // and it is drawn only on this branch.
                UiHelpers2.ContainerCard((ValueSupplier) titleAction, null, false, null, null, ProfileEditorSlots.titleContent, composer, 1572864, 62);
                composer.end(false);
            } else {
                // Keeps a group at this position even when no title card is drawn.
                composer.startReplaceGroup(358704847);
                composer.end(false);
            }
            // Every value handed to ProfileEditorBody below must also be checked in this chain; a
            // value left out would keep its first value in the remembered body until some other
            // input changes.
            Function1 onEdit = this.onEdit;
            // The chain uses |= instead of ||, so every changed call runs on every pass, always in
            // the same order, even after an earlier check has already reported a change.
            boolean changed = composer.changed(onEdit);
            MutableState nameState = this.nameState;
            changed |= composer.changed(nameState);
            MutableState urlState = this.urlState;
            changed |= composer.changed(urlState);
            MutableState portState = this.portState;
            changed |= composer.changed(portState);
            MutableState hostState = this.hostState;
            changed |= composer.changed(hostState);
            boolean tlsEnabled = this.tlsEnabled;
            changed |= composer.changed(tlsEnabled);
            boolean extraFlag1 = this.extraFlag1;
            changed |= composer.changed(extraFlag1);
            MutableState pathState = this.pathState;
            changed |= composer.changed(pathState);
            boolean extraFlag2 = this.extraFlag2;
            changed |= composer.changed(extraFlag2);
            MutableState alterIdState = this.alterIdState;
            changed |= composer.changed(alterIdState);
            MutableState securityState = this.securityState;
            changed |= composer.changed(securityState);
            boolean extraFlag3 = this.extraFlag3;
            changed |= composer.changed(extraFlag3);
            MutableState networkState = this.networkState;
            changed |= composer.changed(networkState);
            boolean extraFlag4 = this.extraFlag4;
            changed |= composer.changed(extraFlag4);
            MutableState headerState = this.headerState;
            changed |= composer.changed(headerState);
            MutableState extraState1 = this.extraState1;
            changed |= composer.changed(extraState1);
            MutableState extraState2 = this.extraState2;
            changed |= composer.changed(extraState2);
            MutableState extraState3 = this.extraState3;
            changed |= composer.changed(extraState3);
            MutableState extraState4 = this.extraState4;
            changed |= composer.changed(extraState4);
            MutableState extraState5 = this.extraState5;
            changed |= composer.changed(extraState5);
            MutableState extraState6 = this.extraState6;
            changed |= composer.changed(extraState6);
            MutableState extraState7 = this.extraState7;
            changed |= composer.changed(extraState7);
            // extraFlag5 sits between extraState7 and extraState8 here and in the constructor.
            // ProfileEditorBody takes all the flags before profileItem and the states, so the two
            // argument orders differ.
            boolean extraFlag5 = this.extraFlag5;
            changed |= composer.changed(extraFlag5);
            MutableState extraState8 = this.extraState8;
            changed |= composer.changed(extraState8);
            MutableState extraState9 = this.extraState9;
            changed |= composer.changed(extraState9);
            MutableState extraState10 = this.extraState10;
            changed |= composer.changed(extraState10);
            MutableState extraState11 = this.extraState11;
            changed |= composer.changed(extraState11);
            MutableState extraState12 = this.extraState12;
            changed |= composer.changed(extraState12);
            MutableState extraState13 = this.extraState13;
            changed |= composer.changed(extraState13);
            MutableState extraState14 = this.extraState14;
            changed |= composer.changed(extraState14);
            MutableState extraState15 = this.extraState15;
            changed |= composer.changed(extraState15);
            MutableState extraState16 = this.extraState16;
            changed |= composer.changed(extraState16);
            MutableState extraState17 = this.extraState17;
            changed |= composer.changed(extraState17);
            MutableState extraState18 = this.extraState18;
            changed |= composer.changed(extraState18);
            MutableState extraState19 = this.extraState19;
            changed |= composer.changed(extraState19);
            MutableState extraState20 = this.extraState20;
            changed |= composer.changed(extraState20);
            MutableState extraState21 = this.extraState21;
            changed |= composer.changed(extraState21);
            MutableState extraState22 = this.extraState22;
            changed |= composer.changed(extraState22);
            MutableState extraState23 = this.extraState23;
            changed |= composer.changed(extraState23);
            MutableState extraState24 = this.extraState24;
            changed |= composer.changed(extraState24);
            MutableState extraState25 = this.extraState25;
            changed |= composer.changed(extraState25);
            MutableState extraState26 = this.extraState26;
            changed |= composer.changed(extraState26);
            MutableState extraState27 = this.extraState27;
            changed |= composer.changed(extraState27);
            MutableState extraState28 = this.extraState28;
            changed |= composer.changed(extraState28);
            MutableState extraState29 = this.extraState29;
            changed |= composer.changed(extraState29);
            MutableState extraState30 = this.extraState30;
            changed |= composer.changed(extraState30);
            MutableState extraState31 = this.extraState31;
            changed |= composer.changed(extraState31);
            MutableState extraState32 = this.extraState32;
            changed |= composer.changed(extraState32);
            MutableState extraState33 = this.extraState33;
            changed |= composer.changed(extraState33);
            MutableState extraState34 = this.extraState34;
            changed |= composer.changed(extraState34);
            MutableState extraState35 = this.extraState35;
            changed |= composer.changed(extraState35);
            MutableState extraState36 = this.extraState36;
            changed |= composer.changed(extraState36);
            MutableState extraState37 = this.extraState37;
            changed |= composer.changed(extraState37);
            MutableState extraState38 = this.extraState38;
            changed |= composer.changed(extraState38);
            MutableState extraState39 = this.extraState39;
            changed |= composer.changed(extraState39);
            ProfileItem profileItem = this.profileItem;
            // profileItem is the only input compared with changedInstance; the states, the
            // callback and the flags go through changed.
            changed |= composer.changedInstance(profileItem);
            Object body = composer.rememberedValue();
            // Same rule as the title supplier: rebuild on any reported change, or on the first
            // pass when the slot is EmptySlot.value; otherwise reuse the stored body.
            if (changed || body == EmptySlot.value) {
                // Argument order: onEdit, then tlsEnabled and extraFlag1 to extraFlag5, then
                // profileItem, then the nine named states from nameState to headerState, then
                // extraState1 to extraState39. Adding an input means adding a field, a constructor
                // parameter, a changed line above and an argument here.
                body = new ProfileEditorBody(onEdit, tlsEnabled, extraFlag1, extraFlag2, extraFlag3, extraFlag4, extraFlag5, profileItem, nameState, urlState, portState, hostState, pathState, alterIdState, securityState, networkState, headerState, extraState1, extraState2, extraState3, extraState4, extraState5, extraState6, extraState7, extraState8, extraState9, extraState10, extraState11, extraState12, extraState13, extraState14, extraState15, extraState16, extraState17, extraState18, extraState19, extraState20, extraState21, extraState22, extraState23, extraState24, extraState25, extraState26, extraState27, extraState28, extraState29, extraState30, extraState31, extraState32, extraState33, extraState34, extraState35, extraState36, extraState37, extraState38, extraState39);
                composer.updateRememberedValue(body);
            }
            // Unlike the title card, this card is drawn on every executing pass, using the
            // remembered body supplier and ProfileEditorSlots.bodyContent.
            UiHelpers2.ContainerCard((ValueSupplier) body, null, false, null, null, ProfileEditorSlots.bodyContent, composer, 1572864, 62);
        } else {
            // Nothing is rebuilt or remembered on a skipped pass, so the suppliers from the last
            // executing pass stay in place.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Only stores each argument in the field of the same name, with no validation. Callers must
     * follow this parameter order, which differs from ProfileEditorBody's.
     */
    public ProfileEditorContent(String title, boolean hideTitle, MutableState titleState, Function1 onEdit, MutableState nameState, MutableState urlState, MutableState portState, MutableState hostState, boolean tlsEnabled, boolean extraFlag1, MutableState pathState, boolean extraFlag2, MutableState alterIdState, MutableState securityState, boolean extraFlag3, MutableState networkState, boolean extraFlag4, MutableState headerState, MutableState extraState1, MutableState extraState2, MutableState extraState3, MutableState extraState4, MutableState extraState5, MutableState extraState6, MutableState extraState7, boolean extraFlag5, MutableState extraState8, MutableState extraState9, MutableState extraState10, MutableState extraState11, MutableState extraState12, MutableState extraState13, MutableState extraState14, MutableState extraState15, MutableState extraState16, MutableState extraState17, MutableState extraState18, MutableState extraState19, MutableState extraState20, MutableState extraState21, MutableState extraState22, MutableState extraState23, MutableState extraState24, MutableState extraState25, MutableState extraState26, MutableState extraState27, MutableState extraState28, MutableState extraState29, MutableState extraState30, MutableState extraState31, MutableState extraState32, MutableState extraState33, MutableState extraState34, MutableState extraState35, MutableState extraState36, MutableState extraState37, MutableState extraState38, MutableState extraState39, ProfileItem profileItem) {
        this.title = title;
        this.hideTitle = hideTitle;
        this.titleState = titleState;
        this.onEdit = onEdit;
        this.nameState = nameState;
        this.urlState = urlState;
        this.portState = portState;
        this.hostState = hostState;
        this.tlsEnabled = tlsEnabled;
        this.extraFlag1 = extraFlag1;
        this.pathState = pathState;
        this.extraFlag2 = extraFlag2;
        this.alterIdState = alterIdState;
        this.securityState = securityState;
        this.extraFlag3 = extraFlag3;
        this.networkState = networkState;
        this.extraFlag4 = extraFlag4;
        this.headerState = headerState;
        this.extraState1 = extraState1;
        this.extraState2 = extraState2;
        this.extraState3 = extraState3;
        this.extraState4 = extraState4;
        this.extraState5 = extraState5;
        this.extraState6 = extraState6;
        this.extraState7 = extraState7;
        this.extraFlag5 = extraFlag5;
        this.extraState8 = extraState8;
        this.extraState9 = extraState9;
        this.extraState10 = extraState10;
        this.extraState11 = extraState11;
        this.extraState12 = extraState12;
        this.extraState13 = extraState13;
        this.extraState14 = extraState14;
        this.extraState15 = extraState15;
        this.extraState16 = extraState16;
        this.extraState17 = extraState17;
        this.extraState18 = extraState18;
        this.extraState19 = extraState19;
        this.extraState20 = extraState20;
        this.extraState21 = extraState21;
        this.extraState22 = extraState22;
        this.extraState23 = extraState23;
        this.extraState24 = extraState24;
        this.extraState25 = extraState25;
        this.extraState26 = extraState26;
        this.extraState27 = extraState27;
        this.extraState28 = extraState28;
        this.extraState29 = extraState29;
        this.extraState30 = extraState30;
        this.extraState31 = extraState31;
        this.extraState32 = extraState32;
        this.extraState33 = extraState33;
        this.extraState34 = extraState34;
        this.extraState35 = extraState35;
        this.extraState36 = extraState36;
        this.extraState37 = extraState37;
        this.extraState38 = extraState38;
        this.extraState39 = extraState39;
        this.profileItem = profileItem;
    }
}
