/*
 * Orders a presented certificate chain into a path from its first certificate toward a trusted
 * root, using a trust index keyed by subject principal. cleanChain walks upward one certificate at
 * a time. It first looks for a trusted CA whose key verifies the current certificate. Failing
 * that, it looks for a signer among the remaining presented certificates and removes it from the
 * queue. The walk ends successfully at a self-signed trusted certificate. If no signer is found
 * after a trusted certificate was already reached, the partial path is returned. Other failures
 * throw SSLPeerUnverifiedException unchecked.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.cert.X509Certificate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.net.ssl.SSLPeerUnverifiedException;

public final class BasicCertificateChainCleaner extends ContentDrawer {
    /**
     * Maps an issuer principal to the set of trusted certificates with that subject; cleanChain
     * reads certsBySubject from it.
     */
    public final TrustedCertIndex trustRootIndex;

    public BasicCertificateChainCleaner(TrustedCertIndex trustRootIndex) {
        // getClass serves as a null check, so a null index fails here rather than in cleanChain.
        trustRootIndex.getClass();
        this.trustRootIndex = trustRootIndex;
    }

    public static boolean signedBy(X509Certificate toVerify, X509Certificate signingCert, int minIntermediates) {
        // getBasicConstraints is -1 for a non-CA certificate, so such a signer passes only when
        // minIntermediates is -1 or lower.
        if (BlendModeMapper.areEqual(toVerify.getIssuerDN(), signingCert.getSubjectDN()) && signingCert.getBasicConstraints() >= minIntermediates) {
            try {
                toVerify.verify(signingCert.getPublicKey());
                return true;
            } catch (GeneralSecurityException e) {
                return false;
            }
        }
        return false;
    }

    @Override
    public final boolean equals(Object obj) {
        // Two cleaners are equal when their trust indexes are equal, matching hashCode below.
        if (obj == this || ((obj instanceof BasicCertificateChainCleaner) && BlendModeMapper.areEqual(((BasicCertificateChainCleaner) obj).trustRootIndex, this.trustRootIndex))) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.trustRootIndex.hashCode();
    }

    @Override
    public final List cleanChain(String hostname, List chain) {
        chain.getClass();
        hostname.getClass();
        // The deque holds the certificates not yet placed, so signers can be removed as they are
        // used without touching the caller's list.
        ArrayDeque queue = new ArrayDeque(chain);
        List result = new ArrayList();
        // ArrayDeque.removeFirst throws NoSuchElementException for an empty chain.
        Object first = queue.removeFirst();
        first.getClass();
        result.add(first);
        boolean foundTrustedCertificate = false;
        // At most nine steps; a chain needing more falls through to the too-long exception.
        for (int i = 0; i < 9; i++) {
            Object last = result.get(result.size() - 1);
            last.getClass();
            X509Certificate toVerify = (X509Certificate) last;
            Set set = (Set) this.trustRootIndex.certsBySubject.get(toVerify.getIssuerX500Principal());
            X509Certificate trustedCert = null;
            if (set != null) {
                for (Object candidate : set) {
                    X509Certificate caCert = (X509Certificate) candidate;
                    try {
                        toVerify.verify(caCert.getPublicKey());
                        trustedCert = caCert;
                        break;
                    } catch (Exception e) {
                        // Not signed by this CA; try the next one.
                    }
                }
            }
            if (trustedCert != null) {
                // Skips appending when the first certificate is itself the trusted one, avoiding a
                // duplicate entry.
                if (result.size() > 1 || !toVerify.equals(trustedCert)) {
                    result.add(trustedCert);
                }
                // A self-signed trusted certificate ends the path. For example, with result [leaf,
                // root] the limit is 0.
                if (signedBy(trustedCert, trustedCert, result.size() - 2)) {
                    return result;
                }
                foundTrustedCertificate = true;
            } else {
                Iterator iterator = queue.iterator();
                iterator.getClass();
                X509Certificate signingCert = null;
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    next.getClass();
                    X509Certificate candidate = (X509Certificate) next;
                    // The limit equals the number of certificates already below the candidate. For
                    // example, with [leaf, inter] the candidate needs basic constraints of at
                    // least 1.
                    if (signedBy(toVerify, candidate, result.size() - 1)) {
                        signingCert = candidate;
                        break;
                    }
                }
                if (signingCert == null) {
                    // Having already reached a trusted certificate, a missing higher signer still
                    // yields a usable path.
                    if (foundTrustedCertificate) {
                        return result;
                    }
                    // sneakyThrow lets the checked exception escape although cleanChain declares
                    // none.
                    throw sneakyThrow(new SSLPeerUnverifiedException("Failed to find a trusted cert that signed " + toVerify));
                }
                // Removing the signer keeps it from being matched again on a later step.
                iterator.remove();
                result.add(signingCert);
            }
        }
        throw sneakyThrow(new SSLPeerUnverifiedException("Certificate chain too long: " + result));
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
