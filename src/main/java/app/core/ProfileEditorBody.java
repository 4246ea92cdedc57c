/*
 * Collects everything the editor's save needs and, on each tap, turns it into a one-shot
 * ProfileSaveAction. The constructor only stores; nothing is checked or read until invoke. invoke
 * wraps each form state with held and passes the callback through m02.F. It adds the application
 * context, a fresh main-thread scope and the profile's config type, then runs the action and
 * returns what it returns. shared is the entry for states that come from Compose: it adapts an
 * androidx MutableState to the app's own MutableState before it is stored here.
 */
package app.core;

import com.belvetec.ang.dto.entities.ProfileItem;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * The generic editor's save (the body button of {@link ProfileEditorContent}): the form's 48
 * states in {@link ProfileSaveAction}'s order, its six protocol flags and the profile. A tap hands
 * them to ProfileSaveAction (the address and port checks, then the profile built and handed to
 * onEdit), on the application's context and a main-thread scope (this body is given neither).
 */
public final class ProfileEditorBody implements ValueSupplier {
    /**
     * The edit callback reaches ProfileSaveAction through m02.F rather than as it is stored here.
     */
    public final Function1 onEdit;
    /**
     * The six flags go to ProfileSaveAction last, in order flag0 to flag5; since all are boolean,
     * reordering them in invoke still compiles but swaps what each one controls.
     */
    public final boolean flag0;
    public final boolean flag1;
    public final boolean flag2;
    public final boolean flag3;
    public final boolean flag4;
    public final boolean flag5;
    /**
     * This must be non-null by the time of a tap, because invoke reads its config type and also
     * hands the item itself to the action.
     */
    public final ProfileItem profileItem;
    /**
     * state1 to state48 are positional: each becomes the argument in the same slot of
     * ProfileSaveAction, and because all share one type, a swap still compiles but binds the wrong
     * form field. Any of them may be null, since held passes null on unchanged.
     */
    public final MutableState state1;
    public final MutableState state2;
    public final MutableState state3;
    public final MutableState state4;
    public final MutableState state5;
    public final MutableState state6;
    public final MutableState state7;
    public final MutableState state8;
    public final MutableState state9;
    public final MutableState state10;
    public final MutableState state11;
    public final MutableState state12;
    public final MutableState state13;
    public final MutableState state14;
    public final MutableState state15;
    public final MutableState state16;
    public final MutableState state17;
    public final MutableState state18;
    public final MutableState state19;
    public final MutableState state20;
    public final MutableState state21;
    public final MutableState state22;
    public final MutableState state23;
    public final MutableState state24;
    public final MutableState state25;
    public final MutableState state26;
    public final MutableState state27;
    public final MutableState state28;
    public final MutableState state29;
    public final MutableState state30;
    public final MutableState state31;
    public final MutableState state32;
    public final MutableState state33;
    public final MutableState state34;
    public final MutableState state35;
    public final MutableState state36;
    public final MutableState state37;
    public final MutableState state38;
    public final MutableState state39;
    public final MutableState state40;
    public final MutableState state41;
    public final MutableState state42;
    public final MutableState state43;
    public final MutableState state44;
    public final MutableState state45;
    public final MutableState state46;
    public final MutableState state47;
    public final MutableState state48;

