/*
 * Composes a field's layout box. The box is sized from the holder's minimum height, gains line
 * limits when they differ from the default, and gets a vertical or horizontal scroll layout chosen
 * from the scroller state's orientation. The caller's modifiers are chained around it. The box
 * content is a composable lambda over a ToolbarContent built from the callback, holder, booleans,
 * click handler, theme, density and row limit. Between compositions the scroller state keeps the
 * last selection, which this call both reads and overwrites.
 */
package app.core;

public final class MapLayerContent implements Lambda2 {
    public final FieldLayoutState stateHolder;
    public final ControllerRef navigator;
    public final int columns;
    public final int rows;

    public final ScrollerState stateCache;
    public final FieldValue timeline;
    public final ReflectionLog scopeSource;

    public final boolean isLoading;
    public final boolean isEnabled;
    public final Lambda1 onClick;

    public final ThemeSpec theme;
    public final DisplayDensity density;

    public final UiModifier layoutModifier;
    public final UiModifier paddingModifier;
    public final UiModifier backgroundModifier;
    public final UiModifier clickModifier;

    public final ParallelTaskRunner taskRunner;
    public final CallbackSet callback;

    public MapLayerContent (
            FieldLayoutState stateHolder,
            ControllerRef navigator,
            int columns,
            int rows,
            ScrollerState stateCache,
            FieldValue timeline,
            ReflectionLog scopeSource,
            UiModifier layoutModifier,
            UiModifier paddingModifier,
            UiModifier backgroundModifier,
            UiModifier clickModifier,

            ParallelTaskRunner taskRunner,
            CallbackSet callback,

            boolean isLoading,
            boolean isEnabled,
            Lambda1 onClick,

            ThemeSpec theme,
            DisplayDensity density
    )
    {
        this.stateHolder = stateHolder;
        this.navigator = navigator;
        this.columns = columns;
        this.rows = rows;
        this.stateCache = stateCache;
        this.timeline = timeline;
        this.scopeSource = scopeSource;
        this.layoutModifier = layoutModifier;
        this.paddingModifier = paddingModifier;
        this.backgroundModifier = backgroundModifier;
        this.clickModifier = clickModifier;
        this.taskRunner = taskRunner;
        this.callback = callback;
        this.isLoading = isLoading;
        this.isEnabled = isEnabled;
        this.onClick = onClick;
        this.theme = theme;
        this.density = density;
    }

    @Override
    public final Object invoke(Object composer, Object flagsValue) {
        FieldValue timeline = this.timeline;
        // The selection is read before the skip check but used only when the body runs.
        long value = timeline.selection;
        UiComposer composer2 = (UiComposer)composer;
        int flags = ((Integer)flagsValue).intValue();
        // shouldRun receives bit 0 and whether the two low bits differ from 0b10. When it returns
        // false, nothing below runs and previousSelection keeps its old value.
        if(!composer2.shouldRun(flags & 0x01, (flags & 0x03) != 0x02)) {
            composer2.skipToGroupEnd();
        } else {
            FieldLayoutState holder = this.stateHolder;
            DpValue dpValue = (DpValue)holder.minHeightState.getValue();
            // The holder's minimum height is passed as the lower bound, and 0.0f for the other
            // bound.
            UiModifier modifier = SizeModifiers.heightIn(EmptyModifier.INSTANCE, dpValue.value, 0.0f, 2);
            int columnValue = this.columns;
            int rowValue = this.rows;
            LineLimits.validate(columnValue, rowValue);
            ControllerRef navigator = this.navigator;
            // The pair (1, Integer.MAX_VALUE) adds no modifier; any other validated pair adds a
            // LineLimitModifier bound to the navigator.
            if(columnValue != 1 || rowValue != 0x7FFFFFFF) {
                modifier = modifier.then(new LineLimitModifier(navigator, columnValue, rowValue));
            }

            boolean flag = composer2.changedInstance(holder);
            Object sourceSupplier = composer2.rememberedValue();
            // changedInstance makes the remembered action follow a new holder object; otherwise
            // the action from an earlier composition is reused.
            if(flag || sourceSupplier == EmptySlot.EMPTY) {
                sourceSupplier = new HolderAction(20, holder);
                composer2.updateRememberedValue(sourceSupplier);
            }

            ValueSupplier source = (ValueSupplier)sourceSupplier;

            ScrollerState stateCache = this.stateCache;
            AxisKind orientation = (AxisKind)stateCache.orientationState.getValue();

            int zeroRange = TextSpan.ZERO;
            // Pick the selection edge that moved since the last composition.
            int index = (int) (value >> 32);
            long previous = stateCache.previousSelection;
            // The selection packs two int edges, high and low. For example, previous (3, 3) and
            // value (3, 7) pick 7, and previous (3, 7) and value (5, 7) pick 5. When both edges
            // match, TextSpan.min(value) is used.
            if (index == (int) (previous >> 32)) {
                index = (int) (value & 0xFFFFFFFFL);
                if (index == (int) (0xFFFFFFFFL & previous)) {
                    index = TextSpan.min(value);
                }
            }

            // The selection is overwritten only after the comparison; moving this line earlier
            // would make both edges always match.
            stateCache.previousSelection = value;
            RichText source2 = timeline.text;

            MappedText binding = Transforms.apply(this.scopeSource, source2);

            UiModifier factory;

            // Ordinal 0 gives the vertical layout and 1 the horizontal one. Any other value calls
            // Unreachable.fail and returns null.
            switch(orientation.ordinal()) {
                case 0: {
                    factory = new VerticalScrollLayout(stateCache, index, binding, source);
                } break;
                case 1: {
                    factory = new HorizontalScrollLayout(stateCache, index, binding, source);
                } break;
                default: {
                    Unreachable.fail();
                    return null;
                }
            }

            ToolbarContent composableContent = new ToolbarContent(
                    this.callback,
                    holder,
                    this.isLoading,
                    this.isEnabled,
                    this.onClick,
                    timeline,
                    this.theme,
                    this.density,
                    rowValue
            );
            Object lambda = ComposableLambdas.composableLambda(1412697320, composableContent, composer2);

            // Modifier order is kept as chained: height and line limits, then scroll layout, the
            // caller's layout and padding modifiers, the navigator, background, click, and finally
            // the task runner. Reordering changes how each one wraps the next.
            CoroutineIntrinsics.layoutBox(
                AppUtils.wrapModifier(modifier).then(factory).then(this.layoutModifier).then(this.paddingModifier)
                        .then(new ControllerModifier(navigator)).then(this.backgroundModifier).then(this.clickModifier)
                        .then(new RunnerModifier(this.taskRunner)),
                lambda, composer2, 48);

        }

        return UnitResult.INSTANCE;
    }
}
