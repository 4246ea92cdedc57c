/*
 * Resolves two Layout.Alignment constants once, in the static initializer, by comparing every
 * constant's name, so both fields are set before any use.
 */
package app.core;

import android.text.Layout;

import app.core.l62;

public abstract class LayoutAlignments {
    public static final Layout.Alignment alignLeft;
    public static final Layout.Alignment alignRight;

    static {
        Layout.Alignment[] values = Layout.Alignment.values();
        Layout.Alignment left = Layout.Alignment.ALIGN_NORMAL;
        // right starts from the same ALIGN_NORMAL as left, so if neither name is found both fields
        // hold one constant.
        Layout.Alignment right = left;
        // Constants are matched by name; ALIGN_NORMAL stays when one is not present.
        for (Layout.Alignment alignment : values) {
            if (l62.q(alignment.name(), "ALIGN_LEFT")) {
                left = alignment;
            } else if (l62.q(alignment.name(), "ALIGN_RIGHT")) {
                right = alignment;
            }
        }
        alignLeft = left;
        alignRight = right;
    }

}
