/*
 * Composable lambda body that lays out the privacy screen inside a scaffold. It merges the
 * composer's system and extra insets into one CombinedInsets and passes three remembered slot
 * lambdas, each built from a subset of the captured fields. PlansScreenLambda receives the
 * navigator, view model, theme and styles. StatusLambda receives the product id, the enabled and
 * loading flags, the navigator and a style. SelectableItemList receives the items, selection
 * state, callbacks, sizes and the remaining styles. The navigator reaches all three slots and the
 * view model reaches two, so changes to either affect more than one part of the screen.
 */
package app.core;

import java.util.List;
import java.util.WeakHashMap;

public final class PrivacyScreenContent implements ComposeFunction2 {
    public final ConsumerAction $navigator;
    public final PrivacyScreenViewModel $viewModel;
    public final PrivacyTheme $theme;
    /**
     * Declared as BaseStyle, although the constructor takes a StyleSpec for it; only
     * PlansScreenLambda receives it.
     */
    public final BaseStyle $shape;
    public final StyleSpec $title;
    public final StyleSpec $subtitle;
    public final StyleSpec $primaryAction;
    public final StyleSpec $secondaryAction;
    public final StyleSpec $dismissAction;
    public final String $productId;
    public final boolean $isEnabled;
    public final boolean $isLoading;
    /**
     * Holds the constructor's badgeStyle argument and is passed only to StatusLambda.
     */
    public final StyleSpec $footer;
    public final List $items;
    public final ActionState $state;
    public final SelectionHandler $callback;
    public final String $origin;
    public final boolean $showBadge;
    public final boolean $compact;
    public final SizeValue $width;
    public final SizeValue $height;
    public final ConsumerAction $onClose;
    /**
     * Holds the constructor's calloutStyle argument; only SelectableItemList receives it.
     */
    public final StyleSpec $extra;

    public PrivacyScreenContent(ConsumerAction function1, PrivacyScreenViewModel privacyScreenViewModel, PrivacyTheme privacyTheme, StyleSpec privacyShape, StyleSpec textStyles, StyleSpec textStyles2, StyleSpec buttonStyles, StyleSpec buttonStyles2, StyleSpec buttonStyles3, String str, boolean z, boolean z2, StyleSpec badgeStyle, List list, ActionState actionState, SelectionHandler function12, String str2, boolean z3, boolean z4, SizeValue sizeValue, SizeValue sizeValue2, ConsumerAction function13, StyleSpec calloutStyle) {
        this.$navigator = function1;
        this.$viewModel = privacyScreenViewModel;
        this.$theme = privacyTheme;
        this.$shape = privacyShape;
        this.$title = textStyles;
        this.$subtitle = textStyles2;
        this.$primaryAction = buttonStyles;
        this.$secondaryAction = buttonStyles2;
        this.$dismissAction = buttonStyles3;
        this.$productId = str;
        this.$isEnabled = z;
        this.$isLoading = z2;
        this.$footer = badgeStyle;
        this.$items = list;
        this.$state = actionState;
        this.$callback = function12;
        this.$origin = str2;
        this.$showBadge = z3;
        this.$compact = z4;
        this.$width = sizeValue;
        this.$height = sizeValue2;
        this.$onClose = function13;
        this.$extra = calloutStyle;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        int changed = (Integer) obj2;
        // Composes only when shouldRun allows it for the changed flags; otherwise skipToGroupEnd
        // keeps the existing content.
        if (composer.shouldRun(changed & 1, (changed & 3) != 2)) {
            WeakHashMap viewInsets = InsetsRegistry.viewInsets;
            InsetsSpec systemInsets = ComposeUtils.insetsOf(composer).systemInsets;
            InsetsSpec extraInsets = ComposeUtils.insetsOf(composer).extraInsets;
            // The scaffold gets system and extra insets together as one CombinedInsets value.
            CombinedInsets insets = new CombinedInsets(systemInsets, extraInsets);
            // Each slot lambda is cached by LambdaCache under its own fixed key, so those keys
            // must stay distinct. $subtitle is passed to both PlansScreenLambda and
            // SelectableItemList.
            ScaffoldLayout.scaffold(null,
                    LambdaCache.rememberLambda(2078023987, new PlansScreenLambda(this.$navigator, this.$viewModel, this.$theme, this.$shape, this.$title, this.$subtitle, this.$primaryAction, this.$secondaryAction, this.$dismissAction), composer),
                    LambdaCache.rememberLambda(-24429516, new StatusLambda(this.$productId, this.$isEnabled, this.$isLoading, this.$navigator, this.$footer), composer),
                    null, PrivacyComposables.emptySlot, 0, 0L, 0L, insets,
                    LambdaCache.rememberLambda(-1216737538, new SelectableItemList(this.$items, this.$state, this.$callback, this.$viewModel, this.$origin, this.$showBadge, this.$compact, this.$width, this.$height, this.$navigator, this.$onClose, this.$subtitle, this.$extra), composer),
                    composer, 805331376, 233);
        } else {
            composer.skipToGroupEnd();
        }
        return VoidResult.INSTANCE;
    }
}
