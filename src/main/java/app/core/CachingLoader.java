/*
 * Builds a sized LoadResult for a piece of content and can memoize it per loader. load wraps a
 * string in a ContentModel and fills in the loader's own settings before calling loadInternal.
 * loadInternal first looks for a non-stale cached result; otherwise it builds a ContentSource,
 * fits its width to the incoming constraints and stores the new result. When the cache has no map
 * it keeps only the most recent key and value.
 */
package app.core;

public final class CachingLoader {
    public final ResultCache lruCache;
    public final DataSource dataSource;
    public final Density cachePolicy;
    public final LayoutDirectionEnum executor;

    public CachingLoader(DataSource dataSource, Density cachePolicy, LayoutDirectionEnum layoutDirectionEnum, int i) {
        this.dataSource = dataSource;
        this.cachePolicy = cachePolicy;
        this.executor = layoutDirectionEnum;
        // A capacity of zero or less leaves the cache null, so loadInternal builds fresh content
        // on every call and stores nothing.
        this.lruCache = i > 0 ? new ResultCache(i) : null;
    }

    public static LoadResult load(CachingLoader imageLoader, String str, ControllerRef controllerRef) {
        long constraints = ConstraintBuilder.create(0, 0, 0, 0, 15);
        LayoutDirectionEnum executor = imageLoader.executor;
        Density cachePolicy = imageLoader.cachePolicy;
        DataSource dataSource = imageLoader.dataSource;
        // Because diskCacheAllowed is passed as true, loadInternal caps the content width at the
        // constraints' max width whenever that width is bounded.
        return loadInternal(imageLoader, new ContentModel(str), controllerRef, true, Integer.MAX_VALUE, constraints, executor, cachePolicy, dataSource, 32);
    }

    public static LoadResult loadInternal(CachingLoader imageLoader, ContentModel model, ControllerRef controllerRef, boolean diskCacheAllowed, int size, long constraints, LayoutDirectionEnum layoutDirectionEnum, Density density, DataSource fetcher, int flags) {
        ResultCache cache = imageLoader.lruCache;
        EmptyListInstance emptyList = EmptyListInstance.INSTANCE;
        LoadRequest request = new LoadRequest(model, controllerRef, emptyList, size, diskCacheAllowed, 1, density, layoutDirectionEnum, fetcher, constraints);
        LoadResult cached = null;
        if (cache != null) {
            CacheKey key = new CacheKey(request);
            LruMap map = (LruMap) cache.map;
            LoadResult candidate;
            if (map != null) {
                candidate = (LoadResult) map.get(key);
            } else if (AppUtils.objectsEqual((CacheKey) cache.lastKey, key)) {
                candidate = (LoadResult) cache.lastValue;
            } else {
                candidate = null;
            }
            // A stale source counts as a miss, and the result built below replaces the entry.
            if (candidate != null && !candidate.content.source.isStale()) {
                cached = candidate;
            }
        }
        if (cached != null) {
            LayoutContent content = cached.content;
            int cachedWidth = (int) (float) Math.ceil(content.width);
            // Width goes into the high 32 bits, height into the low 32 bits
            long cachedSize = ConstraintBuilder.constrain(constraints, ((int) (float) Math.ceil(content.height) & 0xffffffffL) | ((long) cachedWidth << 32));
            // A hit reuses the cached content but pairs it with the current request and
            // re-constrains its size. For example, width 10.2 and height 5.0 round up to 11 and 5,
            // and pack as (11L << 32) | 5 before ConstraintBuilder.constrain.
            return new LoadResult(request, content, cachedSize);
        }
        ControllerRef resolvedRef = ControllerRefs.resolve(controllerRef, layoutDirectionEnum);
        ContentSource source = new ContentSource(model, resolvedRef, emptyList, density, fetcher);
        int minWidth = ConstraintOps.getMinWidth(constraints);
        int maxWidth;
        if (!diskCacheAllowed || !ConstraintOps.hasBoundedWidth(constraints)) {
            maxWidth = Integer.MAX_VALUE;
        } else {
            maxWidth = ConstraintOps.getMaxWidth(constraints);
        }
        // When min and max width are equal, that width is used as is. Otherwise the source's
        // intrinsic width, rounded up, is clamped into range: min 0, max 200 and intrinsic 250.3
        // give 251, which clamps to 200.
        long contentConstraints = ConstraintFactory.of(0, minWidth != maxWidth ? RangeClamp.clamp((int) (float) Math.ceil(source.getIntrinsicWidth()), minWidth, maxWidth) : maxWidth, 0, ConstraintOps.getMaxHeight(constraints));
        LayoutContent image = new LayoutContent(source, contentConstraints, size, 1);
        int imageWidth = (int) (float) Math.ceil(image.width);
        // The height is masked to 32 bits so that a negative int cannot sign-extend into the width
        // half.
        long measuredSize = ConstraintBuilder.constrain(constraints, ((int) (float) Math.ceil(image.height) & 0xffffffffL) | ((long) imageWidth << 32));
        LoadResult result = new LoadResult(request, image, measuredSize);
        if (cache != null) {
            LruMap map = (LruMap) cache.map;
            if (map != null) {
                map.put(new CacheKey(request), result);
                return result;
            }
            cache.lastKey = new CacheKey(request);
            cache.lastValue = result;
        }
        return result;
    }
}
