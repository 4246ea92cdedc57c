package app.core;

import kotlin.jvm.functions.Function1;

public final class RouteBuilder extends BuilderBase {
    public final ItemCache builder = new ItemCache();

    /**
     * The action runs during construction, so routes are added before the constructor returns.
     */
    public RouteBuilder(Function1 builderAction) {
        builderAction.invoke(this);
    }

    public final void addEntry(int routeIndex, Function1 imageResources, Function1 isDarkTheme, Content functionName) {
        this.builder.add(routeIndex, new RouteEntry(imageResources, isDarkTheme, functionName));
    }

    public static void addRoute(RouteBuilder route, String routeName, CardContent content, int index) {
        // When bit 0 of index is set, the name is dropped; index 1 gives an unnamed entry at
        // position 1.
        String name = (index & 1) != 0 ? null : routeName;

        route.builder.add(1, new RouteEntry(name != null ? new NamedNode(21, name) : null, new MapFactory(0), new Content(-857469575, new ContentWrap(3, content), true)));
    }

    /**
     * One item with its content as given (LazyListScope.item): bit 0 of defaults drops the key,
     * bit 1 leaves the content type unset.
     */
    public static void addEntry$default(RouteBuilder route, Object key, Content content, int defaults) {
        Object itemKey = (defaults & 1) != 0 ? null : key;
        route.builder.add(1, new RouteEntry(itemKey != null ? new NamedNode(21, itemKey) : null, new MapFactory(0), content));
    }

    /** addEntry$default under its short name. */
    public static void J(RouteBuilder route, Object key, Content content, int defaults) {
        addEntry$default(route, key, content, defaults);
    }

    /** size items (LazyListScope.items): a key and a content type per index, the content per index. */
    public final void addItems(int size, Function1 key, Function1 type, Content content) {
        this.builder.add(size, new RouteEntry(key, type, content));
    }

    @Override
    public final ItemCache getRoutes() {
        return this.builder;
    }
}
