/*
 * Captures every argument of one serverItemContent call, together with its changed flags, so that
 * i can repeat the call unchanged when Compose restarts that scope. The fields are set once in the
 * constructor and only read by i.
 */
package app.core;

import androidx.compose.runtime.RecomposeScopeImplKt;

/** The restart of serverItemContent with the same arguments. */
public final class jp2 implements vp1 {
    public final String title;
    public final String subtitle;
    public final String summary;
    public final long delayMillis;
    public final boolean selected;
    public final String badgeText;
    public final boolean singleAction;
    public final fp1 onClick;
    public final fp1 onPrimaryAction;
    public final fp1 onSecondaryAction;
    public final fp1 onTestAction;
    public final fp1 onOverflowAction;
    public final rv2 modifier;
    public final rv2 contentModifier;
    /**
     * The changed flags of the original call, kept so that the restart can pass them on.
     */
    public final int changed;

    public jp2(String title, String subtitle, String summary, long delayMillis, boolean selected, String badgeText, boolean singleAction, fp1 onClick,
            fp1 onPrimaryAction, fp1 onSecondaryAction, fp1 onTestAction, fp1 onOverflowAction, rv2 modifier, rv2 contentModifier, int changed) {
        this.title = title;
        this.subtitle = subtitle;
        this.summary = summary;
        this.delayMillis = delayMillis;
        this.selected = selected;
        this.badgeText = badgeText;
        this.singleAction = singleAction;
        this.onClick = onClick;
        this.onPrimaryAction = onPrimaryAction;
        this.onSecondaryAction = onSecondaryAction;
        this.onTestAction = onTestAction;
        this.onOverflowAction = onOverflowAction;
        this.modifier = modifier;
        this.contentModifier = contentModifier;
        this.changed = changed;
    }

    @Override
    public Object i(Object composer, Object changedArg) {
        // Replays the call with the composer it is given, cast to the composer type that
        // serverItemContent takes. The expression changed | 1 sets bit 0 before updateChangedFlags
        // adjusts the flags for the restarted call.
        UiHelpers.serverItemContent(title, subtitle, summary, delayMillis, selected, badgeText, singleAction, onClick, onPrimaryAction, onSecondaryAction, onTestAction,
                onOverflowAction, modifier, contentModifier, (xq1) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        // Returns the Unit singleton because i is declared to return an Object.
        return UnitValue.INSTANCE;
    }
}
