/*
 * Resolves a hostname through InetAddress and returns every address as a list. The class holds no
 * state, so the single shared INSTANCE serves all callers.
 */
package unnamed;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

public final class SystemDns2 implements DnsResolver2 {
    public static final SystemDns2 INSTANCE = new SystemDns2();

    @Override
    public final List lookup(String hostname) {
        try {
            // A null hostname fails here in the outer try, so it surfaces as NullPointerException,
            // not UnknownHostException.
            hostname.getClass();
            try {
                InetAddress[] response = InetAddress.getAllByName(hostname);
                response.getClass();
                return ListUtils.asList(response);
            } catch (NullPointerException e) {
                // A NullPointerException from the resolver is rethrown as UnknownHostException,
                // with the original kept as cause.
                Throwable uhe = new UnknownHostException("Broken system behaviour for dns lookup of " + hostname);
                uhe.initCause(e);
                throw uhe;
            }
        } catch (Throwable thrown) {
            // Every Throwable, including the checked UnknownHostException, is rethrown unchanged
            // without being declared.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
