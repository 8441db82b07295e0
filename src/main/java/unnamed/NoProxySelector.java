/*
 * Proxy selector that sends every non-null URI directly, through a one-element list holding
 * Proxy.NO_PROXY, and ignores connection failures.
 */
package unnamed;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;

public final class NoProxySelector extends ProxySelector {
    public static final NoProxySelector INSTANCE = new NoProxySelector();

    @Override
    public final List select(URI uri) {
        if (uri != null) {
            return ListFactory.listOf(Proxy.NO_PROXY);
        }
        // A null URI goes to throwIllegalArgument; the null return after it is reached only if
        // that call returns.
        CoroutineUtils.throwIllegalArgument("uri must not be null");
        return null;
    }

    @Override
    public final void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
    }
}
