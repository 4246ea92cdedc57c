package app.core;

import androidx.compose.ui.Alignment;

/**
 * A library holder of shared constants under its short name: Compose's Alignment values (X
 * TopStart, b0 Center, g0 Top, h0 CenterVertically, j0 Start, k0 CenterHorizontally). E0, which
 * ProviderFactory(5) returns, is unidentified; nothing in the app reads it.
 */
public final class nv1 {
    public static final nv1 E0 = new nv1();

    public static final d6 X = new d6(Alignment.Companion.getTopStart());
    public static final d6 b0 = new d6(Alignment.Companion.getCenter());
    public static final ww g0 = new ww(Alignment.Companion.getTop());
    public static final ww h0 = new ww(Alignment.Companion.getCenterVertically());
    public static final vw j0 = new vw(Alignment.Companion.getStart());
    public static final vw k0 = new vw(Alignment.Companion.getCenterHorizontally());
}
