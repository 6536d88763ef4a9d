/*
 * ProxySelector that sends every connection direct, returning a single NO_PROXY entry for any
 * non-null URI. The one shared INSTANCE can be given to an HTTP client so it connects without a
 * proxy.
 */
package proxy;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class NoProxySelector extends ProxySelector {
    public static final NoProxySelector INSTANCE = new NoProxySelector();

    // Connection failures are ignored; there is no proxy to mark as bad
    @Override
    public final void connectFailed(URI uri, SocketAddress socketAddress, IOException iOException) {
    }

    @Override
    public final List<Proxy> select(URI uri) {
        // A null URI is rejected, because the ProxySelector contract requires an
        // IllegalArgumentException in that case.
        if (uri != null) {
            return CollectionsKt.listOf(Proxy.NO_PROXY);
        }
        throw new IllegalArgumentException("uri must not be null");
    }
}
