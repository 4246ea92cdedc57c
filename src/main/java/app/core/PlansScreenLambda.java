/*
 * Two-argument composable callback with two branches chosen by the constructor. Case 0 reads two
 * booleans and a string from its state objects, remembers five actions and hands everything to
 * ActivityHelper.show; the default branch passes every stored field back to
 * BuildersKt.renderPlans. Fields are shared untyped between branches, so their names fit only the
 * default branch; case 0 keeps a CoroutineScope in list and a Listener in title.
 */
package app.core;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PlansScreenLambda implements Function2 {
    /**
     * 0 for the screen-content branch, 1 for the renderPlans branch; set only by the constructors.
     */
    public final int caseIndex;
    public final Object list;
    public final Object title;
    public final Object state;
    public final Function1 callback;
    public final Object labelState;
    public final Object selectedState;
    public final Object filterState;
    public final Object sortState;
    public final Object searchState;

    /**
     * Builds the default branch: caseIndex is always 1 here and the final int is not stored.
     */
    public PlansScreenLambda(List list, String str, PlansState plansState, Function1 function1, Function1 function12, ValueSupplier valueSupplier, ValueSupplier valueSupplier2, ValueSupplier valueSupplier3, ValueSupplier valueSupplier4, int i) {
        this.caseIndex = 1;
        this.list = list;
        this.title = str;
        this.state = plansState;
        this.callback = function1;
        this.labelState = function12;
        this.selectedState = valueSupplier;
        this.filterState = valueSupplier2;
        this.sortState = valueSupplier3;
        this.searchState = valueSupplier4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0: {
                CoroutineScope coroutineScope = (CoroutineScope) this.list;
                Listener listener = (Listener) this.title;
                Composer composer = (Composer) obj;
                int changedFlags = (Integer) obj2;
                // Runs the body unless the caller's flags allow a skip: (flags & 3) == 2 with bit
                // 1 clear passes false.
                if (composer.shouldExecute(1 & changedFlags, (changedFlags & 3) != 2)) {
                    Function1 function1 = this.callback;
                    // state is a FontResolveState and labelState a State, each holding a Boolean;
                    // selectedState holds a String.
                    boolean zBooleanValue = ((Boolean) ((FontResolveState) this.state).getValue()).booleanValue();
                    boolean zBooleanValue2 = ((Boolean) ((State) this.labelState).getValue()).booleanValue();
                    String str = (String) ((State) this.selectedState).getValue();
                    boolean zChanged = composer.changed(function1);
                    // Each action lives in its own remembered slot, read in the same fixed order
                    // on every run; a slot still holding Composers.EMPTY is filled for the first
                    // time.
                    Object objRememberedValue = composer.rememberedValue();
                    Object empty = Composers.EMPTY;
                    // Rebuilt only when callback changes; the State objects it captures are not
                    // part of the check.
                    if (zChanged || objRememberedValue == empty) {
                        objRememberedValue = new SelectedLambda(function1, (State) this.selectedState, 5);
                        composer.updateRememberedValue(objRememberedValue);
                    }
                    Function1 function12 = (Function1) objRememberedValue;
                    boolean zChanged2 = composer.changed(function1);
                    Object objRememberedValue2 = composer.rememberedValue();
                    if (zChanged2 || objRememberedValue2 == empty) {
                        objRememberedValue2 = new LabelLambda(function1, (State) this.selectedState, (State) this.labelState, 2);
                        composer.updateRememberedValue(objRememberedValue2);
                    }
                    ValueSupplier valueSupplier = (ValueSupplier) objRememberedValue2;
                    Object objRememberedValue3 = composer.rememberedValue();
                    // No inputs are compared, so this filter lambda is created once and then
                    // reused for as long as the slot lives.
                    if (objRememberedValue3 == empty) {
                        objRememberedValue3 = new FilterLambda((State) this.labelState, 6);
                        composer.updateRememberedValue(objRememberedValue3);
                    }
                    Function1 function13 = (Function1) objRememberedValue3;
                    // CloseAwareTask depends on the coroutine scope and the listener, not on
                    // callback.
                    boolean zChanged3 = composer.changedInstance(coroutineScope) | composer.changed(listener);
                    Object objRememberedValue4 = composer.rememberedValue();
                    if (zChanged3 || objRememberedValue4 == empty) {
                        objRememberedValue4 = new CloseAwareTask(coroutineScope, listener);
                        composer.updateRememberedValue(objRememberedValue4);
                    }
                    ValueSupplier valueSupplier2 = (ValueSupplier) objRememberedValue4;
                    boolean zChanged4 = composer.changed(function1);
                    Object objRememberedValue5 = composer.rememberedValue();
                    if (zChanged4 || objRememberedValue5 == empty) {
                        objRememberedValue5 = new SearchLambda(function1, (State) this.filterState, (State) this.sortState, (State) this.searchState);
                        composer.updateRememberedValue(objRememberedValue5);
                    }
                    // callback is passed both directly and through the lambdas built from it.
                    ActivityHelper.show(zBooleanValue, zBooleanValue2, str, function12, valueSupplier, function13, valueSupplier2, function1, (Function1) objRememberedValue5, composer, 196608);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                BuildersKt.renderPlans((List) this.list, (String) this.title, (PlansState) this.state, this.callback, (Function1) this.labelState, (ValueSupplier) this.selectedState, (ValueSupplier) this.filterState, (ValueSupplier) this.sortState, (ValueSupplier) this.searchState, composer2, HttpClient.bitMask(1));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Builds the case 0 branch; callback is the function shared by the remembered actions.
     */
    public PlansScreenLambda(Function1 function1, CoroutineScope coroutineScope, Listener listener, FontResolveState fontResolveState, State state, State state2, State state3, State state4, State state5) {
        this.caseIndex = 0;
        this.callback = function1;
        this.list = coroutineScope;
        this.title = listener;
        this.state = fontResolveState;
        this.labelState = state;
        this.selectedState = state2;
        this.filterState = state3;
        this.sortState = state4;
        this.searchState = state5;
    }

    /** Case 0 as the servers scaffold (PrivacyScreenContent) makes it: its navigator is a {@link hp1} declared as a ConsumerAction. */
    public PlansScreenLambda(ConsumerAction navigator, CoroutineScope coroutineScope, Listener listener, FontResolveState fontResolveState, State state, State state2, State state3, State state4, State state5) {
        // Delegates after a cast to Function1, which requires navigator to implement Function1.
        this((Function1) navigator, coroutineScope, listener, fontResolveState, state, state2, state3, state4, state5);
    }
}
