/*
 * Implements wp1's three-argument h by switching on an integer kind fixed at construction, so one
 * class can carry many different composable bodies. The fields first and second hold the values
 * each body captured, and each branch casts them to the types it expects. Each branch takes a
 * composer from arg1 and a change mask from arg2. It tests bits of that mask to choose between
 * emitting UI and calling composer.V(), then returns r85.a. Several branches build layout nodes by
 * hand: measure policy, key hash, locals and modifier, then f0, then k(factory) or o0 depending on
 * composer.S, then the gz1 setters, children, and p(true). Callbacks survive across calls by
 * reading P(), rebuilding when inputs changed or the read equals cl0.a, and storing the result
 * with l0.
 */
package app.core;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;

import androidx.compose.foundation.ScrollState;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.LayoutDirection;

import com.quietstorm.ng.R;
import com.belvetec.ang.ui.qsn3d.QuietStormActivity;
import com.belvetec.ang.ui.server.BaseServerActivity;
import com.belvetec.ang.ui.server.ServerHttpActivity;
import com.belvetec.ang.ui.server.ServerHysteria2Activity;
import com.belvetec.ang.ui.server.ServerSocksActivity;
import com.belvetec.ang.ui.server.ServerWireguardActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import app.core.*;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

/**
 * Instances cannot change after construction: all three fields are final, and h only reads them.
 */
public final class ComposeLambdaHost implements wp1 {

    /**
     * Kinds 0 to 20 have their own paths in h (those that copied Compose internals are dropped). Any other value falls
     * into the default branch.
     */
    public final int kind;
    /**
     * Captured value for the body chosen by kind. h casts it per branch, for example to
     * ColumnScrollState for kind 0 or to an activity for kinds 1 and 15 to 18. A value of the
     * wrong type therefore fails with ClassCastException only when h runs.
     */
    public final Object first;
    /**
     * Second captured value, cast alongside first. Kind 0 expects the child content lambda, kind 1
     * the observed UI state holder, and kinds 15 to 18 a ServerFormState.
     */
    public final Object second;

