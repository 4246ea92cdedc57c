/*
 * Wraps a set of UI inputs as a two-argument function that a composer calls. Each invoke either
 * skips the group or emits one piece of content. That content is a ContentBuilder that receives
 * every stored field except the emitter, keyed by a fixed integer and tied to the composer. The
 * emitter falls back to CoroutineKeys.defaultEmitter when none was given. Every call returns
 * UnitResult.INSTANCE.
 */
package app.core;

public final class ComposableWrapper implements BinaryFunction {
    public final ContentEmitter emitter;
    public final StateCell stateRef;
    public final ListState source;
    public final ControllerRef config;
    public final boolean isEnabled;
    public final boolean isVisible;
    public final ChangeTracker motion;
    public final LayoutProvider layout;
    public final Style binding;
    public final boolean isFocused;
    public final Node theme;
    public final EventListener metrics;
    public final FontHolder fontHolder;
    public final Palette palette;
    public final boolean isActive;
    public final BinaryFunction delegate;
    public final ContextHolder owner;

    /**
     * Stores each argument unchanged. Field names do not follow the types: binding holds the
     * Style, theme the Node, metrics the EventListener and motion the ChangeTracker.
     */
    public ComposableWrapper(ContentEmitter contentEmitter, StateCell stateCell, ListState listState, ControllerRef controllerRef, boolean enabled, boolean visible, ChangeTracker changeTracker, LayoutProvider layoutProvider, Style style, boolean focused, Node node, EventListener eventListener, FontHolder fontHolder, Palette palette, boolean active, BinaryFunction binaryFunction, ContextHolder contextHolder) {
        this.emitter = contentEmitter;
        this.stateRef = stateCell;
        this.source = listState;
        this.config = controllerRef;
        this.isEnabled = enabled;
        this.isVisible = visible;
        this.motion = changeTracker;
        this.layout = layoutProvider;
        this.binding = style;
        this.isFocused = focused;
        this.theme = node;
        this.metrics = eventListener;
        this.fontHolder = fontHolder;
        this.palette = palette;
        this.isActive = active;
        this.delegate = binaryFunction;
        this.owner = contextHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        int intValue = ((Integer) obj2).intValue();
        // The first argument is bit 0 of the int and the second asks whether the low two bits
        // differ from 2. For 3 that is (1, true); for 2 it is (0, false).
        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            ContentEmitter contentEmitter = this.emitter;
            // A null emitter is allowed and replaced per call, never written back to the field.
            if (contentEmitter == null) {
                contentEmitter = CoroutineKeys.defaultEmitter;
            }
            contentEmitter.emit(LambdaFactory.composableLambda(1969169726, new ContentBuilder(this.stateRef, this.source, this.config, this.isEnabled, this.isVisible, this.motion, this.layout, this.binding, this.isFocused, this.theme, this.metrics, this.fontHolder, this.palette, this.isActive, this.delegate, this.owner), composer), composer, 6);
        } else {
            // When execution is declined, the group is skipped rather than emitted.
            composer.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }
}
