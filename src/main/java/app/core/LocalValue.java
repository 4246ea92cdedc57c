package app.core;

/**
 * Only a type of ProxyChainComposable's stage 0, which nothing in the app builds (see
 * {@link ChainItemContent}); it has no members as that stage reads none.
 */
public final class LocalValue {
    private LocalValue() {
    }
}
