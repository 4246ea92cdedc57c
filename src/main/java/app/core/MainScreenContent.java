/*
 * The callback fills a RouteBuilder with a fixed sequence of screen entries, each wrapping one
 * content object built from a subset of the captured fields. The navigation, detail and wifi
 * entries are added first. A conditional block follows that adds either a single empty-list entry
 * or one indexed item per element of items. The fab, snackbar host, top app bar and settings
 * navigation entries come last. The fields are fixed at construction, so the same instance adds
 * the same entries on every call, except for the block that depends on layoutState's current
 * value.
 */
package app.core;

import java.util.List;
import java.util.Set;

public final class MainScreenContent implements Invokable1 {
    /**
     * The flag is passed to the wifi screen content and also gates the item block in invoke.
     */
    public final boolean enabled;
    /**
     * The flag is consulted only when the item block's gate passes. It then picks the empty-list
     * entry over the item list.
     */
    public final boolean showEmptyState;
    /**
     * The list is read only when showEmptyState is false. Its size at the moment of the call sets
     * how many item slots are added.
     */
    public final List items;
    public final MainUiState2 state;
    public final String title;
    public final String subtitle;
    public final ValueSupplier onItemClick;
    public final ValueSupplier onItemLongClick;
    public final ValueSupplier onItemToggle;
    public final ValueSupplier onRefresh;
    public final ObservableState listState;
    public final ObservableState rowState;
    public final Invokable1 header;
    public final Invokable1 footer;
    public final Invokable1 emptyContent;
    public final Invokable1 loadingContent;
    public final Invokable1 toolbar;
    public final Set proxyItems;
    public final Invokable1 onProxyClick;
    /**
     * The state's value is read at each invoke and cast to Boolean. Because of the short-circuit
     * it is read only when enabled is true, and a null value would fail when unboxed.
     */
    public final ObservableState layoutState;
    public final ObservableState isFabVisible;
    public final Invokable1 bannerContent;
    public final ValueSupplier onFabClick;
    public final Invokable1 onBannerClick;
    public final ValueSupplier snackbarContent;
    public final ValueSupplier bottomAppBar;
    public final ValueSupplier appBarActions;
    public final ValueSupplier hazeState;

    public MainScreenContent(boolean enabled, boolean showEmptyState, List items, MainUiState2 state,
                      String title, String subtitle, ValueSupplier onItemClick,
                      ValueSupplier onItemLongClick, ValueSupplier onItemToggle,
                      ValueSupplier onRefresh, ObservableState listState, ObservableState rowState,
                      Invokable1 header, Invokable1 footer, Invokable1 emptyContent,
                      Invokable1 loadingContent, Invokable1 toolbar, Set proxyItems,
                      Invokable1 onProxyClick, ObservableState layoutState,
                      ObservableState isFabVisible, Invokable1 bannerContent,
                      ValueSupplier onFabClick, Invokable1 onBannerClick,
                      ValueSupplier snackbarContent, ValueSupplier bottomAppBar,
                      ValueSupplier appBarActions, ValueSupplier hazeState) {
        this.enabled = enabled;
        this.showEmptyState = showEmptyState;
        this.items = items;
        this.state = state;
        this.title = title;
        this.subtitle = subtitle;
        this.onItemClick = onItemClick;
        this.onItemLongClick = onItemLongClick;
        this.onItemToggle = onItemToggle;
        this.onRefresh = onRefresh;
        this.listState = listState;
        this.rowState = rowState;
        this.header = header;
        this.footer = footer;
        this.emptyContent = emptyContent;
        this.loadingContent = loadingContent;
        this.toolbar = toolbar;
        this.proxyItems = proxyItems;
        this.onProxyClick = onProxyClick;
        this.layoutState = layoutState;
        this.isFabVisible = isFabVisible;
        this.bannerContent = bannerContent;
        this.onFabClick = onFabClick;
        this.onBannerClick = onBannerClick;
        this.snackbarContent = snackbarContent;
        this.bottomAppBar = bottomAppBar;
        this.appBarActions = appBarActions;
        this.hazeState = hazeState;
    }

    @Override
    public final Object invoke(Object obj) {
        // Calling getClass on the builder throws NullPointerException for a null argument before
        // any entry is added.
        RouteBuilder routeBuilder = (RouteBuilder) obj;
        routeBuilder.getClass();
        NavigationScreenContent navigationScreenContent = new NavigationScreenContent(this.state, this.title, this.subtitle, this.onItemClick, this.onItemLongClick, this.onItemToggle, this.onRefresh, this.listState, this.rowState, 0);
        // Entries are appended in call order, so moving a line changes where that entry appears
        // relative to the others.
        RouteBuilder.addEntry$default(routeBuilder, null, new Content(1768580420, navigationScreenContent, true), 3);
        DetailScreenContent detailScreenContent = new DetailScreenContent(this.state, this.header, this.footer, this.emptyContent, this.loadingContent, 0);
        RouteBuilder.addEntry$default(routeBuilder, null, new Content(1861372205, detailScreenContent, true), 3);
        WifiScreenContent wifiScreenContent = new WifiScreenContent(this.enabled, this.toolbar, this.proxyItems, this.onProxyClick, this.layoutState, this.isFabVisible, 0);
        RouteBuilder.addEntry$default(routeBuilder, null, new Content(-1417374964, wifiScreenContent, true), 3);
        // Example: if enabled is true and layoutState holds true, a showEmptyState of false with
        // three items adds three item slots. If enabled is false, nothing is added here and the
        // entries before and after are unaffected.
        if (this.enabled && (Boolean) this.layoutState.getValue()) {
            if (this.showEmptyState) {
                RouteBuilder.addEntry$default(routeBuilder, null, AppUtils.emptyListContent, 3);
            } else {
                ItemKey itemKey = new ItemKey(14);
                List list = this.items;
                int size = list.size();
                // The key and content-type objects are built over the same list whose size is
                // passed as the count. Index-based lookups therefore line up with the count only
                // while the list keeps that size.
                IndexedKey indexedKey = new IndexedKey(16, itemKey, list);
                IndexedContentType indexedContentType = new IndexedContentType(11, list);
                // Each item's content sees the full list together with proxyItems and
                // bannerContent.
                ProxyItemContent proxyItemContent = new ProxyItemContent(list, this.proxyItems, this.bannerContent, 2);
                routeBuilder.addItems(size, indexedKey, indexedContentType, new Content(802480018, proxyItemContent, true));
            }
        }
        SettingsMenuFab settingsMenuFab = new SettingsMenuFab(6, this.onFabClick);
        RouteBuilder.addEntry$default(routeBuilder, null, new Content(-401154837, settingsMenuFab, true), 3);
        SnackbarHostContent snackbarHostContent = new SnackbarHostContent(this.state, this.onBannerClick, 1);
        RouteBuilder.addEntry$default(routeBuilder, null, new Content(615065290, snackbarHostContent, true), 3);
        TopAppBarContent topAppBarContent = new TopAppBarContent(this.state, this.snackbarContent, this.bottomAppBar, 7);
        RouteBuilder.addEntry$default(routeBuilder, null, new Content(1631285417, topAppBarContent, true), 3);
        // onItemClick is reused here after also being given to the navigation screen content.
        SettingsScreenNavigationScreenContent settingsScreenNavigationScreenContent = new SettingsScreenNavigationScreenContent(this.appBarActions, this.onItemClick, this.hazeState, this.state, 0);
        RouteBuilder.addEntry$default(routeBuilder, null, new Content(-1647461752, settingsScreenNavigationScreenContent, true), 3);
        return UnitValue.INSTANCE;
    }
}
