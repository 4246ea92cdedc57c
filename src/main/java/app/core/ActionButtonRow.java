/*
 * Reads a scope, a composer and an int of flags, then either builds the enter, exit and content
 * values and passes them with visible and the scope's modifier to UiHelpers.c, or calls
 * composer.V().
 */
package app.core;

/**
 * Shows ActionButtonRowContent content with label and active whenever visible is true. Enter and exit use specs built
 * from 420 and 320.
 */
public final class ActionButtonRow implements ComposeFunction3 {
    public final boolean visible;
    public final String label;
    public final boolean active;

    public ActionButtonRow(boolean visible, String label, boolean active) {
        this.visible = visible;
        this.label = label;
        this.active = active;
    }

    @Override // app.core.ComposeFunction3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ny scope = (ny) obj;
        xq1 composer = (xq1) obj2;
        int intValue = ((Number) obj3).intValue();
        // Flags with both 2 and 4 clear gain 4 when composer.f(scope) is true, and 2 otherwise.
        if ((intValue & 6) == 0) {
            intValue |= composer.f(scope) ? 4 : 2;
        }
        // Only flags that equal 18 after masking with 19 make the second argument false; 18 itself
        // is one example.
        if (composer.S(intValue & 1, (intValue & 19) != 18)) {
            oa1 enter = ja1.b(UiHelpers.g0(420, null, 6), 2);
            sc1 exit = ja1.c(UiHelpers.g0(320, null, 6), 2);
            rv2 modifier = scope.a();
            Content content = k62.H(288085429, new ActionButtonRowContent(0, this.label, this.active), composer);
            UiHelpers.c(this.visible, modifier, enter, exit, null, content, composer, 200064);
        } else {
            composer.V();
        }
        return r85.a;
    }
}
