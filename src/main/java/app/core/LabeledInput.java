/*
 * Holds the arguments of one labeled input call. Invoking it with a composer calls
 * RememberHelper.labeledInput again with those arguments.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that re-invokes the labeled input composable with updated change flags.
 */
public final class LabeledInput implements Function2 {
    public final InputConfig config;
    public final String name;
    public final UiModifier modifier;
    public final Function1 onClick;
    public final Function1 onLongClick;
    public final InputShape shape;
    public final InputBorder border;
    public final int minWidth;
    public final int minHeight;

    public LabeledInput(InputConfig config, String name, UiModifier modifier,
            Function1 onClick, Function1 onLongClick, InputShape shape,
            InputBorder border, int minWidth, int minHeight) {
        this.config = config;
        this.name = name;
        this.modifier = modifier;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.shape = shape;
        this.border = border;
        this.minWidth = minWidth;
        this.minHeight = minHeight;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer c = (Composer) composer;
        ((Integer) flags).intValue();
        // The first flags word is the stored minWidth value with bit 0 forced on, passed through
        // HttpClient.updateFlags, and the second is minHeight passed through the same call. Both
        // come from fields, not from the flags argument.
        int changed = HttpClient.updateFlags(minWidth | 1);
        int changedFlags = HttpClient.updateFlags(minHeight);
        RememberHelper.labeledInput(
                config, name, modifier,
                onClick, onLongClick,
                shape, border, c, changed, changedFlags);
        return Unit.INSTANCE;
    }
}
