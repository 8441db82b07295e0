/*
 * Resolves hostnames with the JVM's InetAddress lookup and builds lookup tasks that run on a
 * shared executor. toString labels the resolver as the system one.
 */
package unnamed;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

public final class SystemDns implements DnsResolver2 {
    @Override
    public final List lookup(String hostname) {
        try {
            // A null hostname is rejected up front with NullPointerException.
            hostname.getClass();
            PlatformHolder.current.getClass();
            try {
                InetAddress[] addresses = InetAddress.getAllByName(hostname);
                return ArraysHelper.toList(addresses);
            } catch (NullPointerException e) {
                Throwable unknownHost = new UnknownHostException("Broken system behaviour for dns lookup of ".concat(hostname));
                unknownHost.initCause(e);
                throw unknownHost;
            }
        } catch (Throwable thrown) {
            // UnknownHostException and every other throwable are rethrown unchanged, even though
            // lookup declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final LookupTask createRequest(DnsCallback callback) {
        PlatformHolder.current.getClass();
        // Every request built here uses the default lookup mode and the shared task executor.
        LookupMode mode = LookupMode.DEFAULT;
        return new LookupTask(TaskDefaults.EXECUTOR, mode, callback);
    }

    @Override
    public String toString() {
        return "Dns.SYSTEM";
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
