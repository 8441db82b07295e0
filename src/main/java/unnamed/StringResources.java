/*
 * Resolves string and plural resources during composition: the three plain lookups share
 * ComposeStrings.get, the two formatted ones share ComposeStrings.format, and plurals go straight
 * to compose-ui.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

/** compose-ui's stringResource and pluralStringResource under the names the Java screens call them. */
public final class StringResources {
    private StringResources() {
    }

    public static String stringResource(Composer composer, int id) {
        return ComposeStrings.get(composer, id);
    }

    public static String getString(Composer composer, int id) {
        return ComposeStrings.get(composer, id);
    }

    public static String string(Composer composer, int id) {
        return ComposeStrings.get(composer, id);
    }

    /**
     * Formatted forms take the composer last, unlike the plain lookups, which take it first.
     */
    public static String getString(int id, Object[] args, Composer composer) {
        return ComposeStrings.format(id, args, composer);
    }

    public static String formattedString(int id, Object[] args, Composer composer) {
        return ComposeStrings.format(id, args, composer);
    }

    /** pluralStringResource(id, count, *formatArgs) */
    public static String getPlural(int id, int count, Object[] args, Composer composer) {
        // $changed is passed as 0, so no argument is marked as known to be unchanged.
        return StringResources_androidKt.pluralStringResource(id, count, args, composer, 0);
    }
}
