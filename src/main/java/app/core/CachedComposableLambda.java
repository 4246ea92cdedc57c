/*
 * Three-argument composable callback that builds a state from the second argument and the stored
 * local value. It then writes that state and a hash of the composite key into a keyed group on the
 * first argument's composer.
 */
package app.core;

public final class CachedComposableLambda extends MeasurePolicyBase implements ComposeFunction3 {
    public final LocalValue compositionLocal;

    public CachedComposableLambda(LocalValue compositionLocal) {
        super(3);
        this.compositionLocal = compositionLocal;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        ScopeReceiver receiver = (ScopeReceiver) p1;
        UiComposer composer = receiver.composer;
        UiComposer current = (UiComposer) p2;
        ((Number) p3).intValue();
        // Long.hashCode folds the 64-bit key into an int.
        int hashCode = Long.hashCode(current.compositeKeyHash);
        LocalValue created = LocalStates.createState(current, compositionLocal);
        int key = 509942095;
        composer.startGroup(key);
        ComposeKeys.ROOT.getClass();
        Bindings.set(created, Keys.VALUE_KEY, composer);
        Bindings.set(hashCode, Keys.HASH_KEY, composer);
        composer.endGroup(false);
        return UnitValue.INSTANCE;
    }
}