    /**
     * Stores the arguments as given, with no copies or checks, so the fields keep references to
     * the very state objects passed in.
     */
    public ProfileEditorBody(Function1 onEdit, boolean flag0, boolean flag1, boolean flag2, boolean flag3, boolean flag4, boolean flag5,
            ProfileItem profileItem, MutableState state1, MutableState state2, MutableState state3, MutableState state4, MutableState state5, MutableState state6, MutableState state7, MutableState state8, MutableState state9, MutableState state10, MutableState state11, MutableState state12, MutableState state13, MutableState state14, MutableState state15, MutableState state16, MutableState state17, MutableState state18, MutableState state19, MutableState state20, MutableState state21, MutableState state22, MutableState state23, MutableState state24, MutableState state25, MutableState state26, MutableState state27, MutableState state28, MutableState state29, MutableState state30, MutableState state31, MutableState state32, MutableState state33, MutableState state34, MutableState state35, MutableState state36, MutableState state37, MutableState state38, MutableState state39, MutableState state40, MutableState state41, MutableState state42, MutableState state43, MutableState state44, MutableState state45, MutableState state46, MutableState state47, MutableState state48) {
        this.onEdit = onEdit;
        this.flag0 = flag0;
        this.flag1 = flag1;
        this.flag2 = flag2;
        this.flag3 = flag3;
        this.flag4 = flag4;
        this.flag5 = flag5;
        this.profileItem = profileItem;
        this.state1 = state1;
        this.state2 = state2;
        this.state3 = state3;
        this.state4 = state4;
        this.state5 = state5;
        this.state6 = state6;
        this.state7 = state7;
        this.state8 = state8;
        this.state9 = state9;
        this.state10 = state10;
        this.state11 = state11;
        this.state12 = state12;
        this.state13 = state13;
        this.state14 = state14;
        this.state15 = state15;
        this.state16 = state16;
        this.state17 = state17;
        this.state18 = state18;
        this.state19 = state19;
        this.state20 = state20;
        this.state21 = state21;
        this.state22 = state22;
        this.state23 = state23;
        this.state24 = state24;
        this.state25 = state25;
        this.state26 = state26;
        this.state27 = state27;
        this.state28 = state28;
        this.state29 = state29;
        this.state30 = state30;
        this.state31 = state31;
        this.state32 = state32;
        this.state33 = state33;
        this.state34 = state34;
        this.state35 = state35;
        this.state36 = state36;
        this.state37 = state37;
        this.state38 = state38;
        this.state39 = state39;
        this.state40 = state40;
        this.state41 = state41;
        this.state42 = state42;
        this.state43 = state43;
        this.state44 = state44;
        this.state45 = state45;
        this.state46 = state46;
        this.state47 = state47;
        this.state48 = state48;
    }

    /** A form state under the type ProfileEditorContent keeps its states as (the same value). */
    public static MutableState shared(androidx.compose.runtime.MutableState state) {
        // Delegates to MutableState.sharing, so a state coming from Compose can fill one of this
        // body's MutableState slots.
        return MutableState.sharing(state);
    }

    /**
     * A null state maps to null, so an absent form field stays absent for ProfileSaveAction
     * instead of becoming a StateSource around nothing. A non-null state gets a new StateSource on
     * every call.
     */
    private static oy2 held(MutableState state) {
        return state == null ? null : new StateSource(state);
    }

    /**
     * Runs once per tap and builds a new ProfileSaveAction with a new MainScope each time, so no
     * scope or action is shared between taps. It returns whatever that action's invoke returns.
     */
    @Override
    public Object invoke() {
        // The argument order is context, profile, scope, config type, the 48 wrapped states, the
        // wrapped callback, then the six flags, and ProfileSaveAction's constructor must match it
        // exactly. For example, a null state1 reaches the action as null, while a non-null state2
        // reaches it as a new StateSource.
        return new ProfileSaveAction(AppHolder.getContext(), profileItem, new TaskScope(CoroutineScopeKt.MainScope()), profileItem.getConfigType(),
                held(state1), held(state2), held(state3), held(state4), held(state5), held(state6), held(state7), held(state8), held(state9), held(state10), held(state11), held(state12), held(state13), held(state14), held(state15), held(state16), held(state17), held(state18), held(state19), held(state20), held(state21), held(state22), held(state23), held(state24), held(state25), held(state26), held(state27), held(state28), held(state29), held(state30), held(state31), held(state32), held(state33), held(state34), held(state35), held(state36), held(state37), held(state38), held(state39), held(state40), held(state41), held(state42), held(state43), held(state44), held(state45), held(state46), held(state47), held(state48),
                m02.F(onEdit), flag0, flag1, flag2, flag3, flag4, flag5).invoke();
    }
}
