package app.core;

/**
 * ProxyChainComposable's stage 0 body. Nothing in the app builds that stage (its constructor has no
 * caller) and no file holds what it draws, so it throws.
 */
public final class ChainItemContent {
    private ChainItemContent() {
    }

    public static void render(Content content, ValueSupplier item, LocalValue chainHandles, boolean enableMux, ProxyConfig configHolder,
            SourceConfig coreHolder, UiComposer composer, int changed) {
        throw new UnsupportedOperationException("ProxyChainComposable 0");
    }
}
