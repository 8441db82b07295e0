/*
 * Value pair of a Uri and a boolean. It equals another pair of exactly the same class with an
 * equal uri and the same flag.
 */
package unnamed;

import android.net.Uri;

public final class UriFlagPair {
    public final Uri uri;
    public final boolean flag;

    public UriFlagPair(boolean z, Uri uri) {
        this.uri = uri;
        this.flag = z;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            Class<?> cls2 = obj != null ? obj.getClass() : null;
            // The getClass comparison rejects null and any other class.
            if (UriFlagPair.class.equals(cls2)) {
                UriFlagPair uriFlagPair = (UriFlagPair) obj;
                // uri is dereferenced here, so a pair built with a null uri throws
                // NullPointerException.
                if (this.uri.equals(uriFlagPair.uri)) {
                    if (this.flag == uriFlagPair.flag) {
                        return true;
                    }
                }
                return false;
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Combines 31 times the uri hash with the flag's hash (1231 for true, 1237 for false),
        // using the same fields equals compares.
        return Boolean.hashCode(this.flag) + this.uri.hashCode() * 31;
    }
}
