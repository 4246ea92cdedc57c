/*
 * Lays out a paged item list under the padding it receives. For a non-empty list it sets up a
 * column, adds a selector through RegexMatcherHelper.a only when there are two or more items, then
 * passes pagerState, a key factory and a bp2 content lambda to CustomConfigScreen.b. An empty list
 * only gets its own b0 key and p(false). The second constructor takes the scaffold's types and
 * forwards them to the first.
 */
package app.core;

import java.util.List;

public final class SelectableItemList implements ComposeFunction3 {
    public final List items;
    public final qw0 pagerState;
    public final ServersViewModel viewModel;
    public final or0 scope;
    public final String title;
    public final boolean primaryFlag;
    public final boolean secondaryFlag;
    public final oi4 primaryState;
    public final oi4 secondaryState;
    public final hp1 onPrimary;
    public final hp1 onSecondary;
    public final oy2 primaryValue;
    public final oy2 secondaryValue;

    public SelectableItemList(List list, qw0 pagerState, ServersViewModel viewModel, or0 scope, String title, boolean primaryFlag, boolean secondaryFlag, oi4 primaryState, oi4 secondaryState, hp1 onPrimary, hp1 onSecondary, oy2 primaryValue, oy2 secondaryValue) {
        this.items = list;
        this.pagerState = pagerState;
        this.viewModel = viewModel;
        this.scope = scope;
        this.title = title;
        this.primaryFlag = primaryFlag;
        this.secondaryFlag = secondaryFlag;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.primaryValue = primaryValue;
        this.secondaryValue = secondaryValue;
    }

    @Override // app.core.ComposeFunction3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ya3 padding = (ya3) obj;
        xq1 composer = (xq1) obj2;
        int intValue = ((Number) obj3).intValue();
        // Flags with both 2 and 4 clear gain 4 when composer.f(padding) is true, and 2 otherwise.
        if ((intValue & 6) == 0) {
            intValue |= composer.f(padding) ? 4 : 2;
        }
        // Flags whose value masked with 19 is 18, such as 18 or 50, skip to V().
        if (composer.S(intValue & 1, (intValue & 19) != 18)) {
            androidx.compose.ui.unit.LayoutDirection layoutDirection = (androidx.compose.ui.unit.LayoutDirection) composer.j(ql0.n);
            List list = this.items;
            // With no items nothing below runs, so no bp2 lambda or key factory is made.
            if (!list.isEmpty()) {
                composer.b0(1696189648);
                rv2 paddedModifier = UiHelpers2.H(zf4.c, padding);
                gh0 columnPolicy = eh0.a(p9.d, CoroutineKeys.j0, composer, 0);
                int compositeKey = Long.hashCode(composer.T);
                qf3 locals = composer.l();
                rv2 columnModifier = iz2.Q(composer, paddedModifier);
                wk0.j.getClass();
                pl0 factory = vk0.b;
                composer.f0();
                if (composer.S) {
                    composer.k(factory);
                } else {
                    composer.o0();
                }
                gz1.J(columnPolicy, vk0.f, composer);
                gz1.J(locals, vk0.e, composer);
                gz1.J(compositeKey, vk0.g, composer);
                gz1.I(composer, vk0.h);
                gz1.J(columnModifier, vk0.d, composer);
                // A single item skips the selector, but this branch still pairs b0 with p(false)
                // like the other branch.
                if (list.size() > 1) {
                    composer.b0(802658710);
                    // The selector's page comes from pagerState.k(), passed to RangeClamp.o with
                    // bounds 0 and size - 1.
                    int page = RangeClamp.o(this.pagerState.k(), 0, list.size() - 1);
                    // The value from composer.P() is reused unless scope or pagerState reports a
                    // change or the value is EmptySlot.a; in that case a new d0 is made and passed
                    // to l0.
                    boolean changed = composer.h(this.scope) | composer.f(this.pagerState);
                    Object onSelect = composer.P();
                    if (changed || onSelect == EmptySlot.a) {
                        onSelect = new d0(28, this.scope, this.pagerState);
                        composer.l0(onSelect);
                    }
                    RegexMatcherHelper.a(list, page, this.viewModel, (hp1) onSelect, null, composer, 512);
                    composer.p(false);
                } else {
                    composer.b0(803334293);
                    composer.p(false);
                }
                // The same rule applies here, keyed only on the list: a new yb0 over it replaces
                // the value from P() when h(list) is true or the slot is empty.
                boolean listChanged = composer.h(list);
                Object keyFactory = composer.P();
                if (listChanged || keyFactory == EmptySlot.a) {
                    keyFactory = new yb0(1, list);
                    composer.l0(keyFactory);
                }
                // scope reaches only the selector callback; list and viewModel go to both the
                // selector and bp2, and pagerState goes to both the callback and this call.
                CustomConfigScreen.b(this.pagerState, zf4.c, null, null, 1, null, null, (hp1) keyFactory, null, null, null, k62.H(-1677512916, new bp2(list, this.viewModel, this.title, this.primaryFlag, this.secondaryFlag, this.primaryState, this.secondaryState, this.onPrimary, this.onSecondary, this.primaryValue, this.secondaryValue), composer), composer, 100687920);
                composer.p(true);
                composer.p(false);
            } else {
                composer.b0(1698915044);
                composer.p(false);
            }
        } else {
            composer.V();
        }
        return r85.a;
    }

    /**
     * The list as the servers scaffold (PrivacyScreenContent) makes it, under its names: its view model
     * declared as a SelectionHandler, its two callbacks as ConsumerActions (each an {@link hp1}).
     */
    public SelectableItemList(List list, ActionState pagerState, SelectionHandler viewModel, PrivacyScreenViewModel scope, String title, boolean primaryFlag, boolean secondaryFlag, SizeValue primaryState, SizeValue secondaryState, ConsumerAction onPrimary, ConsumerAction onSecondary, StyleSpec primaryValue, StyleSpec secondaryValue) {
        // Only the view model and the two callbacks are cast; a viewModel that is not a
        // ServersViewModel throws ClassCastException before any field is set.
        this(list, pagerState, (ServersViewModel) (Object) viewModel, scope, title, primaryFlag, secondaryFlag, primaryState, secondaryState, (hp1) onPrimary, (hp1) onSecondary, primaryValue, secondaryValue);
    }
}
