/*
 * Builds the list of supported certificate validators once, at construction, and creates a trust
 * root index for a given trust manager. createTrustRootIndex prefers a platform index backed by
 * X509TrustManagerExtensions. When that constructor rejects the manager, it falls back to a chain
 * cleaner over a copy of the manager's accepted issuers.
 */
package unnamed;

import android.content.Context;
import android.net.http.X509TrustManagerExtensions;
import android.os.Build;
import android.os.StrictMode;

import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;

import javax.net.ssl.X509TrustManager;

public final class TrustRootIndexFactory extends FactoryBase {
    public Context context;
    public final ArrayList validators;


    public TrustRootIndexFactory() {
        Validator[] array;
        ArrayList<Validator> arrayList = new ArrayList<>();
        // The first validator exists only on SDK 37 and above; below that, slot 0 stays null and
        // is dropped by listOfNotNull.
        boolean nativeApi37 = Build.VERSION.SDK_INT >= 37;
        PlatformValidator validator = null;
        if (nativeApi37) {
            validator = new PlatformValidator((byte) 1);
        }
        array = new Validator[5];

        array[0] = validator;
        array[1] = new PlatformValidator((byte) 0);
        array[2] = new KnownRootValidator(PlatformCerts.certificates);
        array[3] = new KnownRootValidator(GoogleRoots.roots);
        array[4] = new KnownRootValidator(AospRoots.roots);
        // Null entries are dropped; only supported validators are kept
        ArrayList candidates = ListUtils.listOfNotNull(array);
        // Order is kept. For example, on SDK 30 with every remaining validator supported, the list
        // holds the byte-0 platform validator followed by the three known-root validators.
        int size = candidates.size();
        for (int i = 0; i < size; i++) {
            Validator validator2 = (Validator) candidates.get(i);
            if (validator2.isSupported()) {
                arrayList.add(validator2);
            }
        }
        validators = arrayList;
    }

    public final ContentDrawer createTrustRootIndex(X509TrustManager trustManager) {
        ContentDrawer index;
        X509TrustManagerExtensions trustManagerExtension = null;
        try {
            trustManagerExtension = new X509TrustManagerExtensions(trustManager);
        } catch (IllegalArgumentException exception) {
        }
        // The IllegalArgumentException from the extension constructor was swallowed above, so a
        // rejected manager leaves index null and takes the fallback path.
        if (trustManagerExtension != null)
            index = new PlatformTrustRootIndex(trustManager, trustManagerExtension);
        else
            index = null;
        if (index != null) {
            return index;
        }

        // StrictMode is told about the slow call before the accepted issuers are read.
        StrictMode.noteSlowCall("buildTrustRootIndex");
        X509Certificate[] acceptedIssuers = trustManager.getAcceptedIssuers();
        // The issuers array is copied before being wrapped, so the cleaner does not share the
        // returned array.
        return new BasicCertificateChainCleaner(new CertificateList((X509Certificate[]) Arrays.copyOf(acceptedIssuers, acceptedIssuers.length)));
    }

}
