/*
 * Compose function that hands a prepared drawer layer to a host content slot. Its fields hold
 * drawer styling and behavior: colors, text style, padding, shapes, sizes, elevations, four
 * modifiers, motion, border, clip and landscape flags, a close-on-outside-tap callback, a
 * navigator and callbacks. On each pass that should run, invoke wraps all of them except host into
 * a MapLayerContent composable lambda. It then calls host with that lambda, the composer and a
 * fixed changed value.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SubscriptionScreen implements Function2 {
    /**
     * host is the only field not forwarded to MapLayerContent; it receives the built layer
     * instead.
     */
    public final Content host;
    public final ColorScheme colorScheme;
    public final TextStyleSpec textStyle;
    public final int detailScale;
    public final int drawerPadding;
    public final Shapes drawerShapes;
    public final Sizes drawerSizes;
    public final Elevations drawerElevations;
    public final Modifier drawerHeaderModifier;
    public final Modifier drawerContentModifier;
    public final Modifier drawerFooterModifier;
    public final Modifier drawerDecorationModifier;
    public final Motion drawerMotion;
    public final BorderStyle drawerBorderStyle;
    public final boolean drawerClip;
    public final boolean drawerLandscapeOnly;
    public final Function1 drawerCloseOnOutsideTap;
    public final Navigator drawerScope;
    public final Callbacks drawerValueSupplier;

    public SubscriptionScreen(Content content, ColorScheme colorScheme, TextStyleSpec textStyle, int detailScale, int drawerPadding, Shapes drawerShapes, Sizes drawerSizes, Elevations drawerElevations, Modifier drawerHeaderModifier, Modifier drawerContentModifier, Modifier drawerFooterModifier, Modifier drawerDecorationModifier, Motion motion, BorderStyle borderStyle, boolean drawerClip, boolean drawerLandscapeOnly, Function1 drawerCloseOnOutsideTap, Navigator drawerScope, Callbacks drawerValueSupplier) {
        super();
        this.host = content;
        this.colorScheme = colorScheme;
        this.textStyle = textStyle;
        this.detailScale = detailScale;
        this.drawerPadding = drawerPadding;
        this.drawerShapes = drawerShapes;
        this.drawerSizes = drawerSizes;
        this.drawerElevations = drawerElevations;
        this.drawerHeaderModifier = drawerHeaderModifier;
        this.drawerContentModifier = drawerContentModifier;
        this.drawerFooterModifier = drawerFooterModifier;
        this.drawerDecorationModifier = drawerDecorationModifier;
        // The motion and border parameters are stored under drawer-prefixed names.
        this.drawerMotion = motion;
        this.drawerBorderStyle = borderStyle;
        this.drawerClip = drawerClip;
        this.drawerLandscapeOnly = drawerLandscapeOnly;
        this.drawerCloseOnOutsideTap = drawerCloseOnOutsideTap;
        this.drawerScope = drawerScope;
        this.drawerValueSupplier = drawerValueSupplier;
    }

    @Override
    public final Object invoke(Object obj, Object changedObj) {
        Composer composer = (Composer) obj;
        int changed = (int) ((Integer) changedObj);
        // Draws only when the composer agrees from the changed bits; otherwise the group is
        // skipped so composition stays balanced.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            // The lambda is rebuilt from the current fields on every run; key -44346382 identifies
            // it to the composer.
            Content content = ArrayUtils.composableLambda(-44346382, new MapLayerContent(this.colorScheme, this.textStyle, this.detailScale, this.drawerPadding, this.drawerShapes, this.drawerSizes, this.drawerElevations, this.drawerHeaderModifier, this.drawerContentModifier, this.drawerFooterModifier, this.drawerDecorationModifier, this.drawerMotion, this.drawerBorderStyle, this.drawerClip, this.drawerLandscapeOnly, this.drawerCloseOnOutsideTap, this.drawerScope, this.drawerValueSupplier), composer);
            Integer hostChanged = 6;
            // The host receives the drawer layer as its content argument, so the host controls
            // where the drawer appears.
            this.host.invoke(content, composer, hostChanged);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
