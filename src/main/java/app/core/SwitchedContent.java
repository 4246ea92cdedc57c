/*
 * Picks one of three row composables by kind and calls it with the stored title, enabled flag,
 * content supplier and modifier.
 */
package app.core;

import kotlin.Unit;

public final class SwitchedContent implements Lambda2
{
    public final int kind;
    public final String title;
    public final boolean enabled;
    public final ValueSupplier content;
    public final UiModifier modifier;

    /**
     * The first int is not stored; kind comes from the second, and icon is kept as content.
     */
    public SwitchedContent(int unusedKind, int kind, String title, ValueSupplier icon, UiModifier modifier, boolean enabled)
    {
        this.kind = kind;
        this.title = title;
        this.enabled = enabled;
        this.content = icon;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object flagsValue)
    {
        Unit unit = null;

        // Kind 0 calls toggleRow, 1 calls checkRow, and any other value calls optionRow. Each call
        // gets its own fixed changed-flags value, and flagsValue is never read.
        switch(kind)
        {
            case 0:
            {
                ComposeUtils.toggleRow(title, enabled, content, modifier, (UiComposer)composer, ComposeSupport.updateChangedFlags(1));
                unit = UnitResult.INSTANCE;
                return unit;
            }

            case 1:
            {
                CollectionSizes.checkRow(title, enabled, content, modifier, (UiComposer)composer, ComposeSupport.updateChangedFlags(385));
                unit = UnitResult.INSTANCE;
                return unit;
            }

            default:
            {
                CoroutineScopes.optionRow(title, enabled, content, modifier, (UiComposer) composer, ComposeSupport.updateChangedFlags(7));
                unit = UnitResult.INSTANCE;
                return unit;
            }
        }
    }
}
