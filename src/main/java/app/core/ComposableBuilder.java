package app.core;

/**
 * Another name of {@link Composer}, as some screens call it; every wrapper is an {@link xq1}, so it
 * passes under each name.
 */
public class ComposableBuilder extends UiComposer {
    ComposableBuilder(androidx.compose.runtime.Composer delegate) {
        super(delegate);
    }
}
