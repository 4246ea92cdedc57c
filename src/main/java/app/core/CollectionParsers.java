package app.core;

/** {@link CollectionUtils#collectionSizeOrDefault} under the name the per-app filter calls it by. */
public final class CollectionParsers {
    private CollectionParsers() {
    }

    public static int collectionSizeOrDefault(Iterable items, int defaultSize) {
        return CollectionUtils.collectionSizeOrDefault(items, defaultSize);
    }
}