    /**
     * Stores the arguments without any check. An unsupported kind is only detected when h reaches
     * its default branch.
     */
    public ComposeLambdaHost(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Body for kind 11. first is the selected TabKind, second is the hp1 that receives the tapped
     * tab, and arg0 is the RowScope the items are placed in.
     */
    private final Object tabBarItems(Object arg0, Object arg1, Object arg2) {
        TabKind selected = (TabKind) first;
        hp1 onSelect = (hp1) second;
        androidx.compose.foundation.layout.RowScope rowScope = (androidx.compose.foundation.layout.RowScope) arg0;
        xq1 composer = (xq1) arg1;
        int changed = (Integer) arg2;
        // Asks f(rowScope) only when bits 1 and 2 of changed are both clear, then adds 4 or 2.
        // Example: changed 0 with f true gives dirty 4, so dirty & 0x13 is 0, not 18, and the
        // items are emitted.
        int dirty = (changed & 6) == 0 ? changed | (composer.f(rowScope) ? 4 : 2) : changed;
        // The second argument is false only when dirty & 0x13 equals 18, for example dirty 18.
        // Otherwise the items are emitted, and when S returns false the else branch calls V
        // instead.
        if (composer.S(dirty & 1, (dirty & 0x13) != 18)) {
            // Fixed order of the four tabs. kg0.G turns the array into the List iterated below, so
            // the order of items on screen follows these indices.
            q55[] tabs = new q55[4];
            Integer connectLabel = R.string.qsn3d_tab_connect;
            Integer connectIcon = R.drawable.ic_flash_on_24dp;
            TabKind connect = TabKind.Connect;
            tabs[0] = new q55(connect, connectLabel, connectIcon);
            Integer configsLabel = R.string.qsn3d_tab_configs;
            Integer configsIcon = R.drawable.ic_subscriptions_24dp;
            TabKind configs = TabKind.Configs;
            tabs[1] = new q55(configs, configsLabel, configsIcon);
            Integer rangesLabel = R.string.qsn3d_tab_ranges;
            Integer rangesIcon = R.drawable.ic_routing_24dp;
            TabKind ranges = TabKind.Ranges;
            tabs[2] = new q55(ranges, rangesLabel, rangesIcon);
            Integer settingsLabel = R.string.qsn3d_tab_settings;
            Integer settingsIcon = R.drawable.ic_settings_24dp;
            TabKind apps = TabKind.Apps;
            tabs[3] = new q55(apps, settingsLabel, settingsIcon);
            for (q55 entry : (List<q55>) kg0.G(tabs)) {
                TabKind tab = (TabKind) entry.W;
                int label = ((Number) entry.X).intValue();
                int icon = ((Number) entry.Y).intValue();
                boolean isSelected = selected == tab;
                // Uses the non-short-circuit | so that both f(onSelect) and d(ordinal) run every
                // time, whatever the first one returns.
                boolean invalid = composer.f(onSelect) | composer.d(tab.ordinal());
                Object clickSlot = composer.P();
                // Builds a new ActionTask(7, onSelect, tab) and passes it to l0 when either input
                // changed or P() returned cl0.a. Otherwise the earlier object is reused, so the
                // click callback only changes identity when onSelect or the tab ordinal changes.
                if (invalid || clickSlot == cl0.a) {
                    clickSlot = new ActionTask(7, onSelect, tab);
                    composer.l0(clickSlot);
                }
                fp1 onClick = (fp1) clickSlot;
                // Icon and label slots are wrapped by k62.H with fixed integer keys. The label
                // content also receives the current selection and this tab, so it can compare the
                // two.
                qj0 iconContent = k62.H(939456212, new TabLabelContent(icon, label), composer);
                qj0 labelContent = k62.H(-1037742031, new TabIndicatorContent(label, selected, tab), composer);
                long selectedColor = ColorTokens.BASE;
                long unselectedColor = ColorTokens.MUTED;
                // The indicator is the base color passed through qg0.c with 0.14, and both
                // disabled colors use qg0.g. Only values left at 16L fall back to the scheme
                // defaults resolved below.
                long indicatorColor = qg0.c(0.14F, selectedColor);
                long transparent = qg0.g;
                vg0 colorScheme = (vg0) composer.j(xg0.a);
                lz2 defaults = colorScheme.d0;
                // Defaults are computed once per color scheme and cached in d0. Later items and
                // later calls reuse the stored lz2 instead of resolving the seven tokens again.
                if (defaults == null) {
                    long selectedIconDefault = xg0.d(colorScheme, ak5.G);
                    long selectedTextDefault = xg0.d(colorScheme, ak5.J);
                    long indicatorDefault = xg0.d(colorScheme, ak5.H);
                    wg0 iconToken = ak5.K;
                    long unselectedIconDefault = xg0.d(colorScheme, iconToken);
                    wg0 textToken = ak5.L;
                    long unselectedTextDefault = xg0.d(colorScheme, textToken);
                    // Disabled defaults apply qg0.c with 0.38 to the same tokens used for the
                    // unselected icon and text.
                    long disabledIconDefault = qg0.c(0.38F, xg0.d(colorScheme, iconToken));
                    long disabledTextDefault = qg0.c(0.38F, xg0.d(colorScheme, textToken));
                    defaults = new lz2(selectedIconDefault, selectedTextDefault, indicatorDefault, unselectedIconDefault,
                            unselectedTextDefault, disabledIconDefault, disabledTextDefault);
                    colorScheme.d0 = defaults;
                }
                // 16L is the unspecified color, which falls back to the theme default
                long selectedIcon = selectedColor != 16L ? selectedColor : defaults.a;
                // selectedColor also serves as the selected text color. It is replaced by
                // defaults.b only after selectedIcon has already been taken from it, so the two
                // fallbacks stay separate.
                if (selectedColor == 16L) {
                    selectedColor = defaults.b;
                }
                long indicator = indicatorColor != 16L ? indicatorColor : defaults.c;
                long unselectedIcon = unselectedColor != 16L ? unselectedColor : defaults.d;
                long unselectedText = unselectedColor != 16L ? unselectedColor : defaults.e;
                long disabledIcon = transparent != 16L ? transparent : defaults.f;
                long disabledText = transparent != 16L ? transparent : defaults.g;
                // The new lz2 takes its values in the same field order as the cached defaults:
                // selected icon, selected text, indicator, unselected icon, unselected text,
                // disabled icon, disabled text. The flag is (dirty & 0xe) | 0x180c00, so dirty 4
                // gives 0x180c04.
                TabBarItem.b(rowScope, isSelected, onClick, iconContent, null, false, labelContent, false,
                        new lz2(selectedIcon, selectedColor, indicator, unselectedIcon, unselectedText, disabledIcon,
                                disabledText),
                        composer, dirty & 0xe | 0x180c00);
            }
        } else {
            composer.V();
        }
        return r85.a;
    }

    /**
     * Body for kind 16. first is the Hysteria2 activity and second its ServerFormState, while arg0
     * is not read. Both render calls get the same form and flag 64, content first, then fields.
     */
    private final Object hysteria2Form(Object arg0, Object arg1, Object arg2) {
        ServerHysteria2Activity activity = (ServerHysteria2Activity) first;
        ServerFormState form = (ServerFormState) second;
        xq1 composer = (xq1) arg1;
        int changed = (Integer) arg2;
        int flags = ServerHysteria2Activity.defaultFlags;
        // The test is false only when bit 4 is set and bit 0 is clear. For example, changed 16
        // skips to V, while changed 17 or 0 renders the form.
        if (composer.S(changed & 1, (changed & 0x11) != 16)) {
            activity.renderContent(form, composer, 64);
            activity.renderFields(form, composer, 64);
        } else {
            composer.V();
        }
        return r85.a;
    }

    /**
     * Body for kind 17, shaped like the Hysteria2 form but calling renderHeader and then
     * renderFields on the SOCKS activity.
     */
    private final Object socksForm(Object arg0, Object arg1, Object arg2) {
        ServerSocksActivity activity = (ServerSocksActivity) first;
        ServerFormState form = (ServerFormState) second;
        xq1 composer = (xq1) arg1;
        int changed = (Integer) arg2;
        int position = ServerSocksActivity.DEFAULT_POSITION;
        if (composer.S(changed & 1, (changed & 0x11) != 16)) {
            activity.renderHeader(form, composer, 64);
            activity.renderFields(form, composer, 64);
        } else {
            composer.V();
        }
        return r85.a;
    }

    /**
     * Body for kind 18, the WireGuard counterpart: header first, then fields, both with flag 64.
     */
    private final Object wireguardForm(Object arg0, Object arg1, Object arg2) {
        ServerWireguardActivity activity = (ServerWireguardActivity) first;
        ServerFormState form = (ServerFormState) second;
        xq1 composer = (xq1) arg1;
        int changed = (Integer) arg2;
        int flags = ServerWireguardActivity.DEFAULT_FLAGS;
        if (composer.S(changed & 1, (changed & 0x11) != 16)) {
            activity.renderHeader(form, composer, 64);
            activity.renderFields(form, composer, 64);
        } else {
            composer.V();
        }
        return r85.a;
    }

    /**
     * Body for kind 20: two mc0.c buttons with contents p9.C and p9.D. The first is wired directly
     * to the fp1 in first. The second is wired to an ObjectHolderAction built around the oy2 in
     * second with the number 20.
     */
    private final Object actionButtons(Object arg0, Object arg1, Object arg2) {
        fp1 onOpenBrowser = (fp1) first;
        oy2 onShowDetails = (oy2) second;
        xq1 composer = (xq1) arg1;
        int changed = (Integer) arg2;
        if (composer.S(changed & 1, (changed & 0x11) != 16)) {
            mc0.c(onOpenBrowser, null, false, null, null, p9.C, composer, 1572864, 62);
            Object detailsSlot = composer.P();
            // This slot is rebuilt only when P() returns cl0.a, not when onShowDetails changes.
            // The first captured oy2 therefore stays in use on later calls at this position.
            if (detailsSlot == cl0.a) {
                detailsSlot = new ObjectHolderAction(onShowDetails, 20);
                composer.l0(detailsSlot);
            }
            // The flags differ from the first button only in the low bits: 1572870 is 1572864 plus
            // 6.
            mc0.c((fp1) detailsSlot, null, false, null, null, p9.D, composer, 1572870, 62);
        } else {
            composer.V();
        }
        return r85.a;
    }

    @Override
    public final Object h(Object arg0, Object arg1, Object arg2) {
        // selector is read once, so the whole switch sees a single value. The locals below alias
        // the fields and shared constants so the branches can use them directly.
        int selector = kind;
        // weight is read only by the CloudFront tile in kind 9.
        float weight = 1.0F;
        ov2 baseModifier = ov2.W;
        // P() results are compared with empty to decide whether a stored object still has to be
        // created.
        Object empty = cl0.a;
        // Every branch that does not throw returns this same r85.a value.
        Unit unit = r85.a;
        Object extra = second;
        Object target = first;
        // Only kind 7 (a Compose pager copy, dropped) assigned this; it stays 0.
        int flingDirection = 0;
        switch (selector) {
            case 0: {
                // Kind 0 builds a scrollable column. first is the scroll state passed to both
                // scroll modifiers, second is the child content, and arg0 is the padding applied
                // around it.
                ColumnScrollState scrollState = (ColumnScrollState) target;
                qj0 content = (qj0) extra;
                ya3 padding = (ya3) arg0;
                xq1 composer = (xq1) arg1;
                int changed = (Integer) arg2;
                int baseIndex = BaseServerActivity.BASE_INDEX;
                // Consulted only when bits 1 and 2 are clear. With changed 0 and f(padding) true,
                // changed becomes 4.
                if ((changed & 6) == 0) {
                    changed |= composer.f(padding) ? 4 : 2;
                }
                if (composer.S(changed & 1, (changed & 0x13) != 18)) {
                    // The padding is applied through mc0.H and kg0.q, then iz2.c0 and fy1.Z each
                    // receive scrollState. mc0.M is given 0, 0, 0, 36 and the mask 7.
                    rv2 modifier = mc0.M(fy1.Z(iz2.c0(xj5.J(kg0.q(mc0.H(zf4.c, padding), padding)), scrollState, true),
                            scrollState), 0.0F, 0.0F, 0.0F, 36.0F, 7);
                    // Children are spaced by a tm built with 8.0 and aligned by nv1.j0.
                    gh0 measurePolicy = eh0.a(new tm(8.0F, true, new pm(0)), nv1.j0, composer, 6);
                    int keyHash = Long.hashCode(composer.T);
                    qf3 locals = composer.l();
                    rv2 materialized = iz2.Q(composer, modifier);
                    pl0 factory = vk0.b;
                    // f0 opens the node. composer.S then chooses k(factory) when true or o0 when
                    // false, and the gz1 calls store policy, locals, key hash and modifier on
                    // either path.
                    composer.f0();
                    if (composer.S) {
                        composer.k(factory);
                    } else {
                        composer.o0();
                    }
                    gz1.J(measurePolicy, vk0.f, composer);
                    gz1.J(locals, vk0.e, composer);
                    gz1.J(keyHash, vk0.g, composer);
                    gz1.I(composer, vk0.h);
                    gz1.J(materialized, vk0.d, composer);
                    // content receives ColumnScopeHolder.a and the flag 6, and p(true) below closes the node it
                    // sits in.
                    content.h(ColumnScopeHolder.a, composer, 6);
                    // vu0.u runs after the content and before p(true), so it is still inside this
                    // column node.
                    vu0.u(null, composer, 0);
                    composer.p(true);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 1: {
                // Kind 1 hosts the main screen. first is the activity, second the observed
                // UpdateUiState holder, and arg0 the content padding. One of three screens is
                // emitted inside a single node measured with jy.c(nv1.X, false).
                QuietStormActivity activity = (QuietStormActivity) target;
                lk4 uiState = (oy2) extra;
                ya3 contentPadding = (ya3) arg0;
                xq1 composer = (xq1) arg1;
                int changed = (Integer) arg2;
                int mainIndex = QuietStormActivity.MAIN_INDEX;
                if ((changed & 6) == 0) {
                    changed |= composer.f(contentPadding) ? 4 : 2;
                }
                if (composer.S(changed & 1, (changed & 0x13) != 18)) {
                    rv2 modifier = mc0.H(zf4.c, contentPadding);
                    js2 measurePolicy = jy.c(nv1.X, false);
                    int keyHash = Long.hashCode(composer.T);
                    qf3 locals = composer.l();
                    rv2 materialized = iz2.Q(composer, modifier);
                    pl0 factory = vk0.b;
                    composer.f0();
                    if (composer.S) {
                        composer.k(factory);
                    } else {
                        composer.o0();
                    }
                    gz1.J(measurePolicy, vk0.f, composer);
                    gz1.J(locals, vk0.e, composer);
                    gz1.J(keyHash, vk0.g, composer);
                    gz1.I(composer, vk0.h);
                    gz1.J(materialized, vk0.d, composer);
                    // showPlansScreen takes precedence over showOptimizeConsentPrompt, and the
                    // activation gate appears only when both are false. Each alternative opens
                    // with b0 and its own key and closes with p(false), so the three are kept
                    // apart.
                    if (((UpdateUiState) uiState.getValue()).showPlansScreen) {
                        composer.b0(-1707414784);
                        List options = ((UpdateUiState) uiState.getValue()).plans;
                        boolean pickerBusy = ((UpdateUiState) uiState.getValue()).isLoadingPlans;
                        // Each callback below is cached against composer.h of the activity or view
                        // model, and each slot uses its own ActivityCallback id, 4 and 5 here, up
                        // to 11 in the gate branch.
                        boolean activityChanged = composer.h(activity);
                        Object firstSlot = composer.P();
                        if (activityChanged || firstSlot == empty) {
                            firstSlot = new ActivityCallback(activity, 4);
                            composer.l0(firstSlot);
                        }
                        fp1 firstCallback = (fp1) firstSlot;
                        boolean activityChanged1 = composer.h(activity);
                        Object secondSlot = composer.P();
                        if (activityChanged1 || secondSlot == empty) {
                            secondSlot = new ActivityCallback(activity, 5);
                            composer.l0(secondSlot);
                        }
                        // xj5.k receives the plan list, the loading flag and the two callbacks, in
                        // that order.
                        xj5.k(options, pickerBusy, firstCallback, (fp1) secondSlot, composer, 0);
                        composer.p(false);
                    } else if (((UpdateUiState) uiState.getValue()).showOptimizeConsentPrompt) {
                        composer.b0(-1707401762);
                        boolean activityChanged = composer.h(activity);
                        Object firstSlot = composer.P();
                        if (activityChanged || firstSlot == empty) {
                            firstSlot = new ActivityCallback(activity, 6);
                            composer.l0(firstSlot);
                        }
                        fp1 firstCallback = (fp1) firstSlot;
                        boolean activityChanged1 = composer.h(activity);
                        Object secondSlot = composer.P();
                        if (activityChanged1 || secondSlot == empty) {
                            secondSlot = new ActivityCallback(activity, 7);
                            composer.l0(secondSlot);
                        }
                        // The consent prompt gets false as its first argument, then the callbacks
                        // with ids 6 and 7.
                        l62.m(false, firstCallback, (fp1) secondSlot, composer, 6);
                        composer.p(false);
                    } else {
                        composer.b0(-1707390458);
                        // The five fields come from separate getValue calls, so each read goes
                        // through the holder again instead of using one snapshot.
                        String activationInput = ((UpdateUiState) uiState.getValue()).activationInput;
                        boolean activationBusy = ((UpdateUiState) uiState.getValue()).isRedeemingLicense;
                        int statusCode = ((UpdateUiState) uiState.getValue()).activationProgressPercent;
                        String statusMessage = ((UpdateUiState) uiState.getValue()).activationStageKey;
                        ExitInfo lastExitInfo = ((UpdateUiState) uiState.getValue()).lastExitInfo;
                        // mainViewModel() is called once per slot, and each result is checked with
                        // h on its own.
                        MainViewModel viewModel = activity.mainViewModel();
                        boolean viewModelChanged = composer.h(viewModel);
                        Object dismissSlot = composer.P();
                        if (viewModelChanged || dismissSlot == empty) {
                            // ActionRunner is given the view model, the name dismissLastExitInfo
                            // and its JVM descriptor, which takes no arguments and returns void.
                            dismissSlot = new ActionRunner(0, viewModel, MainViewModel.class, "dismissLastExitInfo",
                                    "dismissLastExitInfo()V", 0, 8);
                            composer.l0(dismissSlot);
                        }
                        fp1 onDismissExitInfo = (fp1) dismissSlot;
                        MainViewModel viewModel1 = activity.mainViewModel();
                        boolean viewModelChanged1 = composer.h(viewModel1);
                        Object inputSlot = composer.P();
                        if (viewModelChanged1 || inputSlot == empty) {
                            // Same pattern for setActivationInput. Its descriptor takes one String
                            // and returns void, and the result is used as the hp1 that sets the
                            // input text.
                            inputSlot = new ProfileImporter(1, viewModel1, MainViewModel.class, "setActivationInput",
                                    "setActivationInput(Ljava/lang/String;)V", 0, 16);
                            composer.l0(inputSlot);
                        }
                        hp1 setActivation = (hp1) inputSlot;
                        boolean activityChanged2 = composer.h(activity);
                        Object quickCheckSlot = composer.P();
                        if (activityChanged2 || quickCheckSlot == empty) {
                            quickCheckSlot = new ActivityCallback(activity, 8);
                            composer.l0(quickCheckSlot);
                        }
                        fp1 onRequestQuickCheck = (fp1) quickCheckSlot;
                        boolean activityChanged3 = composer.h(activity);
                        Object appPickerSlot = composer.P();
                        if (activityChanged3 || appPickerSlot == empty) {
                            appPickerSlot = new ActivityCallback(activity, 9);
                            composer.l0(appPickerSlot);
                        }
                        fp1 onRequestAppPicker = (fp1) appPickerSlot;
                        boolean activityChanged4 = composer.h(activity);
                        Object scanSlot = composer.P();
                        if (activityChanged4 || scanSlot == empty) {
                            scanSlot = new ActivityCallback(activity, 10);
                            composer.l0(scanSlot);
                        }
                        fp1 onRequestScanWithCamera = (fp1) scanSlot;
                        boolean activityChanged5 = composer.h(activity);
                        Object packSlot = composer.P();
                        if (activityChanged5 || packSlot == empty) {
                            packSlot = new ActivityCallback(activity, 11);
                            composer.l0(packSlot);
                        }
                        // The arguments go in order: input text, busy flag, progress, stage key,
                        // last exit info, dismiss, input setter, then the four ActivityCallback
                        // ids 8 to 11.
                        UiHelpers.activationGateScreen(activationInput, activationBusy, statusCode, statusMessage, lastExitInfo, onDismissExitInfo,
                                setActivation, onRequestQuickCheck, onRequestAppPicker, onRequestScanWithCamera,
                                (fp1) packSlot, composer, 0);
                        composer.p(false);
                    }
                    // Closes the node opened by f0 in this branch, after the chosen screen's own
                    // p(false).
                    composer.p(true);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 4: {
                // Kind 4 draws an optional icon, a spacer of size 8.0, then the text. b0 uses
                // different keys depending on whether icon is null, and each group closes with
                // p(false), so having and not having an icon keep separate groups.
                vp1 icon = (vp1) target;
                String text = (String) extra;
                xq1 composer = (xq1) arg1;
                int changed = (Integer) arg2;
                if (composer.S(changed & 1, (changed & 0x11) != 16)) {
                    if (icon == null) {
                        composer.b0(-1866354600);
                    } else {
                        composer.b0(78342345);
                        icon.i(composer, 0);
                    }
                    composer.p(false);
                    if (icon != null) {
                        composer.b0(78343965);
                        d12.d(composer, zf4.n(baseModifier, 8.0F));
                    } else {
                        composer.b0(-1866277471);
                    }
                    composer.p(false);
                    // Only the text is passed; the remaining slots get null or zero, along with
                    // the mask 262142.
                    iz4.b(text, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 6: {
                // Kind 6 draws one tappable row per LinkAction in the list from first, using the
                // Context from second for click and long click. Each link gets its own press
                // animation, gradient background and border.
                Iterable links = (List) target;
                Context context = (Context) extra;
                xq1 composer = (xq1) arg1;
                int changed = (Integer) arg2;
                if (composer.S(changed & 1, (changed & 0x11) != 16)) {
                    for (LinkAction link : (Iterable<LinkAction>) links) {
                        long accent;
                        // Highlighted links use ColorTokens.HIGH as the accent, all others
                        // ColorTokens.BASE. The accent feeds the gradient, the border, the dot and
                        // the item content.
                        if (link.highlighted) {
                            accent = ColorTokens.HIGH;
                        } else {
                            accent = ColorTokens.BASE;
                        }
                        Object sourceSlot = composer.P();
                        // The ox2 is created once per position and then reused, so its state
                        // persists across calls.
                        if (sourceSlot == empty) {
                            sourceSlot = new ox2();
                            composer.l0(sourceSlot);
                        }
                        ox2 interactionSource = (ox2) sourceSlot;
                        lk4 pressed = PressedStateCollector.m(interactionSource, composer);
                        // While pressed, scale targets 0.96 and tilt 4.5; when released, 1.0 and
                        // 0.0. Both animate with bs2.b0 given 650.0, under the labels cta_scale
                        // and cta_tilt.
                        lk4 scale = zf.b(((Boolean) pressed.getValue()).booleanValue() ? 0.96F : 1.0F,
                                bs2.b0(0.0F, 650.0F, null, 5), "cta_scale", composer, 3120, 20);
                        lk4 tilt = zf.b(((Boolean) pressed.getValue()).booleanValue() ? 4.5F : 0.0F,
                                bs2.b0(0.0F, 650.0F, null, 5), "cta_tilt", composer, 3120, 20);
                        boolean transformChanged = composer.f(scale) | composer.f(tilt);
                        Object transformSlot = composer.P();
                        if (transformChanged || transformSlot == empty) {
                            // OffsetAnimated wraps both animated holders and is rebuilt only when
                            // either holder changes. vu0.V applies it before the clip to the 12.0
                            // shape.
                            transformSlot = new OffsetAnimated(scale, tilt, 0);
                            composer.l0(transformSlot);
                        }
                        rv2 clipped = l62.u(vu0.V(baseModifier, (hp1) transformSlot), h14.a(12.0F));
                        // The gradient runs from 0.22 to 0.1 of the accent via qg0.c. The border
                        // uses 0.55 of the accent, width 1.0 and the same 12.0 shape.
                        qg0[] gradient = new qg0[2];
                        long topColor = qg0.c(0.22F, accent);
                        gradient[0] = new qg0(topColor);
                        long bottomColor = qg0.c(0.1F, accent);
                        gradient[1] = new qg0(bottomColor);
                        rv2 bordered = k62.j(pt0.n(clipped, hh.k(kg0.G(gradient), 0.0F, 0.0F, 14)), 1.0F,
                                qg0.c(0.55F, accent), h14.a(12.0F));
                        // Click and long click use ToggleAction with modes 0 and 1, each rebuilt
                        // when the context or the link changes.
                        boolean clickChanged = composer.h(context) | composer.h(link);
                        Object clickSlot = composer.P();
                        if (clickChanged || clickSlot == empty) {
                            clickSlot = new ToggleAction(context, link, 0);
                            composer.l0(clickSlot);
                        }
                        fp1 onClick = (fp1) clickSlot;
                        boolean longClickChanged = composer.h(context) | composer.h(link);
                        Object longClickSlot = composer.P();
                        if (longClickChanged || longClickSlot == empty) {
                            longClickSlot = new ToggleAction(context, link, 1);
                            composer.l0(longClickSlot);
                        }
                        // The same ox2 passed to PressedStateCollector.m is passed to iz2.q along
                        // with both callbacks, which ties the pressed value to this row. mc0.J
                        // then adds padding of 11.0 and 8.0.
                        rv2 padded = mc0.J(iz2.q(bordered, interactionSource, onClick, (fp1) longClickSlot, 444), 11.0F, 8.0F);
                        ww centerVertically = nv1.h0;
                        m24 rowPolicy = l24.a(new tm(8.0F, true, new pm(0)), centerVertically, composer, 54);
                        // Outer row node: its policy comes from l24.a with 8.0 spacing and nv1.h0.
                        // It is opened with f0 and closed by the second p(true) below.
                        int keyHash = Long.hashCode(composer.T);
                        qf3 locals = composer.l();
                        rv2 materialized = iz2.Q(composer, padded);
                        pl0 factory = vk0.b;
                        composer.f0();
                        if (composer.S) {
                            composer.k(factory);
                        } else {
                            composer.o0();
                        }
                        // The setters are kept in locals so the nested column node below can reuse
                        // them.
                        lf setMeasurePolicy = vk0.f;
                        gz1.J(rowPolicy, setMeasurePolicy, composer);
                        lf setLocals = vk0.e;
                        gz1.J(locals, setLocals, composer);
                        Integer boxedHash = keyHash;
                        lf setKeyHash = vk0.g;
                        gz1.J(boxedHash, setKeyHash, composer);
                        v8 updateKeyHash = vk0.h;
                        gz1.I(composer, updateKeyHash);
                        lf setModifier = vk0.d;
                        gz1.J(materialized, setModifier, composer);
                        LinkAccentDot.p(accent, composer, 0);
                        // A nested column for the label and item content, opened inside the row.
                        // Its hash and locals are read again, and br0.v receives that hash
                        // together with both key-hash setters.
                        gh0 columnPolicy = eh0.a(p9.d, nv1.j0, composer, 0);
                        int columnHash = Long.hashCode(composer.T);
                        qf3 columnLocals = composer.l();
                        rv2 columnModifier = iz2.Q(composer, baseModifier);
                        composer.f0();
                        if (composer.S) {
                            composer.k(factory);
                        } else {
                            composer.o0();
                        }
                        gz1.J(columnPolicy, setMeasurePolicy, composer);
                        gz1.J(columnLocals, setLocals, composer);
                        br0.v(columnHash, composer, setKeyHash, composer, updateKeyHash);
                        gz1.J(columnModifier, setModifier, composer);
                        // Label in ColorTokens.TEXT at size m02.z(11) with weight km1.d0.
                        iz4.b(link.label, null, ColorTokens.TEXT, m02.z(11), null, km1.d0, null, 0L, null, 0L, 0, false, 0, 0,
                                null, composer, 1597440, 0, 262058);
                        // The item content always gets LayoutDirection.Ltr through the local
                        // layout direction, whatever direction surrounds it. ItemContent receives
                        // the link and its accent.
                        xj5.f(CompositionLocalsKt.getLocalLayoutDirection().provides(LayoutDirection.Ltr), k62.H(1227206130, new ItemContent(link, accent), composer), composer, 56);
                        // The first p(true) closes the column and the second closes the row, in
                        // reverse order of opening, before the next link starts.
                        composer.p(true);
                        composer.p(true);
                    }
                } else {
                    composer.V();
                }
                return unit;
            }
            case 8: {
                // Kind 8 draws a row of three filter choices, ALL, CORE and WARNINGS_ERRORS, each
                // weighted 1.0 through RowWeightScope. first is the current LogFilter and second
                // is the hp1 that receives the choice.
                LogFilter selected = (LogFilter) target;
                hp1 onSelect = (hp1) extra;
                xq1 composer = (xq1) arg1;
                int changed = (Integer) arg2;
                if (composer.S(changed & 1, (changed & 0x11) != 16)) {
                    // Full width via zf4.d with 1.0, clipped to 12.0, background
                    // ColorTokens.SURFACE, a 1.0 border in ColorTokens.OUTLINE, and inner padding
                    // 4.0.
                    rv2 modifier = mc0.I(k62.j(pt0.o(l62.u(zf4.d(baseModifier, 1.0F), h14.a(12.0F)), ColorTokens.SURFACE,
                            kn.C), 1.0F, ColorTokens.OUTLINE, h14.a(12.0F)), 4.0F);
                    m24 rowPolicy = l24.a(new tm(4.0F, true, new pm(0)), nv1.g0, composer, 6);
                    int keyHash = Long.hashCode(composer.T);
                    qf3 locals = composer.l();
                    rv2 materialized = iz2.Q(composer, modifier);
                    pl0 factory = vk0.b;
                    composer.f0();
                    if (composer.S) {
                        composer.k(factory);
                    } else {
                        composer.o0();
                    }
                    gz1.J(rowPolicy, vk0.f, composer);
                    gz1.J(locals, vk0.e, composer);
                    gz1.J(keyHash, vk0.g, composer);
                    gz1.I(composer, vk0.h);
                    gz1.J(materialized, vk0.d, composer);
                    String allLabel = g02.W(R.string.novapulse_logs_filter_all, composer);
                    // Selection compares enum constants by identity. If selected matches none of
                    // the three, including null, no choice is marked selected.
                    boolean allSelected = selected == LogFilter.ALL;
                    boolean allChanged = composer.f(onSelect);
                    Object allSlot = composer.P();
                    if (allChanged || allSlot == empty) {
                        // FilterCallback ids 10, 11 and 12 belong to the three choices, and each
                        // is rebuilt when onSelect changes.
                        allSlot = new FilterCallback(10, onSelect);
                        composer.l0(allSlot);
                    }
                    fp1 onAll = (fp1) allSlot;
                    RowWeightScope rowScope = RowWeightScope.a;
                    iz2.d(allLabel, allSelected, onAll, rowScope.a(baseModifier, 1.0F), composer, 0);
                    String coreLabel = g02.W(R.string.novapulse_logs_filter_core, composer);
                    boolean coreSelected = selected == LogFilter.CORE;
                    boolean coreChanged = composer.f(onSelect);
                    Object coreSlot = composer.P();
                    if (coreChanged || coreSlot == empty) {
                        coreSlot = new FilterCallback(11, onSelect);
                        composer.l0(coreSlot);
                    }
                    iz2.d(coreLabel, coreSelected, (fp1) coreSlot, rowScope.a(baseModifier, 1.0F), composer, 0);
                    String warnLabel = g02.W(R.string.novapulse_logs_filter_warn, composer);
                    boolean warnSelected = selected == LogFilter.WARNINGS_ERRORS;
                    boolean warnChanged = composer.f(onSelect);
                    Object warnSlot = composer.P();
                    if (warnChanged || warnSlot == empty) {
                        warnSlot = new FilterCallback(12, onSelect);
                        composer.l0(warnSlot);
                    }
                    iz2.d(warnLabel, warnSelected, (fp1) warnSlot, rowScope.a(baseModifier, 1.0F), composer, 0);
                    composer.p(true);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 9: {
                // Kind 9 draws two provider tiles, Cloudflare and CloudFront, in one row. first is
                // the current CdnProvider and second the hp1 for the choice. The tiles use
                // FilterCallback ids 13 and 14 and the tints GOOD and INFO.
                CdnProvider provider = (CdnProvider) target;
                hp1 onSelect = (hp1) extra;
                xq1 composer = (xq1) arg1;
                int changed = (Integer) arg2;
                if (composer.S(changed & 1, (changed & 0x11) != 16)) {
                    // Same frame as kind 8 but with 13.0 corners.
                    rv2 modifier = mc0.I(k62.j(pt0.o(l62.u(zf4.d(baseModifier, 1.0F), h14.a(13.0F)), ColorTokens.SURFACE,
                            kn.C), 1.0F, ColorTokens.OUTLINE, h14.a(13.0F)), 4.0F);
                    m24 rowPolicy = l24.a(new tm(4.0F, true, new pm(0)), nv1.g0, composer, 6);
                    int keyHash = Long.hashCode(composer.T);
                    qf3 locals = composer.l();
                    rv2 materialized = iz2.Q(composer, modifier);
                    pl0 factory = vk0.b;
                    composer.f0();
                    if (composer.S) {
                        composer.k(factory);
                    } else {
                        composer.o0();
                    }
                    gz1.J(rowPolicy, vk0.f, composer);
                    gz1.J(locals, vk0.e, composer);
                    gz1.J(keyHash, vk0.g, composer);
                    gz1.I(composer, vk0.h);
                    gz1.J(materialized, vk0.d, composer);
                    boolean cloudflareSelected = provider == CdnProvider.CLOUDFLARE;
                    long cloudflareTint = ColorTokens.GOOD;
                    boolean cloudflareChanged = composer.f(onSelect);
                    Object cloudflareSlot = composer.P();
                    if (cloudflareChanged || cloudflareSlot == empty) {
                        cloudflareSlot = new FilterCallback(13, onSelect);
                        composer.l0(cloudflareSlot);
                    }
                    fp1 onCloudflare = (fp1) cloudflareSlot;
                    if (!(1.0F > 0.0)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
                    }
                    // Each tile gets its text, logo drawable, selection flag, tint, callback, and
                    // a bc2 built from weight 1.0 and true.
                    ak5.c("Cloudflare", R.drawable.ic_logo_cloudflare, cloudflareSelected, cloudflareTint, onCloudflare,
                            new bc2(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true), composer, 6);
                    boolean cloudfrontSelected = provider == CdnProvider.CLOUDFRONT;
                    long cloudfrontTint = ColorTokens.INFO;
                    boolean cloudfrontChanged = composer.f(onSelect);
                    Object cloudfrontSlot = composer.P();
                    if (cloudfrontChanged || cloudfrontSlot == empty) {
                        cloudfrontSlot = new FilterCallback(14, onSelect);
                        composer.l0(cloudfrontSlot);
                    }
                    fp1 onCloudfront = (fp1) cloudfrontSlot;
                    if (!(1.0F > 0.0)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
                    }
                    ak5.c("CloudFront", R.drawable.ic_logo_cloudfront, cloudfrontSelected, cloudfrontTint, onCloudfront,
                            new bc2(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true), composer, 6);
                    composer.p(true);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 10: {
                // Kind 10 draws the toggle label for the per-app list. first is the set of
                // selected packages and second the holder of the show-all flag.
                Set selectedPackages = (Set) target;
                lk4 showAll = (oy2) extra;
                xq1 composer = (xq1) arg1;
                int changed = (Integer) arg2;
                if (composer.S(changed & 1, (changed & 0x11) != 16)) {
                    String label;
                    // When the list is shown, the label is the hide string via db1.n. Otherwise it
                    // is the show format with the set size as its only argument, so 3 selected
                    // packages format with 3. That lookup is wrapped in b0 and p(false).
                    if ((Boolean) showAll.getValue()) {
                        label = db1.n(composer, -1783658844, R.string.novapulse_per_app_hide_list, composer, false);
                    } else {
                        composer.b0(-1783529171);
                        label = g02.X(R.string.novapulse_per_app_show_list_fmt, new Object[]{selectedPackages.size()},
                                composer);
                        composer.p(false);
                    }
                    // Rendered at size m02.z(12) with weight km1.d0.
                    iz4.b(label, null, 0L, m02.z(12), null, km1.d0, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                            1597440, 0, 262062);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 11:
                return tabBarItems(arg0, arg1, arg2);
            case 15: {
                ServerHttpActivity activity = (ServerHttpActivity) target;
                ServerFormState form = (ServerFormState) extra;
                xq1 composer = (xq1) arg1;
                int changed = (Integer) arg2;
                int flags = ServerHttpActivity.defaultFlags;
                // With flingDirection at 0, the ternary reduces to the same test as the other form
                // kinds: the body runs unless changed & 0x11 equals 16.
                if (composer.S(changed & 1, (changed & 0x11) != 16 ? true : flingDirection != 0)) {
                    activity.renderContent(form, composer, 64);
                    activity.renderFields(form, composer, 64);
                } else {
                    composer.V();
                }
                return unit;
            }
            // Kinds 16, 17 and 18 pass all three arguments unchanged to the helpers for each
            // protocol.
            case 16:
                return hysteria2Form(arg0, arg1, arg2);
            case 17:
                return socksForm(arg0, arg1, arg2);
            case 18:
                return wireguardForm(arg0, arg1, arg2);
            case 20:
                return actionButtons(arg0, arg1, arg2);
            // Kinds 2, 3, 7, 12, 13, 14 and 19 and the default branch were renamed copies of Compose internals
            // (see README, "Library copies"); nothing in the app builds them and the real library holds that code.
            // Kind 5 (the layout-type list) is dropped: nothing in the app builds it, and it needs
            // LayoutType(s), LabelContent, l03.e and vu0.d, which the first commit does not hold.
            default:
                // Any kind without a case, including negative values, throws here with the kind in
                // the message instead of returning r85.a.
                throw new UnsupportedOperationException("ComposeLambdaHost kind " + selector);
        }
    }
}
