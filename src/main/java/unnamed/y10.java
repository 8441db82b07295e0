package unnamed;

/**
 * A short holder name of the Java files (R8 merged several libraries' functions into it). Here: the
 * Compose runtime's CompositionLocalProvider (see LocalProviders).
 */
public final class y10 {
    private y10() {
    }

    /** CompositionLocalProvider(value, content) */
    public static void e(Object value, Object content, androidx.compose.runtime.Composer composer, int changed) {
        LocalProviders.provide((androidx.compose.runtime.ProvidedValue) value, content, composer, changed);
    }
}
