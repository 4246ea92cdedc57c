package app.core;

import androidx.compose.material3.tokens.NavigationBarTokens;

/** material3's NavigationBarTokens colour roles the tab bar reads (active/inactive icon and label, indicator). */
public final class ak5 {
    public static final wg0 G = new wg0(NavigationBarTokens.INSTANCE.getItemActiveIconColor());
    public static final wg0 H = new wg0(NavigationBarTokens.INSTANCE.getItemActiveIndicatorColor());
    public static final wg0 J = new wg0(NavigationBarTokens.INSTANCE.getItemActiveLabelTextColor());
    public static final wg0 K = new wg0(NavigationBarTokens.INSTANCE.getItemInactiveIconColor());
    public static final wg0 L = new wg0(NavigationBarTokens.INSTANCE.getItemInactiveLabelTextColor());

    private ak5() {
    }

    /** The range-provider chip: logo, name in the provider's tint when selected. */
    public static void c(String name, int logo, boolean selected, long tint, fp1 onClick, androidx.compose.ui.Modifier modifier,
            androidx.compose.runtime.Composer composer, int changed) {
        HomeWidgets.providerChip(name, logo, selected, tint, onClick, modifier, composer);
    }
}
