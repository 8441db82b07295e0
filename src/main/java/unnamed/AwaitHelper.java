package unnamed;

import android.content.Context;
import androidx.core.content.ContextCompat;

/**
 * The first commit's name for a set of static library helpers (Java files use it, so it is a
 * class). Only the members the built files call are here; each is a hand-on to the library.
 */
public final class AwaitHelper {
    private AwaitHelper() {
    }

    /** AndroidX core's {@code ContextCompat.checkSelfPermission}. */
    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    /** AndroidX core's {@code ActivityCompat.shouldShowRequestPermissionRationale}. */
    public static boolean shouldShowPermissionRationale(android.app.Activity activity, String permission) {
        return androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }
}
