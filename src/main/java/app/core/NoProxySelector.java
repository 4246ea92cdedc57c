/*
 * A ProxySelector that routes every non-null URI directly, without a proxy, and ignores reports of
 * failed connections.
 */
package app.core;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;

public final class NoProxySelector extends ProxySelector {
    public static final NoProxySelector INSTANCE = new NoProxySelector();

    @Override // java.net.ProxySelector
    public final void connectFailed(URI uri, SocketAddress socketAddress, IOException iOException) {
    }

    @Override // java.net.ProxySelector
    public final List select(URI uri) {
        // The returned list holds only Proxy.NO_PROXY. A null URI is reported through
        // Preconditions.fail, and if that call returns, null is returned.
        if (uri != null) {
            return CommonUtils.listOf(Proxy.NO_PROXY);
        }
        Preconditions.fail("uri must not be null");
        return null;
    }
}
