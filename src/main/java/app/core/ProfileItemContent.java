/*
 * Holds every argument for drawMetricRow and replays them when invoked as a composable. The row
 * can then be redrawn later with the same title, ids, weight, tags, selection, style and modifier.
 */
package app.core;

import java.util.List;

public final class ProfileItemContent implements ComposeFunction2 {
    public final String title;
    public final String subtitle;
    public final long primaryId;
    public final long secondaryId;
    public final float weight;
    public final List tags;
    public final boolean selected;
    public final boolean enabled;
    public final int style;
    public final UiModifier modifier;
    public final int flags;

    public ProfileItemContent(String title, String subtitle, long primaryId, long secondaryId, float weight, List tags, boolean selected, boolean enabled, int style, UiModifier modifier, int flags) {
        this.title = title;
        this.subtitle = subtitle;
        this.primaryId = primaryId;
        this.secondaryId = secondaryId;
        this.weight = weight;
        this.tags = tags;
        this.selected = selected;
        this.enabled = enabled;
        this.style = style;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        UiComposer composer = (UiComposer) composerArg;
        ((Integer) changedArg).intValue();
        // The low bit is forced on before the flags are updated, whatever the stored flags were.
        int updatedFlags = ChangedFlags.update(this.flags | 1);
        AppHelper.drawMetricRow(this.title, this.subtitle, this.primaryId, this.secondaryId, this.weight, this.tags, this.selected, this.enabled, this.style, this.modifier, composer, updatedFlags);
        return NoResult.INSTANCE;
    }
}
